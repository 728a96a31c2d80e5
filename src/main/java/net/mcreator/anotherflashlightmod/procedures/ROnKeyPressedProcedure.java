/*
 * Adds charge to shakelights when its key-press hook runs: each hand holding a shakelight, on or
 * off, gains 20 on its ShakelightBattery tag. The shake sound is tried once for each such hand.
 * The main hand is handled before the off hand.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ROnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Either form of the shakelight matches, so the charge grows whether the light is on or
		// off.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
				|| (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()) {
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery",
					(entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") + 20);
			// No upper limit is applied: 90 becomes 110 after one press and 130 after the next.
			// The shake sound plays via m_7785_ only when m_5776_ is true.
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:shakelight-shake")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// This check is separate from the main-hand one, so holding a shakelight in each hand
		// charges both by 20 on one press and plays the sound twice.
		if ((entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
				|| (entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()) {
			(entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery",
					(entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") + 20);
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:shakelight-shake")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
