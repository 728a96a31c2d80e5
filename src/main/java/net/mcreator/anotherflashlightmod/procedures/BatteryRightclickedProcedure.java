/*
 * Recharges flashlights held by an entity: each hand holding a flashlight, on or off, has its
 * Battery tag set to 100. For a player, one battery item is removed from the inventory for each
 * hand that was recharged.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BatteryRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Recharge a flashlight held in the off hand, then one in the main hand, using up one battery each
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get()
				|| (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()) {
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 100);
			// Only players give up a battery; any other living entity gets the charge for nothing.
			// The predicate matches on item type, and the count 1 means at most one battery goes
			// per hand.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.BATTERY.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
		// This check is separate from the off-hand one, so with a flashlight in each hand both are
		// set to 100 and two batteries are removed. The charge is set, not added: a light at 30
		// ends at 100, not 130.
		if ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get()
				|| (entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()) {
			(entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 100);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.BATTERY.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
