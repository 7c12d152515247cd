// Stand-in for net.minecraftforge.event.BuildCreativeModeTabContentsEvent (Forge 1.20.1): collects the stacks added to one tab.
package net.minecraftforge.event;
import java.util.*;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab; private final List<ItemStack> entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) { this.tab = tab; }
    public CreativeModeTab getTab() { return tab; }
    /**
     * A plain list with no tab visibility, unlike Forge's map from stack to visibility.
     */
    public List<ItemStack> getEntries() { return entries; }
    public void accept(ItemStack stack) { entries.add(stack); }
}
