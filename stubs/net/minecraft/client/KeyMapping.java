// Stand-in for Minecraft's KeyMapping: a named key, kept on the key it is created with.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int key;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
	}

	public boolean m_90832_(int keyCode, int scanCode) {
		return keyCode == key;
	}

	public String getName() {
		return name;
	}
}
