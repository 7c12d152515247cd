// Stand-in for com.aizistral.enigmaticlegacy.registries.EnigmaticItems (Enigmatic Legacy for Minecraft 1.20.1).
package com.aizistral.enigmaticlegacy.registries;
import com.aizistral.enigmaticlegacy.items.TheCube;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
public class EnigmaticItems {
    public static final TheCube THE_CUBE = register("the_cube", new TheCube());
    public static final Item ENIGMATIC_ITEM = register("enigmatic_item", new Item(new Item.Properties()));
    private static <T extends Item> T register(String id, T item) { BuiltInRegistries.ITEM.register(new ResourceLocation("enigmaticlegacy", id), item); return item; }
}
