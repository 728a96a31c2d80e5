// Stand-in for Forge's SidedThreadGroups: the thread group the server's thread runs in.
package net.minecraftforge.fml.util.thread;

public class SidedThreadGroups {
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
