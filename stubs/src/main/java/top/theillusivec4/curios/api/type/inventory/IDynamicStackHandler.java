// Stand-in for top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler (Curios 5 for Minecraft 1.20.1).
package top.theillusivec4.curios.api.type.inventory;
import net.minecraft.world.item.ItemStack;
/**
 * Unlike Curios' interface, this one does not extend Forge's IItemHandlerModifiable.
 */
public interface IDynamicStackHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
}
