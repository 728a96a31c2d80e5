// Stand-in for Minecraft's TooltipFlag: how much a tooltip shows; the host asks for the normal one.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = new TooltipFlag() {
	};
}
