// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Forge 1.20.1).
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    /**
     * One bus for all mods, where Forge has one per mod.
     */
    private final IEventBus modEventBus = new EventBus("mod");
    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public IEventBus getModEventBus() { return modEventBus; }
}
