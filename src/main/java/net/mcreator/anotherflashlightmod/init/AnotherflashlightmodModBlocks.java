/*
 * Sets up the mod's block register under the anotherflashlightmod namespace, holding one entry,
 * light_block, built by LightBlockBlock when the register fires.
 */
package net.mcreator.anotherflashlightmod.init;

import net.mcreator.anotherflashlightmod.block.LightBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AnotherflashlightmodModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "anotherflashlightmod");
	/**
	 * The supplier delays building the block until registration runs; the items register wraps
	 * this same object in a BlockItem, so the name given here is also the item's name.
	 */
	public static final RegistryObject<Block> LIGHT_BLOCK = REGISTRY.register("light_block", () -> new LightBlockBlock());
}
