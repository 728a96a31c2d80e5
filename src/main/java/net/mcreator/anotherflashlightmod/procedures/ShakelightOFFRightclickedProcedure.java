/*
 * Handles a right-click with the unlit shakelight, checking the main hand and then the off hand
 * independently. A hand whose stack is the clicked item and is flagged IsShakelightUsable by the
 * tick procedure is swapped for a lit stack of the same count, keeping only its ShakelightBattery
 * charge. Each of the two hand checks plays the flashlight click on the client side on every
 * branch, so a click sounds twice per call whether or not anything turned on.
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

public class ShakelightOFFRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double ShakelightBattery = 0;
		// Matching is by item, not by stack, so any unlit shakelight in the main hand counts,
		// whichever hand made the click.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// Enable Case
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable")) {
				// The charge must be read before the swap, because the new lit stack is built with
				// no tag and would otherwise read 0.
				ShakelightBattery = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery");
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_ON.get()).m_41777_();
					// The held count is kept. The replaced stack's other tags, including
					// IsShakelightUsable, are dropped, but the tick procedure sets that flag again
					// from the charge before its swap-off check, so a charged stack stays lit.
					_setstack.m_41764_(_entity.m_21205_().m_41613_());
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", ShakelightBattery);
				if (world instanceof Level _level) {
					// The sound plays only on the client side; on the server side this call plays
					// nothing.
					if (_level.m_5776_()) {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			} else {
				// Disable Case
				if (world instanceof Level _level) {
					// A stack flagged unusable, such as one at 0 charge, only clicks and stays
					// unlit.
					if (_level.m_5776_()) {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
		} else {
			// The click also plays when the main hand holds no unlit shakelight.
			if (world instanceof Level _level) {
				if (_level.m_5776_()) {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// Enable Case
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable")) {
				// The off hand gets the same save and restore. The charge is read again here, so
				// the main-hand value is never written onto the off-hand stack.
				ShakelightBattery = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery");
				// The off-hand swap uses the off-hand count, so the two hands never share a stack
				// size.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_ON.get()).m_41777_();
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
				// Disable Case
				if (world instanceof Level _level) {
					if (_level.m_5776_()) {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("anotherflashlightmod:flashlight-click")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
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
