/*
 * Keeps the Battery and IsFlashlightUsable values of the flashlight stacks read through m_21205_
 * and m_21206_ in step, and lights the block the entity looks at. First each stack's flag is set
 * from its Battery. Then, if a lit, usable flashlight is held, Battery is drained, a trace finds
 * the target block, and its coordinates go into the PLAYER_VARIABLES_CAPABILITY fields X, Y, Z.
 * Those three fields are the only state shared between the trace and the LIGHT_BLOCK placement
 * queued through AnotherflashlightmodMod.queueServerWork. Battery is clamped last, and any
 * FLASHLIGHT_ON whose flag is false is replaced by FLASHLIGHT_OFF, so the flag must be set before
 * the swap reads it.
 */
package net.mcreator.anotherflashlightmod.procedures;

import net.mcreator.anotherflashlightmod.AnotherflashlightmodMod;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModBlocks;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.mcreator.anotherflashlightmod.network.AnotherflashlightmodModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Per-call logic for a lit flashlight. It refreshes the IsFlashlightUsable flag on the flashlights
 * read through m_21205_ and m_21206_, drains Battery, and places LIGHT_BLOCK near the block the
 * entity looks at. It then clamps Battery and swaps an unusable FLASHLIGHT_ON for FLASHLIGHT_OFF.
 */
