// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 1.20.1).
package net.minecraftforge.fml;
import java.nio.file.Path;
import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId = "minecraft";
    public final List<ModConfig> configs = new ArrayList<>();
    public static ModLoadingContext get() { return INSTANCE; }
    public void setActiveModId(String modId) { activeModId = modId; }
    /**
     * The id is whatever setActiveModId last set, minecraft before any, where Forge uses the
     * loading mod's container.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, activeModId)); }
    // Host: reads (or writes with defaults) each config file, then posts ModConfigEvent.Loading on the mod bus.
    public void loadConfigs(Path configDir) {
        for (ModConfig c : configs) { c.load(configDir); FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(c)); }
    }
}
