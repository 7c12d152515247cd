/*
 * Checks whether a server player has completed an advancement, looked up by id through the
 * player's server.
 */
package ru.rennovik.immortal_bosses.utils;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class AdvancementUtil {

  public static boolean hasAdvancement(ServerPlayer player, ResourceLocation advancementId) {
    Advancement advancement = player.m_20194_().m_129889_().m_136041_(advancementId);
    // An id the server does not know yields false, not an exception.
    if (advancement == null) {
      return false;
    }
    AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
    return progress.m_8193_();
  }

}
