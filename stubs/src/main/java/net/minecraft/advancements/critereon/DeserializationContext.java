// Stand-in for net.minecraft.advancements.critereon.DeserializationContext (Minecraft 1.20.1).
package net.minecraft.advancements.critereon;
import net.minecraft.resources.ResourceLocation;
public class DeserializationContext {
    /**
     * Drops the id, which the game's context keeps.
     */
    public DeserializationContext(ResourceLocation id) { }
}
