// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft 1.20.1).
package net.minecraft.world.inventory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
/**
 * Its constructor takes no feature flags, unlike the game's.
 */
public class MenuType<T extends AbstractContainerMenu> {
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory);
        default T create(int id, Inventory inventory, FriendlyByteBuf buf) { return create(id, inventory); }
    }
    private final MenuSupplier<T> factory;
    public MenuType(MenuSupplier<T> factory) { this.factory = factory; }
    public T create(int id, Inventory inventory, FriendlyByteBuf buf) { return factory.create(id, inventory, buf); } // Forge IForgeMenuType
}
