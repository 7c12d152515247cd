/*
 * Sends voice-line packets to a single player in response to game milestones. Most lines are gated
 * by per-player GameFlags through playVoiceOnce, so each of those plays at most once per player.
 * The boss-fight, victory and low-health lines carry no flag and are sent on every call. The
 * public static hooks take the player as an argument, while arena entry is picked up here from the
 * dimension-change event.
 */
package ru.rennovik.immortal_bosses.handlers;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.flags.GameFlags;
import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.ctx.PacketHandler;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AudioHandler {

    private static final String JOIN_ARENA_COUNT = "ImmortalBosses_ArenaEntryCount";

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ResourceKey<Level> toDim = event.getTo();
        ResourceKey<Level> arenaDim = ModLevels.ARENA_LEVEL;

        // Only arrivals in the arena count. The first arrival plays VOICE4, the second plays
        // VOICE12, and later arrivals play nothing because both flags are then set.
        if (!toDim.equals(arenaDim)) return;

        if (!GameFlags.ENTERED_ARCHITECT_DIM_FIRST.isSet(player)) {
            playVoiceOnce(player, GameFlags.ENTERED_ARCHITECT_DIM_FIRST, ModSounds.VoiceActing.VOICE4);
        } else if (!GameFlags.ENTERED_ARCHITECT_DIM_SECOND.isSet(player)){
            playVoiceOnce(player, GameFlags.ENTERED_ARCHITECT_DIM_SECOND, ModSounds.VoiceActing.VOICE12);

        }

    }

    public static void onSummoningBoss(ServerPlayer player) {
        if (!GameFlags.BOSS_SPAWNED.isSet(player))
            playVoiceOnce(player, GameFlags.BOSS_SPAWNED, ModSounds.VoiceActing.VOICE5);
    }

    public static void onCreatePortalPainting(ServerPlayer player) {
        // The flag is checked now and again inside playVoiceOnce when the delayed task runs 30
        // TimeableManager units later. Two clicks within that window queue two tasks, but only the
        // first plays VOICE6.
        if (!GameFlags.CREATED_PAINTING.isSet(player))
            TimeableManager.postDelayed(() -> playVoiceOnce(player, GameFlags.CREATED_PAINTING, ModSounds.VoiceActing.VOICE6), 30);
    }

    /**
     * No flag guards this, so each call sends VOICE7 again.
     */
    public static void afterTenSecBossFight(ServerPlayer player) {
        PacketHandler.sendPacketToPlayer(player, new C_VoicePacket(ModSounds.VoiceActing.VOICE7));
    }

    public static void onPlayerWinBoss(ServerPlayer player) {
        PacketHandler.sendPacketToPlayer(player, new C_VoicePacket(ModSounds.VoiceActing.VOICE8));
        // VOICE8 is sent at once. VOICE10 follows after a delay of 200, but only if the player's
        // level is still the arena when the task runs, so leaving first skips it.
        TimeableManager.postDelayed(() -> {
            if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL)
                PacketHandler.sendPacketToPlayer(player, new C_VoicePacket(ModSounds.VoiceActing.VOICE10));
        }, 200);
    }

    public static void onReceivedNonEuclideanCube(ServerPlayer player) {
        if (!GameFlags.OBTAINED_NON_EUCLIDEAN_CUBE.isSet(player))
            playVoiceOnce(player, GameFlags.OBTAINED_NON_EUCLIDEAN_CUBE, ModSounds.VoiceActing.VOICE9);
    }

    public static void onAllItemsBought(ServerPlayer player) {
    }

    public static void onPlayerLessHalfHealth(ServerPlayer player) {
        PacketHandler.sendPacketToPlayer(player, new C_VoicePacket(ModSounds.VoiceActing.VOICE13));
    }

    /**
     * The flag is set before the packet goes out. The check is repeated here so that delayed
     * callers, which checked earlier, still play at most once.
     */
    private static void playVoiceOnce(ServerPlayer player, GameFlags flag, ModSounds.VoiceActing voiceActing) {
        if (!flag.isSet(player)) {
            flag.set(player);
            PacketHandler.sendPacketToPlayer(player, new C_VoicePacket(voiceActing));
        }
    }
}
