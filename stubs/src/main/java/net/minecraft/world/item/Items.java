// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1).
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public class Items {
    /**
     * AIR is a plain Item here; the game uses AirItem.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties())); // AIR
    public static final Item f_42522_ = register("compass", new Item(new Item.Properties())); // COMPASS
    private static Item register(String id, Item item) { BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", id), item); return item; }
}
