/*
 * Places the mod's structure templates and clears space with explosion effects on a server level.
 * placeArena and placeCube load a template from the "immortal_bosses" namespace through
 * placeStructure. placeCube then sets off an explosion near the cube's centre. clearCube sets a
 * box of blocks to air and then sets off the same explosion. placeStructureOnce is a separate
 * entry point with its own settings and a log line. None of these methods checks whether the
 * template exists or whether the area is occupied.
 */
package ru.rennovik.immortal_bosses.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import ru.rennovik.immortal_bosses.ImmortalBosses;

public class Placer {

  public static void placeArena(ServerLevel level, BlockPos pos) {
    placeStructure(level, pos, "arena");
  }

  public static void placeCube(ServerLevel level, BlockPos pos) {
    placeStructure(level, pos, "cube");
    
    // Создаём взрыв недалеко от центра куба
    BlockPos centerPos = pos.m_7918_(4, 4, 4); // центр куба 8x8x8
    
    // ExplosionInteraction.NONE gives the explosion effect and its damage to entities without
    // destroying blocks, so the placed cube stays intact.
    level.m_254849_(
        null,                           // entity = null (нет источника)
        centerPos.m_123341_(),          // x
        centerPos.m_123342_(),          // y
        centerPos.m_123343_(),          // z
        10.0f,                          // radius (сила взрыва)
        Level.ExplosionInteraction.NONE // режим взаимодействия с блоками
    );
  }

  /**
   * The box from pos to pos plus 8 is inclusive on every axis, so this clears 9 blocks per side,
   * 729 in all, one more than the 8x8x8 cube per axis.
   */
  public static void clearCube(ServerLevel level, BlockPos pos) {
    // Очищаем территорию куба
    clearArea(level, pos, pos.m_7918_(8, 8, 8));
    
    // Создаём взрыв недалеко от центра очищенного куба
    BlockPos centerPos = pos.m_7918_(4, 4, 4);
    
    // Runs after the clearing, so the explosion happens in empty space and breaks no blocks.
    level.m_254849_(
        null,
        centerPos.m_123341_(),
        centerPos.m_123342_(),
        centerPos.m_123343_(),
        10.0f,
        Level.ExplosionInteraction.NONE
    );
  }

  /**
   * Corners are put into order first, so the two positions may be passed in either order.
   */
  private static void clearArea(ServerLevel level, BlockPos from, BlockPos to) {
    int minX = Math.min(from.m_123341_(), to.m_123341_());
    int minY = Math.min(from.m_123342_(), to.m_123342_());
    int minZ = Math.min(from.m_123343_(), to.m_123343_());
    int maxX = Math.max(from.m_123341_(), to.m_123341_());
    int maxY = Math.max(from.m_123342_(), to.m_123342_());
    int maxZ = Math.max(from.m_123343_(), to.m_123343_());

    for (int x = minX; x <= maxX; x++) {
      for (int y = minY; y <= maxY; y++) {
        for (int z = minZ; z <= maxZ; z++) {
          BlockPos pos = new BlockPos(x, y, z);
          // Flag 3 combines the neighbour-update and send-to-client flags, so each removal reaches
          // clients and updates adjacent blocks, one block at a time.
          level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
      }
    }
  }

  private static void placeStructure(ServerLevel level, BlockPos pos, String structureName) {
    StructureTemplateManager templateManager = level.m_215082_();
    
    // The template name is resolved in the mod's namespace, so only templates shipped under
    // "immortal_bosses" are found.
    ResourceLocation structureLocation = new ResourceLocation("immortal_bosses", structureName);
    StructureTemplate template = templateManager.m_230359_(structureLocation);
    
    StructurePlaceSettings settings = new StructurePlaceSettings()
        .m_74379_(Rotation.NONE)
        .m_74377_(Mirror.NONE)
        .m_74392_(false);
    
    // pos is passed as both positions with no rotation or mirroring, so the template is placed
    // unturned from that corner. Flag 2 sends changes to clients without neighbour updates.
    template.m_230328_(level, pos, pos, settings, level.m_213780_(), 2);
  }
  
  public static void placeStructureOnce(ServerLevel level, String structureName, BlockPos pos) {
    // Returns without placing anything when the level's m_5776_ check is true.
    if (level.m_5776_()) return;
    
    ResourceLocation structureLocation = new ResourceLocation("immortal_bosses", structureName);
    StructureTemplateManager manager = level.m_215082_();
    StructureTemplate template = manager.m_230359_(structureLocation);
    
    // Unlike placeStructure, this also sets m_163782_ to false before the rotation and mirror
    // settings.
    StructurePlaceSettings settings = new StructurePlaceSettings()
        .m_74392_(false)
        .m_163782_(false)
        .m_74379_(Rotation.NONE)
        .m_74377_(Mirror.NONE);
    
    template.m_230328_(level, pos, pos, settings, level.m_213780_(), 2);
    // Logs the location and position after every placement it makes.
    ImmortalBosses.LOGGER.info("Placed structure {} at {}", structureLocation, pos);
  }
  
}
