// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1).
package net.minecraft.world.item.crafting;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of()); // EMPTY
    private final List<ItemStack> items;
    public Ingredient(List<ItemStack> items) { this.items = items; }
    /**
     * An empty ingredient matches nothing here, whereas in Minecraft it matches an empty stack.
     */
    public boolean test(ItemStack s) { for (ItemStack i : items) if (s != null && s.m_150930_(i.m_41720_())) return true; return false; }
}
