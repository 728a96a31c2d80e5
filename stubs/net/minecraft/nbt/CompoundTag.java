// Stand-in for Minecraft's CompoundTag: numbers and flags by key; a missing key reads 0 or false.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
	/**
	 * Holds only numbers, where Minecraft's CompoundTag also holds strings, lists and nested tags.
	 */
	private final Map<String, Number> tags = new TreeMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		return tags.getOrDefault(key, 0).doubleValue();
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean m_128471_(String key) {
		return tags.getOrDefault(key, 0).byteValue() != 0;
	}

	public void putDouble(String key, double value) {
		m_128347_(key, value);
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	public void putBoolean(String key, boolean value) {
		m_128379_(key, value);
	}

	public boolean getBoolean(String key) {
		return m_128471_(key);
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		tags.forEach((key, value) -> text.append(text.length() == 0 ? "{" : ",").append(key).append(':').append(value).append(value instanceof Byte ? "b" : "d"));
		return text.length() == 0 ? "{}" : text.append('}').toString();
	}
}
