// Stand-in for net.minecraft.world.level.biome.AmbientMoodSettings (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
/**
 * The sound is a plain id string here, not a sound event holder.
 */
public record AmbientMoodSettings(String soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset) {
  public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings("minecraft:ambient.cave", 6000, 8, 2.0D); // LEGACY_CAVE_SETTINGS
}
