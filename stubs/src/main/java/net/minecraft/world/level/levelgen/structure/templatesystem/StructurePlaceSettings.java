// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.structure.templatesystem;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
/**
 * Each setter drops its value; Minecraft's store them.
 */
public class StructurePlaceSettings {
  public StructurePlaceSettings m_74379_(Rotation r) { return this; } // setRotation
  public StructurePlaceSettings m_74377_(Mirror m) { return this; } // setMirror
  public StructurePlaceSettings m_74392_(boolean v) { return this; } // setIgnoreEntities
  public StructurePlaceSettings m_163782_(boolean v) { return this; } // setKeepLiquids
}
