// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft 1.20.1).
package net.minecraft.client.renderer.entity;
import net.minecraft.world.entity.Entity;
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create
    /**
     * Empty, unlike the game's context.
     */
    class Context {}
}
