// Stand-in for Forge's Capability: a kind of data that entities can carry.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
