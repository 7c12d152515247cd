// Stand-in for net.minecraft.world.level.biome.BiomeGenerationSettings (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
public class BiomeGenerationSettings {
  public static class Builder {
    public Builder(HolderGetter<PlacedFeature> features, HolderGetter<ConfiguredWorldCarver<?>> carvers) {}
    /**
     * Always returns empty settings, and the constructor ignores both lookups; Minecraft builds
     * from added features and carvers.
     */
    public BiomeGenerationSettings m_255380_() { return new BiomeGenerationSettings(); } // build
  }
}
