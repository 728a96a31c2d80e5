/*
 * Drives fresh games through commands to check the shakelight. An R press charges it by 20 on both
 * client and server, clicks switch it on and off, lit ticks drain the charge and place light, and
 * the tooltip shows the ShakelightBattery charge as a bar. Printed sound lines count the shakes.
 */
package net.mcreator.anotherflashlightmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModBlocks;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.mcreator.anotherflashlightmod.procedures.ShakelightSpecialInformationProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class ShakelightTest {
	/**
	 * The line printed for one shake sound; tests count the lines that match it.
	 */
	private static final String SHAKE = "sound anotherflashlightmod:shakelight-shake at 0.5 0.0 0.5";

	private static double charge(ItemStack stack) {
		return Game.tag(stack).m_128459_("ShakelightBattery");
	}

	@Test
	void pressingRChargesTheShakelightOnBothSidesWithOneShake() throws Exception {
		Game game = new Game();
		// One press gives 20 on each side but prints only one shake line, because only the client
		// plays the sound.
		String printed = game.run("give main shakelight_off", "key r");
		assertEquals(20, charge(game.host.clientPlayer.m_21205_()));
		assertEquals(20, charge(game.host.serverPlayer.m_21205_()));
		assertEquals(1, Game.count(printed, SHAKE));
	}

	@Test
	void pressingRChargesAShakelightInEachHand() throws Exception {
		Game game = new Game();
		String printed = game.run("give main shakelight_off", "give off shakelight_on", "key r");
		assertEquals(20, charge(game.host.serverPlayer.m_21205_()));
		assertEquals(20, charge(game.host.serverPlayer.m_21206_()));
		// One press shakes both hands, and each shakelight prints its own sound line, so there are
		// two in all.
		assertEquals(2, Game.count(printed, "sound"));
	}

	@Test
	void otherKeysAndOtherItemsAreNotShaken() throws Exception {
		Game game = new Game();
		// Pressing T, or pressing R with no shakelight in either hand, prints nothing and adds no
		// charge.
		assertEquals("", game.run("give main shakelight_off", "key t", "give off flashlight_off", "give main battery", "key r"));
		assertEquals(0, charge(game.host.serverPlayer.m_21206_()));
		assertEquals(0, charge(game.host.serverPlayer.m_21205_()));
	}

	/** The lit shakelight and the unlit one each run their own tick procedure. */
	@Test
	void anotherItemHeldBesideAShakelightGetsNoTag() throws Exception {
		Game game = new Game();
		for (String shakelight : new String[] {"shakelight_on", "shakelight_off"}) {
			// Each form is placed in the main hand in turn, beside a battery, so that both tick
			// procedures are checked for leaving the other hand untagged.
			game.run("give main " + shakelight, "give off battery", "tick");
			assertNull(game.host.serverPlayer.m_21206_().getTag(), shakelight);
		}
	}

	@Test
	void shakenShakelightSwitchesOnDrainsLightsAndTurnsItselfOff() throws Exception {
		Game game = new Game();
		// The press gives 20 and one unlit tick keeps it there; three lit ticks then take one
		// each, leaving 17, and the light lands on the block above the floor block looked at.
		game.run("give main shakelight_off", "key r", "tick", "use main", "look 0 -1 0", "tick 3");
		Player server = game.host.serverPlayer;
		assertEquals(AnotherflashlightmodModItems.SHAKELIGHT_ON.get(), server.m_21205_().m_41720_());
		assertEquals(17, charge(server.m_21205_()));
		assertEquals(AnotherflashlightmodModBlocks.LIGHT_BLOCK.get(), game.host.serverLevel.m_8055_(new BlockPos(0, 0, 0)).m_60734_());
		// The 17 that are left drain out within these 18 ticks, and the item switches off on both
		// sides.
		game.run("tick 18");
		assertEquals(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get(), server.m_21205_().m_41720_());
		assertEquals(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get(), game.host.clientPlayer.m_21205_().m_41720_());
	}

	@Test
	void unchargedShakelightStaysOffAndALitOneSwitchesOffKeepingItsCharge() throws Exception {
		Game game = new Game();
		game.run("give main shakelight_off", "tick", "use main");
		assertEquals(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get(), game.host.serverPlayer.m_21205_().m_41720_());
		game.run("give main shakelight_on");
		// The value is set on both sides, so the click starts from 42 without a sync.
		game.setDouble(true, "ShakelightBattery", 42);
		game.run("use main");
		assertEquals(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get(), game.host.serverPlayer.m_21205_().m_41720_());
		assertEquals(42, charge(game.host.serverPlayer.m_21205_()));
	}

	@Test
	void unlitShakelightClampsItsChargeToAHundred() throws Exception {
		Game game = new Game();
		game.run("give main shakelight_off", "key r", "key r", "key r", "key r", "key r", "key r");
		// Presses alone do not cap the charge: six presses of 20 give 120 until the unlit tick
		// procedure clamps it.
		assertEquals(120, charge(game.host.serverPlayer.m_21205_()));
		game.run("tick");
		assertEquals(100, charge(game.host.serverPlayer.m_21205_()));
	}

	@Test
	void bothShakelightsShowTheirChargeBar() throws Exception {
		Game game = new Game();
		// Two presses give 40, which shows as the two bars of the 40 band.
		game.run("give main shakelight_off", "key r", "key r", "tick");
		String bar = "tooltip \u00A7f[\u00A7c\u00A7l||\u00A78|||\u00A7f\u00A7r]\u25AE\n";
		assertEquals(bar, game.run("hover main"));
		game.run("use main");
		assertEquals(bar, game.run("hover main"));
		ItemStack stack = game.host.serverPlayer.m_21205_();
		Game.tag(stack).m_128347_("ShakelightBattery", 80);
		assertEquals("\u00A7f[\u00A7e\u00A7l||||\u00A78|\u00A7f\u00A7r]\u25AE", ShakelightSpecialInformationProcedure.execute(stack));
		Game.tag(stack).m_128347_("ShakelightBattery", -1);
		// A negative charge falls outside the bar range and is shown as the raw double.
		assertEquals("-1.0", ShakelightSpecialInformationProcedure.execute(stack));
	}
}
