// Stand-in for Minecraft's Block: a kind of block with its default state; no block here has state properties.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
	private final StateDefinition stateDefinition = new StateDefinition(Map.of());
	private final BlockState defaultState = new BlockState(this, Map.of());

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public BlockState defaultBlockState() {
		return m_49966_();
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	public StateDefinition getStateDefinition() {
		return m_49965_();
	}
}
