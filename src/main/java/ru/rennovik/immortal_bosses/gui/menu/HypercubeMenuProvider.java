/*
 * Menu provider for the hypercube: gives a fixed literal title and builds a HypercubeMenu from the
 * opening player's inventory, leaving the player argument unused.
 */
package ru.rennovik.immortal_bosses.gui.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class HypercubeMenuProvider implements MenuProvider {

	@Override
	public Component m_5446_() {
		return Component.m_237113_("Гиперкуб");
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player player) {
		return new HypercubeMenu(windowId, playerInventory);
	}
}
