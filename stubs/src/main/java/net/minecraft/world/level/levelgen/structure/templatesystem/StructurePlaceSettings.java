// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.structure.templatesystem;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
public class StructurePlaceSettings {
  public Rotation rotation = Rotation.NONE; public Mirror mirror = Mirror.NONE; public boolean ignoreEntities, keepLiquids = true;
  public StructurePlaceSettings m_74379_(Rotation r) { rotation = r; return this; } // setRotation
  public StructurePlaceSettings m_74377_(Mirror m) { mirror = m; return this; } // setMirror
  public StructurePlaceSettings m_74392_(boolean v) { ignoreEntities = v; return this; } // setIgnoreEntities
  public StructurePlaceSettings m_163782_(boolean v) { keepLiquids = v; return this; } // setKeepLiquids
}
