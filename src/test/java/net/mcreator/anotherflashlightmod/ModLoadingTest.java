/*
 * Checks what loading the mod through a fresh game leaves behind: the registry entries under the
 * mod's namespace, the contents of the creative tabs, and the timing and thread rule of the
 * delayed server work.
 */
package net.mcreator.anotherflashlightmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.mcreator.anotherflashlightmod.block.LightBlockBlock;
import net.mcreator.anotherflashlightmod.item.BatteryItem;
import net.mcreator.anotherflashlightmod.item.FlashlightOFFItem;
import net.mcreator.anotherflashlightmod.item.FlashlightONItem;
import net.mcreator.anotherflashlightmod.item.ShakelightOFFItem;
import net.mcreator.anotherflashlightmod.item.ShakelightONItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {
	private static ResourceLocation id(String path) {
		return new ResourceLocation("anotherflashlightmod", path);
	}

	@Test
	void loadingRegistersTheBlockItemsAndSounds() throws Exception {
		// Building a Game loads the mod, which fills the global ForgeRegistries read below.
		new Game();
		assertInstanceOf(LightBlockBlock.class, ForgeRegistries.BLOCKS.getValue(id("light_block")));
		// The light block also has an item form, registered under the same id.
		assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("light_block")));
		assertInstanceOf(FlashlightONItem.class, ForgeRegistries.ITEMS.getValue(id("flashlight_on")));
		assertInstanceOf(FlashlightOFFItem.class, ForgeRegistries.ITEMS.getValue(id("flashlight_off")));
		assertInstanceOf(BatteryItem.class, ForgeRegistries.ITEMS.getValue(id("battery")));
		assertInstanceOf(ShakelightONItem.class, ForgeRegistries.ITEMS.getValue(id("shakelight_on")));
		assertInstanceOf(ShakelightOFFItem.class, ForgeRegistries.ITEMS.getValue(id("shakelight_off")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("flashlight-click")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("shakelight-shake")));
	}

	@Test
	void onlyTheToolsTabListsTheUnlitLightsAndTheBattery() throws Exception {
		Game game = new Game();
		// Only the unlit flashlight, the battery and the unlit shakelight are listed, in that
		// order, and nothing is printed for the spawn egg tab.
		assertEquals("tab tools_and_utilities: flashlight_off battery shakelight_off\ntab spawn_eggs:\n", game.run("tab tools_and_utilities", "tab spawn_eggs"));
	}

	@Test
	void serverWorkRunsOnLaterServerTicksAndIsDroppedFromOtherThreads() throws Exception {
		Game game = new Game();
		AtomicInteger runs = new AtomicInteger();
		// A thread in the server thread group passes queueServerWork's check, so its entry with
		// delay 2 is kept. join makes sure the entry is queued before any tick.
		Thread server = new Thread(SidedThreadGroups.SERVER, () -> AnotherflashlightmodMod.queueServerWork(2, runs::incrementAndGet));
		server.start();
		server.join();
		// The test thread is outside that group, so this entry is dropped and its 100 never
		// reaches the counter.
		AnotherflashlightmodMod.queueServerWork(1, () -> runs.addAndGet(100));
		game.run("tick");
		assertEquals(0, runs.get());
		// The first tick took the delay from 2 to 1. The next tick brings it to 0 and runs the
		// work, and the later ticks find the queue empty, so the count stays at 1.
		game.run("tick 3");
		assertEquals(1, runs.get());
	}
}
