/*
 * Turns the lit shakelight off on right-click, for the main hand and then the off hand. A hand
 * whose stack is the clicked item is replaced by an unlit stack of the same count, with its
 * ShakelightBattery charge copied over and its other tags dropped. No usability check applies, so
 * a lit stack always switches off. Both hand checks play the flashlight click on the client side
 * on every branch.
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

public class ShakelightONRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double ShakelightBattery = 0;
		// Matching is by item, so a lit stack in the main hand is turned off whichever hand made
		// the click.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// The charge is read before the swap, since the new unlit stack starts without a tag.
			ShakelightBattery = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery");
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).m_41777_();
				// The held count carries over to the new stack.
				_setstack.m_41764_(_entity.m_21205_().m_41613_());
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", ShakelightBattery);
			if (world instanceof Level _level) {
				if (_level.m_5776_()) {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		} else {
			// The click still plays when the main hand holds no lit shakelight.
			if (world instanceof Level _level) {
				if (_level.m_5776_()) {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// The off hand is handled on its own. The charge is read again, so the main-hand charge
		// never carries over to it.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			ShakelightBattery = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery");
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).m_41777_();
				// The off-hand count is used here, not the main-hand count.
				_setstack.m_41764_(_entity.m_21206_().m_41613_());
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", ShakelightBattery);
			if (world instanceof Level _level) {
				if (_level.m_5776_()) {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		} else {
			if (world instanceof Level _level) {
				if (_level.m_5776_()) {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
