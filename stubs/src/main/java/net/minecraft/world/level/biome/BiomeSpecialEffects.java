// Stand-in for net.minecraft.world.level.biome.BiomeSpecialEffects (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
public class BiomeSpecialEffects {
  public int fogColor, waterColor, waterFogColor, skyColor; public AmbientMoodSettings moodSound;
  public static class Builder {
    private final BiomeSpecialEffects e = new BiomeSpecialEffects();
    public Builder m_48034_(int c) { e.waterColor = c; return this; } // waterColor
    public Builder m_48037_(int c) { e.waterFogColor = c; return this; } // waterFogColor
    public Builder m_48019_(int c) { e.fogColor = c; return this; } // fogColor
    public Builder m_48040_(int c) { e.skyColor = c; return this; } // skyColor
    public Builder m_48027_(AmbientMoodSettings m) { e.moodSound = m; return this; } // ambientMoodSound
    /**
     * Unset colours stay 0 here; Minecraft's build throws when a colour is missing.
     */
    public BiomeSpecialEffects m_48018_() { return e; } // build
  }
}
