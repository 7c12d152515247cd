// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiManager (Minecraft 1.20.1): a level's points of interest by position.
package net.minecraft.world.entity.ai.village.poi;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
public class PoiManager {
  public final Map<BlockPos, Holder<PoiType>> records = new LinkedHashMap<>();
  public void m_217919_(BlockPos pos, Holder<PoiType> type) { records.put(pos.m_7949_(), type); } // add
  public void m_27079_(BlockPos pos) { records.remove(pos); } // remove
}
