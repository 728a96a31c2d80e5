// Stand-in for Minecraft's StateDefinition: a block's state properties by name.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
	private final Map<String, Property<?>> propertiesByName;

	public StateDefinition(Map<String, Property<?>> propertiesByName) {
		this.propertiesByName = propertiesByName;
	}

	public Property<?> m_61081_(String name) {
		return propertiesByName.get(name);
	}

	public Property<?> getProperty(String name) {
		return m_61081_(name);
	}
}
