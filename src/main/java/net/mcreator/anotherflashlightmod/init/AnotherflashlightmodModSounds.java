/*
 * Registers the mod's two sound events, the shakelight shake and the flashlight click, each under
 * an id that matches its registry name.
 */
package net.mcreator.anotherflashlightmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AnotherflashlightmodModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "anotherflashlightmod");
	/**
	 * The procedures fetch these sounds by the full string id, such as
	 * anotherflashlightmod:shakelight-shake, so renaming an entry here breaks that lookup.
	 */
	public static final RegistryObject<SoundEvent> SHAKELIGHT_SHAKE = REGISTRY.register("shakelight-shake", () -> SoundEvent.m_262824_(new ResourceLocation("anotherflashlightmod", "shakelight-shake")));
	public static final RegistryObject<SoundEvent> FLASHLIGHT_CLICK = REGISTRY.register("flashlight-click", () -> SoundEvent.m_262824_(new ResourceLocation("anotherflashlightmod", "flashlight-click")));
}
