// Stand-in for Forge's CapabilityManager: one Capability for each type, the same whoever asks.
package net.minecraftforge.common.capabilities;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
	private static final Map<String, Capability<?>> capabilities = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) get(type.getType());
	}

	static Capability<?> get(String typeName) {
		return capabilities.computeIfAbsent(typeName, name -> new Capability<>());
	}

	public static Collection<Capability<?>> all() {
		return capabilities.values();
	}
}
