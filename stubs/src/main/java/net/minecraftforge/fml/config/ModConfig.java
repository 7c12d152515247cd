// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 1.20.1).
package net.minecraftforge.fml.config;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
public class ModConfig {
    /**
     * Only COMMON here, while Forge also has CLIENT and SERVER.
     */
    public enum Type { COMMON; public String extension() { return name().toLowerCase(java.util.Locale.ROOT); } }
    private final ForgeConfigSpec spec; private final String fileName;
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this.spec = spec; fileName = modId + "-" + type.extension() + ".toml"; }
    public String getFileName() { return fileName; }
    public void load(Path configDir) { spec.load(configDir.resolve(fileName)); }
}
