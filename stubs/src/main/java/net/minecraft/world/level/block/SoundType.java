// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1).
package net.minecraft.world.level.block;
public class SoundType {
  /**
   * Volume and pitch are ignored.
   */
  public SoundType(float volume, float pitch) { }
  public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
}
