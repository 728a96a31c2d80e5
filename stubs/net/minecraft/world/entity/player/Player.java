// Stand-in for Minecraft's Player: its hands are the selected slot and the off-hand slot of its inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final InventoryMenu f_36095_ = new InventoryMenu();
	private final Inventory inventory = new Inventory();

	public Player(Level level, double x, double y, double z) {
		// Eye height is fixed at 1.62, the standing value; the game lowers it when sneaking or
		// swimming.
		super(level, x, y, z, 1.62);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Inventory getInventory() {
		return m_150109_();
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : inventory.offhand;
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items[inventory.selected] = stack;
		else
			inventory.offhand = stack;
	}
}
