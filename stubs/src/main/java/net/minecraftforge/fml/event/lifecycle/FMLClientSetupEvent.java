// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 1.20.1); work enqueued runs at once.
package net.minecraftforge.fml.event.lifecycle;
import net.minecraftforge.eventbus.api.Event;
public class FMLClientSetupEvent extends Event {
}
