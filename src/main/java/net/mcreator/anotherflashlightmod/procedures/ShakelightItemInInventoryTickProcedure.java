/*
 * Runs once per call for an entity holding shakelights, handling the main hand and the off hand
 * separately. It first sets each hand stack's IsShakelightUsable flag from its ShakelightBattery
 * charge. Then, if either hand holds a lit stack flagged usable, it drains every lit hand by 1,
 * casts a 5-block ray along the view, stores the hit position as X, Y and Z in the
 * player-variables capability, and queues LIGHT_BLOCK placement there. Last, it clamps each hand's
 * charge to 0..100 and swaps any lit stack flagged unusable for a fresh unlit one.
 */
package net.mcreator.anotherflashlightmod.procedures;

import java.util.Map;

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
 * Works on the shakelights in both hands. Each keeps its charge in its own "ShakelightBattery"
 * tag. Each call drains lit stacks, places a light block where the holder is looking, and turns a
 * lit stack with no charge back into SHAKELIGHT_OFF.
 */
public class ShakelightItemInInventoryTickProcedure {
	/**
	 * Every check below fetches the hand stack again. A non-living entity yields the empty stack,
	 * which never matches a shakelight item, so such an entity passes through with no effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any stack or capability is touched.
		if (entity == null)
			return;
		// This is the reach of the look ray in blocks. It stays 0 unless the light branch below
		// runs and sets it.
		double distance = 0;
		// Main-hand flag: any nonzero charge marks the stack usable, then the next check marks it
		// unusable at 0 or below, so for a negative charge both fire and the later false wins.
		// Both item forms count, so an unlit stack with charge is flagged usable, which the
		// right-click procedure for the unlit item checks before turning it on.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") != 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("IsShakelightUsable", true);
		}
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") <= 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("IsShakelightUsable", false);
		}
		// The off hand runs the same two checks in the reverse order: a charge of 0 ends false,
		// and any positive charge ends true.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") <= 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("IsShakelightUsable", false);
		}
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") != 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("IsShakelightUsable", true);
		}
		// Light work runs when at least one hand holds a lit stack flagged usable. Each lit hand
		// then loses 1 charge, even a lit hand whose own flag is false. For example, main 50
		// usable with a lit off hand at 0 gives 49 and -1, and the clamp below returns the off
		// hand to 0.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable"))
				|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable"))) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") - 1);
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") - 1);
			}
			// The ray starts at the eye position and reaches 5 blocks along the view vector. It
			// tests block outline shapes and ignores fluids.
			distance = 5;
			// Store the position of the block the entity is looking at
			{
				// Each coordinate repeats the same ray cast, writes one field and syncs the
				// capability. Nothing between the casts moves the entity, so X, Y and Z describe
				// one block.
				double _setval = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f)
						.m_82549_(entity.m_20252_(1f).m_82490_(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_();
				// If the capability is absent, nothing is stored here, and the reads below fall
				// back to a new PlayerVariables instance.
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.X = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f)
						.m_82549_(entity.m_20252_(1f).m_82490_(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_();
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f)
						.m_82549_(entity.m_20252_(1f).m_82490_(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_();
				entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Placement needs the stored position to hold air or the light block already. When the
			// ray strikes a block, the position is that struck block, so a solid target fails this
			// test. A light block already there passes, so it is set again on each call while the
			// beam stays on it.
			if (world.m_8055_(BlockPos.m_274561_(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new AnotherflashlightmodModVariables.PlayerVariables()).X,
					entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Y,
					entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Z))
					.m_60734_() == Blocks.f_50016_
					|| world.m_8055_(BlockPos.m_274561_(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AnotherflashlightmodModVariables.PlayerVariables()).X,
							entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Y,
							entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Z))
							.m_60734_() == AnotherflashlightmodModBlocks.LIGHT_BLOCK.get()) {
				// The setter runs as queued server work and reads X, Y and Z when it runs, not
				// now, so it uses whatever position is stored by then. It also sets the block
				// without repeating the air check.
				AnotherflashlightmodMod.queueServerWork(1, () -> {
					BlockPos _bp = BlockPos.m_274561_(entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).X,
							entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Y,
							entity.getCapability(AnotherflashlightmodModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AnotherflashlightmodModVariables.PlayerVariables()).Z);
					// The new state starts from the light block's default state.
					BlockState _bs = AnotherflashlightmodModBlocks.LIGHT_BLOCK.get().m_49966_();
					// The state currently at the position supplies the property values to copy.
					BlockState _bso = world.m_8055_(_bp);
					// Carry over matching properties from the replaced block state
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						// Properties are matched by name. A property the light block lacks gives
						// null and is skipped, and a value the light block rejects throws and is
						// ignored, which leaves that property at its default.
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = (BlockState) _bs.m_61124_(_property, entry.getValue());
							} catch (Exception e) {
							}
					}
					// Flag 3 both updates neighbours and sends the change to clients.
					world.m_7731_(_bp, _bs, 3);
				});
			}
		}
		// Clamp the off-hand charge into 0..100 after draining, for example -1 becomes 0 and 130
		// becomes 100. Values inside the range are left alone.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") < 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", 0);
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") > 100) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", 100);
		}
		// The main hand gets the same clamp on its own charge.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") < 0) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", 0);
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ShakelightBattery") > 100) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ShakelightBattery", 100);
		}
		// A lit off-hand stack flagged unusable at the start of this call is replaced by a new
		// unlit stack of count 1. The new stack has no tag, so its charge reads 0 and its flag
		// reads false. For example, a charge of 1 drains to 0 in one call, and the swap happens on
		// the next call.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
						&& entity instanceof LivingEntity _entity)) {
			ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).m_41777_();
			_setstack.m_41764_(1);
			// Setting the hand slot replaces the stack, so later checks in this call see the unlit
			// stack.
			_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
			// For a player, the inventory is marked changed so the swap is recorded.
			if (_entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
		// The main hand gets the same swap after the off hand, with the same count of 1 and the
		// tags dropped.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_OFF.get())
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("IsShakelightUsable")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == AnotherflashlightmodModItems.SHAKELIGHT_ON.get()
						&& entity instanceof LivingEntity _entity)) {
			ItemStack _setstack = new ItemStack(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get()).m_41777_();
			_setstack.m_41764_(1);
			_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
	}
}
