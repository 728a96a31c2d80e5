/*
 * Turns off a flashlight that is on: a hand holding the same item as the used stack is swapped for
 * a FLASHLIGHT_OFF stack of the same count, with its Battery value carried over. The main hand
 * goes first, then the off hand. Unlike the off-to-on path, no tag gates the swap, and a click is
 * tried for each hand either way.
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

public class FlashlightONRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double FlashlightBattery = 0;
		// Only the item type is compared, so any ON flashlight in the main hand matches, whatever
		// its tags.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// The charge must be saved before the new stack replaces the old one; afterwards it is
			// written onto the replacement so the light keeps its level, for example Battery 64
			// stays 64.
			FlashlightBattery = (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery");
			itemstack.m_41784_().m_128379_("IsFlashlightUsed", false);
			if (entity instanceof LivingEntity _entity) {
				// The fresh OFF stack takes the count of the stack it replaces and is put straight
				// into the main hand.
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()).m_41777_();
				_setstack.m_41764_(_entity.m_21205_().m_41613_());
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", FlashlightBattery);
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		} else {
			// The click plays through m_7785_ when m_5776_ is true, on both branches, so a
			// non-matching hand still makes the sound.
			if (world instanceof Level _level && _level.m_5776_()) {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// Compared against the used stack's item, which is the on form, after the main hand may
		// already hold the off form; a second ON flashlight in the off hand is switched off as
		// well.
		if ((entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21206_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			FlashlightBattery = (entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery");
			itemstack.m_41784_().m_128379_("IsFlashlightUsed", false);
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()).m_41777_();
				_setstack.m_41764_(_entity.m_21206_().m_41613_());
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt23 ? _livEnt23.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", FlashlightBattery);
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
