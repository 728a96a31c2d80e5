// Stand-in for Forge's ForgeRegistries: the registries of blocks, items and sounds.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	/**
	 * These registries start empty, without Minecraft's own entries.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceKey<>(new ResourceLocation("block")));
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceKey<>(new ResourceLocation("item")));
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new ResourceKey<>(new ResourceLocation("sound_event")));
}
