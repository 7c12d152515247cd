// Stand-in for net.minecraft.world.level.biome.MobSpawnSettings (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
public class MobSpawnSettings {
  public static class Builder { public MobSpawnSettings m_48381_() { return new MobSpawnSettings(); } } // build
}
