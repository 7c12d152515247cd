/*
 * Tracks, per player, one running fight against a TesseractEntity in three static maps keyed by
 * the player's UUID: a start value, a damage flag and the boss's UUID. startFight fills all three
 * maps. markDamage only changes players who are already fighting. endFight and endAllFightsForBoss
 * remove a player from all three maps together, so the maps hold the same keys.
 */
package ru.rennovik.immortal_bosses.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;

public class TesseractFightManager {
    private static final Map<UUID, Long> fightStartTimes = new HashMap<>();
    /**
     * False when a fight starts and set to true by markDamage; the player's entry is removed when
     * the fight ends.
     */
    private static final Map<UUID, Boolean> tookDamage = new HashMap<>();
    private static final Map<UUID, UUID> fightBosses = new HashMap<>();

    /**
     * Calling this again for the same player restarts the fight: it overwrites the start value,
     * resets the damage flag to false and rebinds the player to the new boss.
     */
    public static void startFight(ServerPlayer player, TesseractEntity boss) {
        UUID uuid = player.m_20148_();
        fightStartTimes.put(uuid, player.m_9236_().m_46467_());
        tookDamage.put(uuid, false);
        fightBosses.put(uuid, boss.m_20148_());
    }

    /**
     * A player with no fight gets no entry, so stray damage cannot create a half-filled record.
     */
    public static void markDamage(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        if (fightStartTimes.containsKey(uuid)) {
            tookDamage.put(uuid, true);
        }
    }

    public static boolean isFighting(ServerPlayer player) {
        return fightStartTimes.containsKey(player.m_20148_());
    }

    public static boolean hasTakenDamage(ServerPlayer player) {
        // Defaults to true, so a player with no fight counts as having taken damage and a
        // no-damage check fails for them.
        return tookDamage.getOrDefault(player.m_20148_(), true);
    }

    public static long getFightStartTime(ServerPlayer player) {
        // Returns -1 when the player has no fight.
        return fightStartTimes.getOrDefault(player.m_20148_(), -1L);
    }

    public static void endFight(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        fightStartTimes.remove(uuid);
        tookDamage.remove(uuid);
        fightBosses.remove(uuid);
    }

    public static void endAllFightsForBoss(TesseractEntity boss) {
        // Clears only the fights against the boss passed; fights against another boss go on
        fightBosses.entrySet().removeIf(fight -> {
            if (!fight.getValue().equals(boss.m_20148_())) return false;
            // Removing from the other two maps inside removeIf is allowed because only fightBosses
            // is being iterated.
            fightStartTimes.remove(fight.getKey());
            tookDamage.remove(fight.getKey());
            return true;
        });
    }
}
