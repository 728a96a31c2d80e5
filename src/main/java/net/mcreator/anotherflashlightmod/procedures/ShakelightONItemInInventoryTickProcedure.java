/*
 * Tracks charge and on/off state for a shakelight held in either hand, and while a lit, usable one
 * is held, drains it and puts a light block where the holder looks. A call first writes an
 * IsShakelightUsable flag into each held shakelight's tag from its ShakelightBattery value. If a
 * lit, usable one is held, it takes 1 from each lit held stack, casts an 8-block ray from the eyes
 * and stores the block the ray ends in as X, Y, Z in the entity's player-variables capability. A
 * task queued with queueServerWork then reads that position back and sets a light block on it or
 * on a free neighbour. Finally each held shakelight's battery is clamped to 0..100, and a lit
 * stack whose flag is false is replaced by an unlit one.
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
 * Holds one static procedure and no fields. All state it touches lives in the held stacks' tags,
 * in the entity's capability and in the world.
 */
public class ShakelightONItemInInventoryTickProcedure {
	/**
	 * For an entity that is not a LivingEntity, every hand read yields ItemStack.EMPTY, which
	 * matches neither shakelight item, so every branch is skipped and the call changes nothing.
	 * The world argument is used to read and place blocks, while the ray is cast in
	 * entity.level().
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Every later step dereferences entity, so a null entity ends the call before any tag,
		// capability or block is touched.
		if (entity == null)
			return;
		// Ray reach in blocks. It stays 0 unless the drain branch runs, and only the ray casts in
		// that branch read it.
		double distance = 0;
		// The flags are written only on a shakelight, lit or unlit, so another held item keeps its
		// tag untouched. These flags must be set before the check of the draining step reads them.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) != 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag()).putBoolean("IsShakelightUsable", (true));
		}
		// Together with the check above, the main-hand flag ends true only for a battery above 0,
		// because this false write runs last. Examples: 3 gives true, 0 gives false, and -2 is
		// first set true and then false here. A stack with no ShakelightBattery key reads as 0, so
		// it counts as unusable.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) <= 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag()).putBoolean("IsShakelightUsable", (false));
		}
		// For the off hand the two checks come in the opposite order: the false write runs here
		// first, and the nonzero check below runs last. The off-hand flag therefore ends as that
		// later check leaves it. With 0 it stays false, and with 5 it becomes true.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) <= 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag()).putBoolean("IsShakelightUsable", (false));
		}
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) != 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag()).putBoolean("IsShakelightUsable", (true));
		}
		// Light and drain happen only when some hand holds a lit shakelight whose flag, written
		// just above, is true. An unlit shakelight never drains here, and neither does a lit one
		// when no hand qualifies.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("IsShakelightUsable"))))
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get())
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("IsShakelightUsable"))))) {
			// Each hand is drained on its own when it holds a lit shakelight, without checking
			// that hand's own flag. Example: a usable lit main hand at 50 and a lit off hand at 0
			// end at 49 and -1. The clamp below then raises the -1 to 0.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get())) {
				((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery",
						(((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) - 1));
			}
			// Example: a main-hand battery of 1 drops to 0 here, but its flag stays true for the
			// rest of this call. The stack is switched off only on the next call, once the flag is
			// recomputed as false and the swap below sees it.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get())) {
				((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery",
						(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) - 1));
			}
			// Eight is both the reach of the ray and, on a miss, how far ahead the targeted block
			// lies.
			distance = 8;
			{
				// Each axis repeats the same ray: from the eyes along the view vector, distance
				// blocks long, against block outlines, ignoring fluids. If nothing is hit, the
				// result is a miss whose block position is the block holding the ray's end point.
				// So with nothing in reach, the target is the block 8 blocks ahead. The three rays
				// must stay identical, or X, Y and Z could come from different blocks.
				double _setval = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
						.getBlockPos().getX();
				// If the entity has no such capability, nothing is stored. Every later read then
				// falls back through orElse to a new PlayerVariables instance.
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.X = _setval;
					// syncPlayerVariables is called once per axis, so this path makes three sync
					// calls per call.
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
						.getBlockPos().getY();
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Y is stored and synced the same way as X, from a fresh ray with the same
					// inputs.
					capability.Y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
						.getBlockPos().getZ();
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Z = _setval;
					// Z is the last axis stored. The block checks and queued tasks below read all
					// three values back from the capability, so this block must come before them.
					capability.syncPlayerVariables(entity);
				});
			}
			// Put a light block on the targeted block, or else on the first neighbour that is air, void air or already a light block
			if (((world.getBlockState(BlockPos.containing(
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
					(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
							.getBlock() != Blocks.AIR)
					&& ((world.getBlockState(BlockPos.containing(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.getBlock() != Blocks.VOID_AIR)
					&& ((world.getBlockState(BlockPos.containing(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
				// Neighbours are tried in a fixed order: X+1, Y+1, Y-1, X-1, Z+1, Z-1. The first
				// one that is air, void air or a light block gets the light. Otherwise the search
				// goes one level deeper. Example: the ray hits stone at (10, 64, 5), (11, 64, 5)
				// is stone too and (10, 65, 5) is air, so the light goes to (10, 65, 5).
				if (((world.getBlockState(BlockPos.containing(
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
						(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
								.getBlock() != Blocks.AIR)
						&& ((world.getBlockState(BlockPos.containing(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
										.getBlock() != Blocks.VOID_AIR)
						&& ((world.getBlockState(BlockPos.containing(
								((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1),
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
										.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
					// Reached only when the target and X+1 are both occupied by something other
					// than air, void air or a light block. This level tests the block above the
					// target.
					if (((world.getBlockState(BlockPos.containing(
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
									.getBlock() != Blocks.AIR)
							&& ((world.getBlockState(BlockPos.containing(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
											.getBlock() != Blocks.VOID_AIR)
							&& ((world.getBlockState(BlockPos.containing(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
											.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
						// Third neighbour: one block below the target. It is tested only after the
						// target, X+1 and Y+1 were all found occupied.
						if (((world.getBlockState(BlockPos.containing(
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y - 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
										.getBlock() != Blocks.AIR)
								&& ((world.getBlockState(BlockPos.containing(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y - 1,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
												.getBlock() != Blocks.VOID_AIR)
								&& ((world.getBlockState(BlockPos.containing(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y - 1,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
												.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
							// Fourth neighbour: X-1, tested only after the four spots before it
							// were all occupied.
							if (((world.getBlockState(BlockPos.containing(
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X - 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
											.getBlock() != Blocks.AIR)
									&& ((world.getBlockState(BlockPos.containing(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X - 1,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
													.getBlock() != Blocks.VOID_AIR)
									&& ((world.getBlockState(BlockPos.containing(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X - 1,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z)))
													.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
								// Fifth neighbour: Z+1, tested only after the target and the four
								// neighbours before it were all occupied.
								if (((world.getBlockState(BlockPos.containing(
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
												.getBlock() != Blocks.AIR)
										&& ((world.getBlockState(BlockPos.containing(
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
														.getBlock() != Blocks.VOID_AIR)
										&& ((world.getBlockState(BlockPos.containing(
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1)))
														.getBlock() != AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
									// The last neighbour uses the opposite test: it places when
									// Z-1 is air, void air or a light block. There is no else, so
									// if all seven checked spots are occupied, nothing is placed
									// on this call.
									if (((world.getBlockState(BlockPos.containing(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z - 1)))
													.getBlock() == Blocks.AIR)
											|| ((world.getBlockState(BlockPos.containing(
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z - 1)))
															.getBlock() == Blocks.VOID_AIR)
											|| ((world.getBlockState(BlockPos.containing(
													((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X),
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z - 1)))
															.getBlock() == AnotherflashlightmodModBlocks.LIGHT_BLOCK.get())) {
										// Placement is queued with a delay of 1 rather than done
										// now. The task reads X, Y and Z from the capability again
										// when it runs, so it uses the values held at that moment,
										// not necessarily the ones checked here.
										AnotherflashlightmodMod.queueServerWork(1, () -> {
											// The offset here must match the branch that chose it:
											// Z - 1, the same spot as the condition above.
											BlockPos _pos = BlockPos.containing(
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
													(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z - 1);
											// Building the new state starts from the light block's
											// default state and copies over every property the old
											// block shares with it by name.
											BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
											// The old state is read inside the task, so it is
											// whatever block occupies the spot when the task runs,
											// not when it was queued.
											BlockState _bso = world.getBlockState(_pos);
											// Example: replacing air copies nothing, since air has
											// no properties, so the default light state is placed.
											// Re-placing an existing light block carries its own
											// property values over, leaving its state unchanged.
											for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
												// Properties are matched by name only. A name that
												// the light block's state definition lacks gives
												// null, and that entry is skipped.
												Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
												if (_property != null && _bs.getValue(_property) != null)
													try {
														// setValue throws when the copied value is not
														// allowed for the light block's property of that
														// name. The empty catch drops that one value and
														// keeps the default for it.
														_bs = _bs.setValue(_property, (Comparable) entry.getValue());
													} catch (Exception e) {
													}
											}
											// Flag 3 is 1 plus 2. It triggers a block update and
											// sends the change to clients.
											world.setBlock(_pos, _bs, 3);
										});
									}
								} else {
									// Placement at Z + 1. It is chosen when Z + 1 is air, void air
									// or a light block and the target and the four neighbours
									// before it were not.
									AnotherflashlightmodMod.queueServerWork(1, () -> {
										BlockPos _pos = BlockPos.containing((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
												(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z + 1);
										// This is the same property copy as in the Z - 1 task. The
										// seven queued tasks differ only in the position offset.
										BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
										BlockState _bso = world.getBlockState(_pos);
										for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
											Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
											if (_property != null && _bs.getValue(_property) != null)
												try {
													_bs = _bs.setValue(_property, (Comparable) entry.getValue());
												} catch (Exception e) {
												}
										}
										world.setBlock(_pos, _bs, 3);
									});
								}
							} else {
								// Placement at X - 1. It is chosen when the target, X+1, Y+1 and
								// Y-1 were all occupied and X - 1 was free.
								AnotherflashlightmodMod.queueServerWork(1, () -> {
									BlockPos _pos = BlockPos.containing(
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X
													- 1,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
											(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
									BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
									BlockState _bso = world.getBlockState(_pos);
									for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
										Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
										if (_property != null && _bs.getValue(_property) != null)
											try {
												_bs = _bs.setValue(_property, (Comparable) entry.getValue());
											} catch (Exception e) {
											}
									}
									world.setBlock(_pos, _bs, 3);
								});
							}
						} else {
							// Placement at Y - 1, one block below the target. It is chosen when
							// the target, X+1 and Y+1 were occupied.
							AnotherflashlightmodMod.queueServerWork(1, () -> {
								BlockPos _pos = BlockPos.containing((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y - 1,
										(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
								BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
								BlockState _bso = world.getBlockState(_pos);
								for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
									Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
									if (_property != null && _bs.getValue(_property) != null)
										try {
											_bs = _bs.setValue(_property, (Comparable) entry.getValue());
										} catch (Exception e) {
										}
								}
								world.setBlock(_pos, _bs, 3);
							});
						}
					} else {
						// Placement at Y + 1, one block above the target. It is chosen when the
						// target and X+1 were occupied.
						AnotherflashlightmodMod.queueServerWork(1, () -> {
							BlockPos _pos = BlockPos.containing((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y + 1,
									(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
							BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
							BlockState _bso = world.getBlockState(_pos);
							for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
								Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
								if (_property != null && _bs.getValue(_property) != null)
									try {
										_bs = _bs.setValue(_property, (Comparable) entry.getValue());
									} catch (Exception e) {
									}
							}
							world.setBlock(_pos, _bs, 3);
						});
					}
				} else {
					// Placement at X + 1, the first neighbour tried. It is chosen when only the
					// target itself was occupied.
					AnotherflashlightmodMod.queueServerWork(1, () -> {
						BlockPos _pos = BlockPos.containing((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X + 1,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
								(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
						BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
						BlockState _bso = world.getBlockState(_pos);
						for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
							Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
							if (_property != null && _bs.getValue(_property) != null)
								try {
									_bs = _bs.setValue(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						world.setBlock(_pos, _bs, 3);
					});
				}
			} else {
				// Reached when the targeted block is itself air, void air or a light block. That
				// covers a ray that ends in open air 8 blocks ahead, and a spot already lit by an
				// earlier call, which is set again with its own properties.
				AnotherflashlightmodMod.queueServerWork(1, () -> {
					// No offset here: the light goes exactly on the stored X, Y, Z.
					BlockPos _pos = BlockPos.containing((entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).X,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Y,
							(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables())).Z);
					BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().defaultBlockState();
					BlockState _bso = world.getBlockState(_pos);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.getValues().entrySet()) {
						Property _property = _bs.getBlock().getStateDefinition().getProperty(entry.getKey().getName());
						if (_property != null && _bs.getValue(_property) != null)
							try {
								_bs = _bs.setValue(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The queued setBlock calls are the only world changes this procedure makes.
					// The rest writes item tags, the capability or the held stacks.
					world.setBlock(_pos, _bs, 3);
				});
			}
		}
		// The clamp runs after the drain and keeps every held shakelight's battery within 0 to 100.
		// Example: 0.5 drains to -0.5 and is reset to 0. 150 drains to 149 and is capped to 100.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) < 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery", (0));
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) > 100)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery", (100));
		}
		// The main hand is clamped the same way as the off hand. Both clamps run whether or not
		// anything was drained, so a value brought in above 100 is capped even on an unlit or
		// unusable stack.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) < 0)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery", (0));
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getDouble("ShakelightBattery")) > 100)) {
			((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag()).putDouble("ShakelightBattery", (100));
		}
		// A lit off-hand shakelight whose flag is false is switched off. The flag was set at the
		// top of this call, before the drain, so a battery drained to 0 just now does not trigger
		// this until the next call. The binding _entity is the last conjunct of an && chain, which
		// is what puts it in scope inside the block.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& !(((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("IsShakelightUsable"))) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() && (entity instanceof LivingEntity _entity)))) {
			// The unlit stack is built new, not converted from the old one, so no tag is carried
			// over. On it, ShakelightBattery reads as 0 and IsShakelightUsable as false until the
			// next call writes them.
			ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).copy();
			_setstack.setCount(1);
			// setItemInHand replaces the whole stack in the off hand, so the lit stack and its tag
			// are discarded.
			_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
			// Only a Player has an inventory to mark as changed. Other living entities get the new
			// stack without this step.
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// The main hand is switched off the same way, after the off hand. Each hand is judged only
		// by its own stack and flag, so both can be switched off in one call.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& !(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("IsShakelightUsable")))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() && (entity instanceof LivingEntity _entity))) {
			ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).copy();
			_setstack.setCount(1);
			// The main-hand stack is replaced with a fresh unlit one carrying no tag, just as in
			// the off-hand case.
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
	}
}
