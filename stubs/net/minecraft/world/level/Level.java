// Stand-in for Minecraft's Level, client or server side: a flat world (stone below y = 0, air elsewhere) plus the blocks set in it.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public Map<BlockPos, BlockState> getSetBlocks() {
		return blocks;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.f_50016_).m_49966_();
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * Follows the ray in steps of a hundredth of a block and answers the first block that is not air,
	 * or, when there is none, the block that holds the ray's end.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 ray = context.getTo().m_82549_(from.m_82490_(-1));
		int steps = (int) Math.ceil(Math.sqrt(ray.x * ray.x + ray.y * ray.y + ray.z * ray.z) * 100);
		BlockPos pos = null;
		for (int step = 0; step <= steps; step++) {
			Vec3 at = from.m_82549_(ray.m_82490_((double) step / Math.max(steps, 1)));
			pos = BlockPos.m_274561_(at.x, at.y, at.z);
			Block block = m_8055_(pos).m_60734_();
			if (block != Blocks.f_50016_ && block != Blocks.f_50627_)
				break;
		}
		return new BlockHitResult(pos);
	}

	public BlockHitResult clip(ClipContext context) {
		return m_45547_(context);
	}

	/**
	 * Plays a sound to this side's player: on the client it prints the sound and where; on the
	 * server, as in the game, it does nothing.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			System.out.println("sound " + sound.getLocation() + " at " + x + " " + y + " " + z);
	}
}
