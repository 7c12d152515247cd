/*
 * Slotless menu that turns button clicks into portal choices for the HypercubeItem the player
 * holds. The constructor takes the item from the selected hotbar slot, else the offhand. A button
 * id indexes Portal.values(), and a valid click calls the item, then closes the menu. The menu
 * stays valid only while either hand holds a HypercubeItem.
 */
package ru.rennovik.immortal_bosses.gui.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import ru.rennovik.immortal_bosses.enums.Portal;
import ru.rennovik.immortal_bosses.items.HypercubeItem;
import ru.rennovik.immortal_bosses.registry.ModMenuTypes;

public class HypercubeMenu extends AbstractContainerMenu {

	private HypercubeItem hypercubeItem;
	private final Player player;

	public HypercubeMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
		this(containerId, inv);
	}

	public HypercubeMenu(int windowId, Inventory playerInventory) {
		super(ModMenuTypes.HYPERCUBE_MENU.get(), windowId);
		// If neither hand holds a HypercubeItem, hypercubeItem stays null and every button is
		// rejected.
		if (playerInventory.m_36056_().m_41720_() instanceof HypercubeItem hypercubeItem)
			this.hypercubeItem = hypercubeItem;
		else if (playerInventory.f_35978_.m_21206_().m_41720_() instanceof HypercubeItem hypercubeItem)
			this.hypercubeItem = hypercubeItem;
		this.player = playerInventory.f_35978_;
	}

	@Override
	public ItemStack m_7648_(Player player, int i) {
		// With no slots, shift-clicking never moves anything.
		return ItemStack.f_41583_;
	}

	@Override
	public boolean m_6875_(Player player) {
		return player.m_21205_().m_41720_() instanceof HypercubeItem ||
			player.m_21206_().m_41720_() instanceof HypercubeItem;
	}

	@Override
	public boolean m_6366_(Player player, int id) {
		Portal[] portals = Portal.values();
		// Ids 0-3 map to MEADOW, NETHER, ENDER and HYPERSPACE; 4 or a negative id is refused.
		if (id < 0 || id >= portals.length || hypercubeItem == null) {
			return false;
		}

		Portal selectedPortal = portals[id];
		hypercubeItem.onClickPortal(player, selectedPortal);

		player.m_6915_();

		return true;
	}
}
