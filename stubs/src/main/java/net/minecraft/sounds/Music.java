// Stand-in for net.minecraft.sounds.Music (Minecraft 1.20.1).
package net.minecraft.sounds;
import net.minecraft.core.Holder;
public record Music(Holder<SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
    public Holder<SoundEvent> m_263193_() { return event; } // getEvent
}
