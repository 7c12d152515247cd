/*
 * Copies the m_150109_ contents and three more fields from the old player to the new one during
 * restoreFrom. This happens only when the old player was in ModLevels.ARENA_LEVEL and the game
 * rule read into vanillaKeepInventoryOff is off. The injection runs at the head of restoreFrom,
 * before its own body.
 */
package ru.rennovik.immortal_bosses.mixins.common;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.rennovik.immortal_bosses.registry.ModLevels;

@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer {
    @Inject(method = "restoreFrom", at = @At("HEAD"))
    private void inventoryRestore(ServerPlayer oldPlayer, boolean keepEverything, CallbackInfo ci) {
        // The double cast through Object lets the mixin refer to itself as the ServerPlayer it is
        // applied to.
        ServerPlayer newPlayer = (ServerPlayer) (Object) this;
        Level level = oldPlayer.m_9236_();

        boolean vanillaKeepInventoryOff = !level.m_46469_().m_46207_(GameRules.f_46133_);

        // Both conditions are read from the old player's level, the one the player died in.
        if (vanillaKeepInventoryOff && level.m_46472_() == ModLevels.ARENA_LEVEL) {
            newPlayer.m_150109_().m_36006_(oldPlayer.m_150109_());
            newPlayer.f_36080_ = oldPlayer.f_36080_;
            newPlayer.f_36079_ = oldPlayer.f_36079_;
            newPlayer.f_36078_ = oldPlayer.f_36078_;
        }
    }
}
