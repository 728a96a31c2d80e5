/*
 * The lit shakelight. It shows the same charge bar on hover, a click runs the switch-off
 * procedure, and while it sits in an inventory a tick procedure of its own drains the charge,
 * lights the block looked at and switches the item off once the charge is used up.
 */
package net.mcreator.anotherflashlightmod.item;

import java.util.List;

import net.mcreator.anotherflashlightmod.procedures.ShakelightONItemInInventoryTickProcedure;
import net.mcreator.anotherflashlightmod.procedures.ShakelightONRightclickedProcedure;
import net.mcreator.anotherflashlightmod.procedures.ShakelightSpecialInformationProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShakelightONItem extends Item {
	public ShakelightONItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237113_(ShakelightSpecialInformationProcedure.execute(itemstack)));
	}

	/**
	 * The click is answered as taken, so the game does not pass it on to the other hand; the
	 * procedure itself looks at both hands.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Switching off keeps the charge: a lit shakelight set to 42 is unlit and still holds 42
		// after the click.
		ShakelightONRightclickedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
		return InteractionResultHolder.m_19090_(itemstack);
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Each tick drains one unit of ShakelightBattery, so 20 becomes 17 after three ticks.
		// ShakelightTest finds the item unlit 18 ticks later, on both the server and the client.
		ShakelightONItemInInventoryTickProcedure.execute(world, entity);
	}
}
