// Stand-in for Minecraft's ItemStack: an item, a count and a tag made on demand; a stack of none holds air.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.AIR);
	public static final ItemStack EMPTY = f_41583_;
	private final Item item;
	private int count = 1;
	private CompoundTag tag;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item m_41720_() {
		return count <= 0 ? Items.AIR : item;
	}

	public Item getItem() {
		return m_41720_();
	}

	public int m_41613_() {
		return count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void setCount(int count) {
		m_41764_(count);
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public CompoundTag getOrCreateTag() {
		return m_41784_();
	}

	public CompoundTag getTag() {
		return tag;
	}

	/**
	 * Copying an empty stack makes a new stack here, unlike Minecraft, which hands back EMPTY
	 * itself.
	 */
	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public ItemStack copy() {
		return m_41777_();
	}
}
