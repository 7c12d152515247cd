/*
 * Mixin accessor: casting a BossHealthOverlay to this interface gives access to its events map of
 * BossEvent by UUID.
 */
package ru.rennovik.immortal_bosses.mixins.client;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.world.BossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BossHealthOverlay.class)
public interface BossHealthOverlayAccessor {
    @Accessor("events")
    Map<UUID, BossEvent> getEvents();
}
