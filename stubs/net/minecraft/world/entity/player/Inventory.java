// Stand-in for Minecraft's Inventory: 36 slots, the selected one, and the off-hand slot (numbered 36 here).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	public ItemStack offhand = ItemStack.f_41583_;
	public int selected;
	private int timesChanged;

	public Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack getItem(int slot) {
		return slot < items.length ? items[slot] : offhand;
	}

	/**
	 * Takes up to maxCount matching items out of the slots, the off hand last, and answers how many
	 * it took. The crafting grid is not searched: the host never puts anything in it.
	 */
	public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int taken = 0;
		for (int slot = 0; slot <= items.length; slot++) {
			ItemStack stack = getItem(slot);
			if (stack.m_41720_() != Items.AIR && predicate.test(stack)) {
				int count = Math.min(stack.m_41613_(), maxCount - taken);
				stack.m_41764_(stack.m_41613_() - count);
				taken += count;
			}
		}
		return taken;
	}

	public void m_6596_() {
		timesChanged++;
	}

	public void setChanged() {
		m_6596_();
	}
}
