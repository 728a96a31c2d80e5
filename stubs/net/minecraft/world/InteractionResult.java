// Stand-in for Minecraft's InteractionResult: whether a click was taken or passed on.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
