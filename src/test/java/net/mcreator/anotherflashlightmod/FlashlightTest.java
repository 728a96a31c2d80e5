/*
 * Drives a fresh game for each test through text commands, and checks the flashlight and battery
 * on both the client and the server player. The commands put items in a hand, use a hand, set the
 * look direction, tick, and hover to read tooltips, and the printed sound lines are counted. The
 * charge sits in each stack's Battery tag, where 100 is full.
 */
package net.mcreator.anotherflashlightmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModBlocks;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.mcreator.anotherflashlightmod.procedures.FlashlightONSpecialInformationProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class FlashlightTest {
	private static final String CLICK = "sound anotherflashlightmod:flashlight-click at 0.5 0.0 0.5";

	/** A world whose player holds a charged, unlit flashlight in the main hand. */
	private static Game charged() throws Exception {
		Game game = new Game();
		// The off-hand battery charges the main-hand flashlight, and then one tick passes with the
		// flashlight still unlit.
		game.run("give main flashlight_off", "give off battery", "use off", "tick");
		return game;
	}

	@Test
	void chargedFlashlightSwitchesOnKeepingItsBatteryWithAClick() throws Exception {
		Game game = charged();
		String printed = game.run("use main");
		for (Player player : new Player[] {game.host.clientPlayer, game.host.serverPlayer}) {
			assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_ON.get(), player.m_21205_().m_41720_());
			assertEquals(100, Game.tag(player.m_21205_()).m_128459_("Battery"));
		}
		assertEquals(2, Game.count(printed, CLICK));
	}

	@Test
	void unchargedFlashlightStaysOff() throws Exception {
		Game game = new Game();
		String printed = game.run("give main flashlight_off", "tick", "use main");
		assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get(), game.host.serverPlayer.m_21205_().m_41720_());
		// A failed switch-on still prints as many click lines as a successful one.
		assertEquals(2, Game.count(printed, CLICK));
	}

	@Test
	void litFlashlightSwitchesOffKeepingItsBattery() throws Exception {
		Game game = charged();
		game.run("use main");
		// setDouble writes the same value to the stacks on both sides, so the client and the
		// server agree without a sync.
		game.setDouble(true, "Battery", 55);
		game.run("use main");
		ItemStack held = game.host.serverPlayer.m_21205_();
		assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get(), held.m_41720_());
		assertEquals(55, Game.tag(held).m_128459_("Battery"));
	}

	@Test
	void litFlashlightDrainsAndLightsTheFirstFreeBlockByTheOneLookedAt() throws Exception {
		Game game = charged();
		game.run("use main", "look 0 -1 0", "tick");
		// One lit tick takes off 0.001, so 100 becomes 99.999. The tolerance of 1e-9 allows for
		// floating-point subtraction.
		assertEquals(99.999, Game.tag(game.host.serverPlayer.m_21205_()).m_128459_("Battery"), 1e-9);
		// The floor block under the player and the one beside it along X are stone, so the light
		// goes on the block above the one looked at.
		assertEquals(AnotherflashlightmodModBlocks.LIGHT_BLOCK.get(), game.host.serverLevel.m_8055_(new BlockPos(0, 0, 0)).m_60734_());
		// Exactly one block change was made on the server level, so the light is placed once.
		assertEquals(1, game.host.serverLevel.getSetBlocks().size());
	}

	@Test
	void emptyFlashlightTurnsItselfOffOnTheNextTick() throws Exception {
		Game game = charged();
		game.run("use main");
		// 0.0005 is less than one tick's drain of 0.001, so the next tick empties the charge to
		// exactly 0 rather than below it. The item switches off only on the tick after that.
		game.setDouble(true, "Battery", 0.0005);
		game.run("tick");
		assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_ON.get(), game.host.serverPlayer.m_21205_().m_41720_());
		assertEquals(0, Game.tag(game.host.serverPlayer.m_21205_()).m_128459_("Battery"));
		game.run("tick");
		assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get(), game.host.serverPlayer.m_21205_().m_41720_());
		// The client's stack is unlit too, so the switch reaches the client.
		assertEquals(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get(), game.host.clientPlayer.m_21205_().m_41720_());
	}

	@Test
	void batteryChargesTheFlashlightInEachHandUsingOneBatteryForEach() throws Exception {
		Game game = new Game();
		game.run("give main flashlight_on", "give off flashlight_off");
		Player player = game.host.serverPlayer;
		ItemStack batteries = new ItemStack(AnotherflashlightmodModItems.BATTERY.get());
		// The battery's click is called directly while both hands hold flashlights, so the
		// batteries it spends must come from inventory slot 5.
		batteries.m_41764_(3);
		player.m_150109_().items[5] = batteries;
		AnotherflashlightmodModItems.BATTERY.get().m_7203_(game.host.serverLevel, player, InteractionHand.MAIN_HAND);
		assertEquals(100, Game.tag(player.m_21205_()).m_128459_("Battery"));
		assertEquals(100, Game.tag(player.m_21206_()).m_128459_("Battery"));
		// One battery is spent per flashlight, so 3 minus 2 leaves 1.
		assertEquals(1, batteries.m_41613_());
	}

	@Test
	void anotherItemHeldBesideAFlashlightGetsNoTag() throws Exception {
		Game game = new Game();
		game.run("give main flashlight_off", "give off battery", "tick");
		// Ticking with a flashlight in one hand must not create a tag on the battery in the other
		// hand, on either side.
		for (Player player : new Player[] {game.host.clientPlayer, game.host.serverPlayer})
			assertNull(player.m_21206_().getTag());
	}

	@Test
	void batteryIsKeptWithNoFlashlightInHand() throws Exception {
		Game game = new Game();
		game.run("give main battery", "use main");
		// With no flashlight in either hand the click spends nothing, and the stack still holds
		// one battery.
		assertEquals(1, game.host.serverPlayer.m_21205_().m_41613_());
		assertEquals(AnotherflashlightmodModItems.BATTERY.get(), game.host.serverPlayer.m_21205_().m_41720_());
	}

	@Test
	void aClickTakenByTheFlashlightIsNotPassedToTheBatteryInTheOtherHand() throws Exception {
		Game game = new Game();
		game.run("give main flashlight_off", "give off battery", "use main");
		assertEquals(AnotherflashlightmodModItems.BATTERY.get(), game.host.serverPlayer.m_21206_().m_41720_());
		// The flashlight in the main hand takes the click, so the off-hand battery's click never
		// runs and the charge stays at 0.
		assertEquals(0, Game.tag(game.host.serverPlayer.m_21205_()).m_128459_("Battery"));
	}

	@Test
	void bothFlashlightsShowTheirBatteryBar() throws Exception {
		Game game = charged();
		game.setDouble(true, "Battery", 50);
		// A charge of 50 gives the same three-bar string as 60 in the band table below.
		String bar = "tooltip \u00A7f[\u00A76\u00A7l|||\u00A78||\u00A7f\u00A7r]\u25AE\n";
		assertEquals(bar, game.run("hover main"));
		game.run("use main");
		assertEquals(bar, game.run("hover main"));
	}

	@Test
	void batteryBarHasABandForEachTwentyAndTheRawNumberOutsideThem() {
		ItemStack stack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_ON.get());
		// The number of filled bars is the charge divided by 20, rounded up, and the remaining
		// bars are grey: 100 gives 5, 50 gives 3 and 20 gives 1. A charge of 0 keeps the
		// full-charge colour code ahead of five grey bars.
		String[][] bands = {{"100", "\u00A7a\u00A7l|||||"}, {"80", "\u00A7e\u00A7l||||\u00A78|"}, {"60", "\u00A76\u00A7l|||\u00A78||"}, {"40", "\u00A7c\u00A7l||\u00A78|||"},
				{"20", "\u00A74\u00A7l|\u00A78||||"}, {"0", "\u00A7a\u00A7l\u00A78|||||"}};
		for (String[] band : bands) {
			Game.tag(stack).m_128347_("Battery", Double.parseDouble(band[0]));
			assertEquals("\u00A7f[" + band[1] + "\u00A7f\u00A7r]\u25AE", FlashlightONSpecialInformationProcedure.execute(stack), band[0]);
		}
		Game.tag(stack).m_128347_("Battery", 120);
		// Above 100 no bar is drawn; the raw double is shown as text, so 120 reads 120.0.
		assertEquals("120.0", FlashlightONSpecialInformationProcedure.execute(stack));
		Game.tag(stack).m_128347_("Battery", 80.5);
		// A charge just past a band edge already fills the next bar, so 80.5 shows five bars.
		assertTrue(FlashlightONSpecialInformationProcedure.execute(stack).contains("|||||"));
	}
}
