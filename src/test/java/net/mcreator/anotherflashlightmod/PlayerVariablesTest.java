package net.mcreator.anotherflashlightmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.anotherflashlightmod.network.AnotherflashlightmodModVariables;
import net.minecraft.world.entity.player.Player;

class PlayerVariablesTest {
	private static AnotherflashlightmodModVariables.PlayerVariables variables(Player player) {
		return player.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void lookTargetIsKeptOnThePlayerLightsThereAndReachesTheClient() throws Exception {
		Game game = new Game();
		String printed = game.run("give main flashlight_off", "give off battery", "use off", "tick", "use main", "look 1 -1 1", "tick", "show");
		AnotherflashlightmodModVariables.PlayerVariables server = variables(game.host.serverPlayer);
		assertEquals(2, server.X);
		assertEquals(-1, server.Y);
		assertEquals(2, server.Z);
		assertEquals(1, Game.count(printed, "block light_block at 2 0 2 light 15"));
		// The next ray meets that light on the server, while the client's world never got it: the
		// client still holds the server's target only because the server sends it.
		game.run("tick");
		AnotherflashlightmodModVariables.PlayerVariables client = variables(game.host.clientPlayer);
		assertEquals(0, server.Y);
		assertEquals(server.X, client.X);
		assertEquals(server.Y, client.Y);
		assertEquals(server.Z, client.Z);
	}
}
