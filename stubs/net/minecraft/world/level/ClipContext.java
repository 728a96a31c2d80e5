// Stand-in for Minecraft's ClipContext: a ray from one point to another.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * In the stand-in world every block that is not air is a full cube and there are no fluids, so the
 * shape and fluid modes change nothing.
 */
public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;

	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public enum Block {
		OUTLINE
	}

	public enum Fluid {
		NONE
	}
}
