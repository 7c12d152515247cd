/*
 * Runs on the client at the end of each tick to start or stop battle music. The deciding factors
 * are whether the player is in the arena and whether a TesseractEntity is within 64 blocks of the
 * player's bounding box. The Music object is built once from the BATTLE_MUSIC holder and cached in
 * a static field. It is then reused both to check whether it is already playing and to start it.
 */
package ru.rennovik.immortal_bosses.handlers;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.registry.ModSounds;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BossMusicHandler {
    /**
     * Stays null until the BATTLE_MUSIC holder is present, then keeps the same object for the rest
     * of the client session. The outside-arena branch relies on it so that only this track gets
     * stopped there.
     */
    private static Music currentBattleMusic;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;
        // Outside the arena only battle music still playing is stopped.
        if (mc.f_91073_.m_46472_() != ModLevels.ARENA_LEVEL) {
            if (currentBattleMusic != null && mc.m_91397_().m_120187_(currentBattleMusic)) mc.m_91397_().m_120186_();
            return;
        }

        // Ищем босса в радиусе
        TesseractEntity boss = mc.f_91074_.m_9236_().m_45976_(TesseractEntity.class, mc.f_91074_.m_20191_().m_82400_(64.0D))
                .stream().findFirst().orElse(null);

        // Only whether some TesseractEntity was found matters below; which one was found is never
        // used.
        Optional<Holder<SoundEvent>> bossMusic = ModSounds.BATTLE_MUSIC.getHolder();

        MusicManager musicManager = mc.m_91397_();

        bossMusic.ifPresent(soundEventHolder -> {
            // The guard keeps the first Music object, so later ticks check and start the same
            // instance.
            if (currentBattleMusic != null) return;
            currentBattleMusic = new Music(soundEventHolder, 0, 0, true);
        });

        // Логика смены музыки
        if (currentBattleMusic != null) {

            if (boss != null) {
                // Start is requested only while the track isn't already playing, so it is not
                // restarted every tick.
                if (!musicManager.m_120187_(currentBattleMusic)) musicManager.m_120184_(currentBattleMusic);
            } else {
                // With no boss nearby, this stops whatever the music manager is playing on every
                // arena tick, not only the battle track.
                musicManager.m_120186_();
            }

        } else {
            // Если музыки нет - выключаем (если она играла)
            musicManager.m_120186_();
        }
    }
}
