// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 1.20.1).
package net.minecraftforge.fml.config;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER; public String extension() { return name().toLowerCase(java.util.Locale.ROOT); } }
    private final Type type; private final ForgeConfigSpec spec; private final String modId, fileName;
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this.type = type; this.spec = spec; this.modId = modId; fileName = modId + "-" + type.extension() + ".toml"; }
    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getModId() { return modId; }
    public String getFileName() { return fileName; }
    public void load(Path configDir) { spec.load(configDir.resolve(fileName)); }
}
