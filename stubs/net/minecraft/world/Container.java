// Stand-in for Minecraft's Container: only its type is used, as the crafting grid's.
package net.minecraft.world;

public interface Container {
}
