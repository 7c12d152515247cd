/*
 * After the server respawns a player who died in the arena level, moves the new player back into
 * that level at a fixed position. The injection runs at the return of PlayerList.respawn and reads
 * the new ServerPlayer from the callback. It checks the old player's level rather than the new
 * one, because the new player may already have been placed elsewhere.
 */
package ru.rennovik.immortal_bosses.mixins.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.rennovik.immortal_bosses.registry.ModLevels;

@Mixin(PlayerList.class)
public class MixinPlayerList {

    /**
     * Fixed arena spawn point, used for every arena respawn regardless of any other spawn
     * location.
     */
    private static final BlockPos ARENA_SPAWN_POS = new BlockPos(6, 104, 11);

    @Inject(method = "respawn", at = @At("RETURN"))
    private void forceSpawnInArena(ServerPlayer oldPlayer, boolean keepEverything, CallbackInfoReturnable<ServerPlayer> cir) {
        ServerPlayer newPlayer = cir.getReturnValue();

        if (oldPlayer.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) {

            // A null result here leaves the normal respawn position in place.
            ServerLevel targetLevel = newPlayer.m_9236_().m_7654_().m_129880_(ModLevels.ARENA_LEVEL);

            if (targetLevel != null) {
                Vec3 spawnVec = Vec3.m_82539_(ARENA_SPAWN_POS);

                // teleportTo moves the player between levels itself when they differ.
                newPlayer.m_8999_(targetLevel, spawnVec.f_82479_, spawnVec.f_82480_, spawnVec.f_82481_, newPlayer.m_146908_(), newPlayer.m_146909_());
            }
        }
    }
}
