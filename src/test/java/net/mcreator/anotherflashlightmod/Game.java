package net.mcreator.anotherflashlightmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A fresh world of the stand-in host, with the mod loaded as the host's start loads it, driven by
 * the host's own commands.
 */
final class Game {
	final Main host = Main.start();

	Game() throws Exception {
	}

	/** Runs the commands and answers what they printed. */
	String run(String... commands) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			for (String command : commands)
				host.run(command);
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Sets a tag value on the stack in the same hand on both sides, as if it had been there all along. */
	void setDouble(boolean mainHand, String key, double value) {
		for (Player player : new Player[] {host.clientPlayer, host.serverPlayer})
			tag(mainHand ? player.m_21205_() : player.m_21206_()).m_128347_(key, value);
	}

	static CompoundTag tag(ItemStack stack) {
		return stack.m_41784_();
	}

	static long count(String text, String part) {
		return text.lines().filter(line -> line.contains(part)).count();
	}
}
