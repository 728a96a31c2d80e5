package net.mcreator.anotherflashlightmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The light the flashlights place: it shines at level 15, has no collision and no occlusion, is
 * replaced by any block placed on it, and drops nothing.
 */
public class LightBlockBlock extends Block {
	public LightBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60953_(s -> 15).m_60910_().m_60955_().m_280170_().m_222994_());
	}
}
