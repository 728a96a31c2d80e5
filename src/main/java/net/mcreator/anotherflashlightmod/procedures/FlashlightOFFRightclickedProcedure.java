/*
 * Turns off flashlights on: a hand holding the same item as the used stack is swapped for a
 * FLASHLIGHT_ON stack of the same count, and its Battery value is carried over. The main hand is
 * handled first, then the off hand. A click sound is tried for each hand whether it matched or
 * not.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FlashlightOFFRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double FlashlightBattery = 0;
		// Both conditions must hold: the main-hand item must match the used stack's item, and the
		// used stack's own IsFlashlightUsable tag must be true. If the tag is missing or false,
		// nothing is swapped and only the sound step runs.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_() && itemstack.m_41784_().m_128471_("IsFlashlightUsable") == true) {
			// The charge is read before the swap because the new stack starts with no tag of its
			// own; without this the light would lose its charge.
			FlashlightBattery = (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery");
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsed", true);
			if (entity instanceof LivingEntity _entity) {
				// The stack size is copied from the current main-hand stack, so a stack of 2 stays
				// 2 after the swap.
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_ON.get()).m_41777_();
				_setstack.m_41764_(_entity.m_21205_().m_41613_());
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", FlashlightBattery);
			// m_7785_ plays the click at the given position only when m_5776_ is true for the
			// level.
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		} else {
			// The else branch plays the same click, so the sound is tried even when the main hand
			// did not match.
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// Still compares against the used stack's item, which is the off form. If both hands held
		// off flashlights, the off hand is swapped too, after the main hand has already become ON.
		if ((entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21206_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_() && itemstack.m_41784_().m_128471_("IsFlashlightUsable") == true) {
			FlashlightBattery = (entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery");
			(entity instanceof LivingEntity _livEnt22 ? _livEnt22.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsed", true);
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_ON.get()).m_41777_();
				_setstack.m_41764_(_entity.m_21206_().m_41613_());
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt27 ? _livEnt27.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", FlashlightBattery);
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		} else {
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
