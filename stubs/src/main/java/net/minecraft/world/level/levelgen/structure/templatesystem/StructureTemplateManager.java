// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
public class StructureTemplateManager {
  public final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();
  /**
   * Unknown ids get a blank template; Minecraft first tries to load one.
   */
  public StructureTemplate m_230359_(ResourceLocation id) { return templates.computeIfAbsent(id, k -> new StructureTemplate()); } // getOrCreate
}
