// Stand-in for Minecraft's CreativeModeTab: only its type is used, by the keys of the tabs.
package net.minecraft.world.item;

public class CreativeModeTab {
}
