// Stand-in for Minecraft's BlockState: a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public Block m_60734_() {
		return owner;
	}

	public Block getBlock() {
		return m_60734_();
	}

	public Map<Property<?>, Comparable<?>> m_61148_() {
		return values;
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return m_61148_();
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist");
		return (T) values.get(property);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return m_61143_(property);
	}

	/**
	 * Answers this state with one property changed. The value is taken as any Comparable, so that a
	 * value read from another state's map can be handed on as it is.
	 */
	public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, Comparable<?> value) {
		m_61143_(property);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(owner, changed);
	}

	public <T extends Comparable<T>> BlockState setValue(Property<T> property, Comparable<?> value) {
		return m_61124_(property, value);
	}

	public int getLightEmission() {
		return owner.properties.lightEmission.applyAsInt(this);
	}
}
