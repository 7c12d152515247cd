/*
 * Mixin accessor: casting a ClientAdvancements instance to this interface returns its progress
 * field, the map from each Advancement to its AdvancementProgress.
 */
package ru.rennovik.immortal_bosses.mixins.client.accessor;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.multiplayer.ClientAdvancements;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientAdvancements.class)
public interface ClientAdvancementsAccessor {

    @Accessor("progress")
    Map<Advancement, AdvancementProgress> getProgressMap();
}
