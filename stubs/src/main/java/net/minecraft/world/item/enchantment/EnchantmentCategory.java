// Stand-in for net.minecraft.world.item.enchantment.EnchantmentCategory (Minecraft 1.20.1).
package net.minecraft.world.item.enchantment;
import net.minecraft.world.item.*;
/**
 * Holds only two of the game's categories.
 */
public enum EnchantmentCategory {
    WEAPON { public boolean canEnchant(Item i) { return i instanceof SwordItem; } },
    BREAKABLE { public boolean canEnchant(Item i) { return i.canBeDepleted(); } };
    public abstract boolean canEnchant(Item item);
}
