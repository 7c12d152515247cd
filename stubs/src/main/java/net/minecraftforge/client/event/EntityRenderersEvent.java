// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent (Forge 1.20.1).
package net.minecraftforge.client.event;
import net.minecraftforge.eventbus.api.Event;
public abstract class EntityRenderersEvent extends Event {
    /**
     * Lacks Forge's methods for registering renderers.
     */
    public static class RegisterRenderers extends EntityRenderersEvent {}
}