public class FlashlightONItemInInventoryTickProcedure {
	/**
	 * Every hand lookup is repeated inline rather than stored. An entity that is not a
	 * LivingEntity reads ItemStack.f_41583_ in place of both hand stacks. The world parameter is
	 * used only for block reads and writes in the placement part, while the trace runs on
	 * entity.m_9236_().
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any tag, capability or world access, because every later step
		// dereferences the entity.
		if (entity == null)
			return;
		// distance stays 0 until the lit branch sets it just before the traces, and it is read
		// only by those three traces.
		double distance = 0;
		// Sets the m_21205_ stack's flag to true for any nonzero Battery, negative values
		// included. The check below runs after this one and sets false for Battery at or below 0,
		// so for this stack the pair ends true only when Battery is above 0. For example, 0.5
		// gives true, while -0.2 gives true and then false.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) != 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsable", true);
		}
		// Must stay after the != 0 check above. Swapping the two would leave a negative Battery on
		// the m_21205_ stack with its flag true.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) <= 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsable", false);
		}
		// For the m_21206_ stack the order is reversed: this <= 0 check runs first and the != 0
		// check second. A Battery of 0 ends false and a positive value ends true. A negative value
		// also ends true, because the later check overwrites the false written here.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) <= 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsable", false);
		}
		// Any nonzero Battery on the m_21206_ stack ends true here. Example: Battery 30 is skipped
		// by the check above and then set true here.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) != 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("IsFlashlightUsable", true);
		}
		// Entered when at least one hand holds FLASHLIGHT_ON with its flag true. A FLASHLIGHT_OFF
		// never qualifies on its own. A FLASHLIGHT_ON whose flag is false in both hands skips the
		// drain and the light, but is still clamped and swapped below.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("IsFlashlightUsable"))
				|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get()
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("IsFlashlightUsable"))) {
			// Once the branch is entered, each hand holding FLASHLIGHT_ON loses 0.001 per call
			// without its own flag being checked. Example: main hand ON with 50, off hand ON with
			// 0. The main hand qualifies, so the main stack becomes 49.999 and the off-hand stack
			// becomes -0.001, which the clamp then resets to 0.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get())) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery") - 0.001);
			}
			// A full Battery of 100 lasts 100000 lit calls at 0.001 each. Trace from 0.0015: this
			// call sets the flag true and drains to 0.0005. The next call sets true again, drains
			// to -0.0005 and clamps to 0. Only the call after that sets the flag false and swaps
			// the stack.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get())) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery") - 0.001);
			}
			// distance is the factor passed to m_82490_ on the m_20252_(1f) vector, and that
			// result is given to m_82549_ on m_20299_(1f) to form the end of the traced segment.
			distance = 8;
			// store the position of the block the entity is looking at
			{
				// Each coordinate runs its own m_45547_ trace with the same arguments, so the
				// level is traced three times per lit call. ClipContext.Fluid.NONE keeps fluids
				// out of the trace, so looking through water targets the block behind it, not the
				// water itself. The X of the hit's m_82425_ position is stored.
				double _setval = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_();
				// ifPresent means the write and sync happen only for an entity that carries
				// PLAYER_VARIABLES_CAPABILITY. Without it, every later read falls back to a new
				// PlayerVariables through orElse, and this trace result is not used.
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.X = _setval;
					// Called after each field is set, so syncPlayerVariables runs three times per
					// lit call. When the X sync runs, Y and Z still hold the values from the
					// previous lit call.
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same trace again, keeping the Y of the hit position.
				double _setval = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_();
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_();
				// Z is written last, so with the capability present all three fields hold this
				// call's target before the placement checks read them.
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// place a light block at the target, or in the first free neighbouring spot
			if ((world.m_8055_(BlockPos.m_274561_(
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
					.m_60734_() != Blocks.f_50627_
					&& (world.m_8055_(BlockPos.m_274561_(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
							.m_60734_() != Blocks.f_50016_
					&& (world.m_8055_(BlockPos.m_274561_(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
							.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
				// Reached when the traced block is none of Blocks.f_50627_, Blocks.f_50016_ or
				// LIGHT_BLOCK. Each nested level tests one neighbour the same way. If that
				// neighbour is also some other block, control moves on to the next one, in the
				// order X+1, Y+1, Y-1, X-1, Z+1, Z-1.
				if ((world.m_8055_(BlockPos.m_274561_(
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
						.m_60734_() != Blocks.f_50627_
						&& (world.m_8055_(BlockPos.m_274561_(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
								.m_60734_() != Blocks.f_50016_
						&& (world.m_8055_(BlockPos.m_274561_(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
								.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
					// Example: the target at (10, 64, 5) is stone, and (11, 64, 5) is stone too,
					// so the test reaches (10, 65, 5). If that position holds Blocks.f_50016_, the
					// else branch of this test queues the light there.
					if ((world.m_8055_(BlockPos.m_274561_(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
							.m_60734_() != Blocks.f_50627_
							&& (world.m_8055_(BlockPos.m_274561_(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.m_60734_() != Blocks.f_50016_
							&& (world.m_8055_(BlockPos.m_274561_(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
						// Y-1 is tested only after the target, X+1 and Y+1 have all failed the
						// three-block test.
						if ((world.m_8055_(BlockPos.m_274561_(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + (-1),
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
								.m_60734_() != Blocks.f_50627_
								&& (world.m_8055_(BlockPos.m_274561_(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + (-1),
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
										.m_60734_() != Blocks.f_50016_
								&& (world.m_8055_(BlockPos.m_274561_(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + (-1),
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
										.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
							// X-1 is tested only after the target, X+1, Y+1 and Y-1 have failed.
							if ((world.m_8055_(BlockPos.m_274561_(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + (-1),
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.m_60734_() != Blocks.f_50627_
									&& (world.m_8055_(BlockPos.m_274561_(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + (-1),
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
											.m_60734_() != Blocks.f_50016_
									&& (world.m_8055_(BlockPos.m_274561_(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + (-1),
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
											.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
								// Z+1 is tested only after the target and the X and Y neighbours
								// have all failed.
								if ((world.m_8055_(BlockPos.m_274561_(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
										.m_60734_() != Blocks.f_50627_
										&& (world.m_8055_(BlockPos.m_274561_(
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
												.m_60734_() != Blocks.f_50016_
										&& (world.m_8055_(BlockPos.m_274561_(
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
												.m_60734_() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
									// The last neighbour, Z-1, uses the positive form of the test
									// because nothing comes after it. If the target and all six
									// neighbours are other blocks, no light is placed in this
									// call.
									if ((world.m_8055_(BlockPos.m_274561_(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z
													+ (-1))))
											.m_60734_() == Blocks.f_50627_
											|| (world.m_8055_(BlockPos.m_274561_(
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z
															+ (-1))))
													.m_60734_() == Blocks.f_50016_
											|| (world.m_8055_(BlockPos.m_274561_(
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z
															+ (-1))))
													.m_60734_() == AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
										// Placement is handed to
										// AnotherflashlightmodMod.queueServerWork with argument 1
										// instead of being done inline. The lambda reads X, Y, Z
										// from the capability again when it runs, so it uses
										// whatever the capability holds at that moment. That can
										// differ from the values tested here if a new trace has
										// been stored in between.
										AnotherflashlightmodMod.queueServerWork(1, () -> {
											// Z-1 from the stored target, matching the position
											// that passed the test above.
											BlockPos _bp = BlockPos.m_274561_(
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z
															+ (-1));
											// Starts from LIGHT_BLOCK's m_49966_ state, and reads
											// the state now at _bp so that matching properties can
											// be carried over onto it.
											BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
											BlockState _bso = world.m_8055_(_bp);
											// Each property of the existing state is matched
											// against LIGHT_BLOCK's state definition, using the
											// key that m_61708_ returns, looked up through
											// m_61081_. A property with no match is skipped by the
											// null check. The raw Property and Comparable types
											// let the wildcard-typed entry be passed to m_61124_.
											for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
												Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
												if (_property != null && _bs.m_61143_(_property) != null)
													try {
														// A value the matched property cannot take makes
														// m_61124_ throw. The catch ignores it, so the
														// remaining properties are still copied and the
														// block is still written.
														_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
													} catch (Exception e) {
													}
											}
											// Replaces whatever is at _bp, including an existing
											// LIGHT_BLOCK, which is written again with the copied
											// properties.
											world.m_7731_(_bp, _bs, 3);
										});
									}
								} else {
									// Z+1 branch: the target, X+1, Y+1, Y-1 and X-1 were all other
									// blocks, and Z+1 is one of the three. The same property copy
									// and write is queued for Z+1.
									AnotherflashlightmodMod.queueServerWork(1, () -> {
										BlockPos _bp = BlockPos.m_274561_(
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z
														+ 1);
										BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
										BlockState _bso = world.m_8055_(_bp);
										for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
											Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
											if (_property != null && _bs.m_61143_(_property) != null)
												try {
													_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
												} catch (Exception e) {
												}
										}
										world.m_7731_(_bp, _bs, 3);
									});
								}
							} else {
								// X-1 branch: queues the same property copy and write one step
								// toward negative X from the stored target.
								AnotherflashlightmodMod.queueServerWork(1, () -> {
									BlockPos _bp = BlockPos.m_274561_(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + (-1),
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
									BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
									BlockState _bso = world.m_8055_(_bp);
									for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
										Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
										if (_property != null && _bs.m_61143_(_property) != null)
											try {
												_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
											} catch (Exception e) {
											}
									}
									world.m_7731_(_bp, _bs, 3);
								});
							}
						} else {
							// Y-1 branch: queues the light one step below the stored target.
							AnotherflashlightmodMod.queueServerWork(1, () -> {
								BlockPos _bp = BlockPos.m_274561_(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + (-1),
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
								BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
								BlockState _bso = world.m_8055_(_bp);
								for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
									Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
									if (_property != null && _bs.m_61143_(_property) != null)
										try {
											_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
										} catch (Exception e) {
										}
								}
								world.m_7731_(_bp, _bs, 3);
							});
						}
					} else {
						// Y+1 branch: queues the light one step above the stored target.
						AnotherflashlightmodMod.queueServerWork(1, () -> {
							BlockPos _bp = BlockPos.m_274561_(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
							BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
							BlockState _bso = world.m_8055_(_bp);
							for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
								Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
								if (_property != null && _bs.m_61143_(_property) != null)
									try {
										_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
									} catch (Exception e) {
									}
							}
							world.m_7731_(_bp, _bs, 3);
						});
					}
				} else {
					// X+1 branch: the first neighbour tested, used when the target is some other
					// block and X+1 is one of the three.
					AnotherflashlightmodMod.queueServerWork(1, () -> {
						BlockPos _bp = BlockPos.m_274561_(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
						BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
						BlockState _bso = world.m_8055_(_bp);
						for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						world.m_7731_(_bp, _bs, 3);
					});
				}
			} else {
				// Target branch: the traced block itself is Blocks.f_50627_, Blocks.f_50016_ or
				// LIGHT_BLOCK, so the light goes exactly at X, Y, Z. If a LIGHT_BLOCK is already
				// there, it is placed again on each lit call.
				AnotherflashlightmodMod.queueServerWork(1, () -> {
					BlockPos _bp = BlockPos.m_274561_(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
					BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_bp, _bs, 3);
				});
			}
		}
		// Clamping runs after the drain, so both flashlights end each call with Battery within
		// 0..100. For example, -0.0003 becomes 0 and 100.0004 becomes 100.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) < 0.0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 0);
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) > 100) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 100);
		}
		// Nothing in this call adds to Battery, so the > 100 case trims only a value that was
		// already above 100 when the call began. The else-if means each stack gets at most one of
		// the two writes.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) < 0.0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 0);
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Battery")) > 100) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Battery", 100);
		}
		// The flag read here was set at the start of the call, before draining and clamping. So a
		// stack drained to 0 in this call keeps its flag and is swapped on a later call. A
		// FLASHLIGHT_OFF with the flag false passes this outer test, but the inner FLASHLIGHT_ON
		// check leaves it in place.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("IsFlashlightUsable"))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get())) {
				if ((entity instanceof LivingEntity _entity)) {
					// The replacement is a new FLASHLIGHT_OFF stack. This code copies neither
					// Battery nor IsFlashlightUsable from the ON stack onto it.
					ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()).m_41777_();
					_setstack.m_41764_(1);
					// Writes OFF_HAND, matching the m_21206_ stack tested above. For a Player,
					// m_6596_ is then called on m_150109_().
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		}
		// Same swap for the m_21205_ stack. Each swap looks only at its own stack, so both hands
		// can be swapped in one call.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_OFF.get())
				&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("IsFlashlightUsable"))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.FLASHLIGHT_ON.get())) {
				if ((entity instanceof LivingEntity _entity)) {
					ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get()).m_41777_();
					_setstack.m_41764_(1);
					// Writes MAIN_HAND, matching the m_21205_ stack tested above, and then calls
					// m_6596_ on a Player's m_150109_() as the off-hand swap does.
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		}
	}
}
