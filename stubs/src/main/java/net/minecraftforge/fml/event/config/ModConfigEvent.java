// Stand-in for net.minecraftforge.fml.event.config.ModConfigEvent (Forge 1.20.1).
package net.minecraftforge.fml.event.config;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;
public class ModConfigEvent extends Event {
    /**
     * The config is dropped, where Forge offers getConfig().
     */
    ModConfigEvent(ModConfig config) { }
    public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { super(c); } }
}
