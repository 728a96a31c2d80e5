// Stand-in for Minecraft's BlockBehaviour: a block's properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		ToIntFunction<BlockState> lightEmission = state -> 0;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean replaceable;
		boolean dropsLoot = true;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		/**
		 * Turns off collision only; Minecraft's own method for this also turns off occlusion.
		 */
		public Properties m_60910_() {
			this.hasCollision = false;
			return this;
		}

		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		public Properties m_280170_() {
			this.replaceable = true;
			return this;
		}

		public Properties m_222994_() {
			this.dropsLoot = false;
			return this;
		}
	}
}
