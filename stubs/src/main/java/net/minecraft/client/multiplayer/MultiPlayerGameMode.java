// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (Minecraft 1.20.1).
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
public class MultiPlayerGameMode {
    public Player serverPlayer; // host: the server-side player the client acts for
    // handleInventoryButtonClick: the server menu with this id gets clickMenuButton
    public void m_105208_(int containerId, int buttonId) {
        if (serverPlayer == null) return;
        AbstractContainerMenu menu = serverPlayer.f_36096_;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(serverPlayer)) menu.m_6366_(serverPlayer, buttonId);
    }
}
