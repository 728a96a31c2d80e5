// Stand-in for Minecraft's LivingEntity: an entity with a main hand and an off hand.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(Level level, double x, double y, double z, double eyeHeight) {
		super(level, x, y, z, eyeHeight);
	}

	/**
	 * Abstract here, where Minecraft's LivingEntity reads the hand from its equipment slots.
	 */
	public abstract ItemStack m_21120_(InteractionHand hand);

	public abstract void m_21008_(InteractionHand hand, ItemStack stack);

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	public ItemStack getOffhandItem() {
		return m_21206_();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		m_21008_(hand, stack);
	}
}
