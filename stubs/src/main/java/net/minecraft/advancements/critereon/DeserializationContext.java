// Stand-in for net.minecraft.advancements.critereon.DeserializationContext (Minecraft 1.20.1).
package net.minecraft.advancements.critereon;
import net.minecraft.resources.ResourceLocation;
public class DeserializationContext {
    private final ResourceLocation id;
    public DeserializationContext(ResourceLocation id) { this.id = id; }
}
