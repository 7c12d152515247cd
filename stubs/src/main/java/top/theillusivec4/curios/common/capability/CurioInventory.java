// Stand-in for Curios' curio inventory of an entity (top.theillusivec4.curios.common.capability, Curios 5 for Minecraft 1.20.1).
package top.theillusivec4.curios.common.capability;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
/**
 * Slot types and counts are fixed here, where Curios builds them from its slot definitions.
 */
public class CurioInventory implements ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
    // Every wearer gets the slot types Enigmatic Legacy's curios use.
    public CurioInventory() {
        curios.put("spellstone", new Stacks(1)); curios.put("ring", new Stacks(2)); curios.put("charm", new Stacks(1));
        curios.put("scroll", new Stacks(1)); curios.put("necklace", new Stacks(1)); curios.put("back", new Stacks(1));
    }
    public Map<String, ICurioStacksHandler> getCurios() { return curios; }
    public static class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
        private final ItemStack[] stacks;
        public Stacks(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }
        public IDynamicStackHandler getStacks() { return this; }
        public int getSlots() { return stacks.length; }
        public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
        public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    }
}
