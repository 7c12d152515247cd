// Stand-in for net.minecraftforge.common.data.ExistingFileHelper (Forge 1.20.1): answers from the mod's resources folder.
package net.minecraftforge.common.data;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class ExistingFileHelper {
    private final Path resources; private final boolean enabled; private final Set<String> generated = new HashSet<>();
    // resources: the folder holding assets/ and data/ (src/main/resources). When not enabled every lookup answers true.
    public ExistingFileHelper(Path resources, boolean enabled) { this.resources = resources; this.enabled = enabled; }
    private static String key(ResourceLocation loc, String packFolder, String prefix, String suffix) {
        return packFolder + "/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
    }
    // packFolder "assets" or "data"; prefix e.g. "models", "textures", "sounds"; suffix e.g. ".json", ".png", ".ogg".
    // Vanilla's own resources (namespace minecraft) are not in this stand-in and count as existing.
    public boolean exists(ResourceLocation loc, String packFolder, String prefix, String suffix) {
        if (!enabled || loc.m_135827_().equals("minecraft")) return true;
        String k = key(loc, packFolder, prefix, suffix);
        return generated.contains(k) || Files.exists(resources.resolve(k));
    }
    public void trackGenerated(ResourceLocation loc, String packFolder, String prefix, String suffix) { generated.add(key(loc, packFolder, prefix, suffix)); }
}
