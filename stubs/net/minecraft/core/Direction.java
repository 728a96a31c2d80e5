// Stand-in for Minecraft's Direction: the side a capability is asked for; every caller passes null.
package net.minecraft.core;

public enum Direction {
}
