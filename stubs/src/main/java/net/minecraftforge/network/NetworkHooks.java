// Stand-in for net.minecraftforge.network.NetworkHooks (Forge 1.20.1): opens the server menu and, in this JVM, the client menu and screen.
package net.minecraftforge.network;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
public class NetworkHooks {
    private static int containerCounter;
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) { openScreen(player, containerSupplier, buf -> {}); }
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter shared by every player, where Forge takes the next id from each player's own
        // counter; the wrap from 100 back to 1 is the same.
        containerCounter = containerCounter % 100 + 1;
        int windowId = containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        // Only sets the open menu, unlike Forge, which also calls initMenu and posts
        // PlayerContainerEvent.Open.
        player.f_36096_ = menu;
        Component title = containerSupplier.m_5446_();
        Minecraft mc = Minecraft.m_91087_();
        Player local = mc == null ? null : mc.f_91074_;
        if (local == null || !local.m_20148_().equals(player.m_20148_())) return;
        MenuType<?> type = menu.getType();
        AbstractContainerMenu clientMenu = type.create(windowId, local.m_150109_(), extraData);
        if (clientMenu == null) return;
        local.f_36096_ = clientMenu;
        Screen screen = MenuScreens.create(type, clientMenu, local.m_150109_(), title);
        if (screen != null) mc.setScreen(screen);
    }
}
