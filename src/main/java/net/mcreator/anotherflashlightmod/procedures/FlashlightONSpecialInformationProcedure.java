/*
 * Turns a stack's Battery tag value into a short status string: one of six fixed strings for the
 * ranges (80,100], (60,80], (40,60], (20,40], (0,20] and exactly 0. Any other value comes back as
 * plain number text.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.minecraft.world.item.ItemStack;

public class FlashlightONSpecialInformationProcedure {
	public static String execute(ItemStack itemstack) {
		// The ranges are open at the bottom and closed at the top, so a value on a boundary falls
		// into the lower band. For example, 80 picks the second string, while 80.5 picks the
		// first. Battery 55 matches 40 < 55 <= 60 and returns the third string.
		if (itemstack.m_41784_().m_128459_("Battery") > 80 && itemstack.m_41784_().m_128459_("Battery") <= 100) {
			return "\u00A7f[\u00A7a\u00A7l|||||\u00A7f\u00A7r]\u25AE";
		} else if (itemstack.m_41784_().m_128459_("Battery") > 60 && itemstack.m_41784_().m_128459_("Battery") <= 80) {
			return "\u00A7f[\u00A7e\u00A7l||||\u00A78|\u00A7f\u00A7r]\u25AE";
		} else if (itemstack.m_41784_().m_128459_("Battery") > 40 && itemstack.m_41784_().m_128459_("Battery") <= 60) {
			return "\u00A7f[\u00A76\u00A7l|||\u00A78||\u00A7f\u00A7r]\u25AE";
		} else if (itemstack.m_41784_().m_128459_("Battery") > 20 && itemstack.m_41784_().m_128459_("Battery") <= 40) {
			return "\u00A7f[\u00A7c\u00A7l||\u00A78|||\u00A7f\u00A7r]\u25AE";
		} else if (itemstack.m_41784_().m_128459_("Battery") > 0 && itemstack.m_41784_().m_128459_("Battery") <= 20) {
			return "\u00A7f[\u00A74\u00A7l|\u00A78||||\u00A7f\u00A7r]\u25AE";
		} else if (itemstack.m_41784_().m_128459_("Battery") == 0) {
			return "\u00A7f[\u00A7a\u00A7l\u00A78|||||\u00A7f\u00A7r]\u25AE";
		}
		// Reached only for values above 100 or below 0. Java's double-to-string rule then gives
		// text such as "120.0" for 120, or "-5.0" for -5.
		return "" + itemstack.m_41784_().m_128459_("Battery");
	}
}
