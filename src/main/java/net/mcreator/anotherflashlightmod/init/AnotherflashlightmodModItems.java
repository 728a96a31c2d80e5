/*
 * Builds the mod's item register under the anotherflashlightmod namespace: one BlockItem for the
 * light block, plus the on and off forms of the flashlight and shakelight and a battery. The
 * procedures swap a held stack between the on and off entries, so both forms of each light must
 * stay registered.
 */
package net.mcreator.anotherflashlightmod.init;

import net.mcreator.anotherflashlightmod.item.BatteryItem;
import net.mcreator.anotherflashlightmod.item.FlashlightOFFItem;
import net.mcreator.anotherflashlightmod.item.FlashlightONItem;
import net.mcreator.anotherflashlightmod.item.ShakelightOFFItem;
import net.mcreator.anotherflashlightmod.item.ShakelightONItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AnotherflashlightmodModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "anotherflashlightmod");
	/**
	 * Declared through the block helper, so it reuses the block's registry name rather than a
	 * separate string.
	 */
	public static final RegistryObject<Item> LIGHT_BLOCK = block(AnotherflashlightmodModBlocks.LIGHT_BLOCK);
	public static final RegistryObject<Item> FLASHLIGHT_ON = REGISTRY.register("flashlight_on", () -> new FlashlightONItem());
	public static final RegistryObject<Item> FLASHLIGHT_OFF = REGISTRY.register("flashlight_off", () -> new FlashlightOFFItem());
	public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new BatteryItem());
	public static final RegistryObject<Item> SHAKELIGHT_ON = REGISTRY.register("shakelight_on", () -> new ShakelightONItem());
	public static final RegistryObject<Item> SHAKELIGHT_OFF = REGISTRY.register("shakelight_off", () -> new ShakelightOFFItem());

	/**
	 * Takes its name from the block registry object's id through m_135815_, so block and item
	 * share the name light_block.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// block.get() runs inside the supplier, not here, because the block only exists once the
		// block register has fired; calling it while the class loads would fail.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
