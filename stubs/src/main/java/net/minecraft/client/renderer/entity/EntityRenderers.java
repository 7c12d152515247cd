// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers (Minecraft 1.20.1).
package net.minecraft.client.renderer.entity;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); } // register
    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> out = new LinkedHashMap<>();
        // Provider exceptions pass through unwrapped; the game wraps them, naming the type.
        PROVIDERS.forEach((type, p) -> out.put(type, p.m_174009_(context)));
        return out;
    }
}
