/*
 * Turns the ShakelightBattery number on an item stack into a five-bar text gauge, with one fixed
 * string per band of 20.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.minecraft.world.item.ItemStack;

public class ShakelightSpecialInformationProcedure {
	public static String execute(ItemStack itemstack) {
		// Each band excludes its lower bound and includes its upper one. For example, 55 lands in
		// the 40–60 band, giving three lit bars and two in §8.
		if (itemstack.m_41784_().m_128459_("ShakelightBattery") > 80 && itemstack.m_41784_().m_128459_("ShakelightBattery") <= 100) {
			return "§f[§a§l|||||§f§r]▮";
		} else if (itemstack.m_41784_().m_128459_("ShakelightBattery") > 60 && itemstack.m_41784_().m_128459_("ShakelightBattery") <= 80) {
			return "§f[§e§l||||§8|§f§r]▮";
		} else if (itemstack.m_41784_().m_128459_("ShakelightBattery") > 40 && itemstack.m_41784_().m_128459_("ShakelightBattery") <= 60) {
			return "§f[§6§l|||§8||§f§r]▮";
		} else if (itemstack.m_41784_().m_128459_("ShakelightBattery") > 20 && itemstack.m_41784_().m_128459_("ShakelightBattery") <= 40) {
			return "§f[§c§l||§8|||§f§r]▮";
		} else if (itemstack.m_41784_().m_128459_("ShakelightBattery") > 0 && itemstack.m_41784_().m_128459_("ShakelightBattery") <= 20) {
			return "§f[§4§l|§8||||§f§r]▮";
		} else if (itemstack.m_41784_().m_128459_("ShakelightBattery") == 0) {
			// Exactly zero shows all five bars in §8.
			return "§f[§a§l§8|||||§f§r]▮";
		}
		// Values above 100, below zero or NaN fail every test and come back as the plain number.
		return "" + itemstack.m_41784_().m_128459_("ShakelightBattery");
	}
}
