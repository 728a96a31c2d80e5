package net.mcreator.anotherflashlightmod.item;

import net.mcreator.anotherflashlightmod.procedures.BatteryRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BatteryItem extends Item {
	public BatteryItem() {
		super(new Item.Properties());
	}

	/**
	 * The click is answered as taken, so the game does not pass it on to the other hand; the
	 * procedure itself looks at both hands.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		BatteryRightclickedProcedure.execute(entity);
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
