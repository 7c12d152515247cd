// Stand-in for net.minecraft.client.resources.sounds.SimpleSoundInstance (Minecraft 1.20.1).
package net.minecraft.client.resources.sounds;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
/**
 * Keeps only sound, volume and pitch; no category, position or attenuation.
 */
public record SimpleSoundInstance(SoundEvent sound, float volume, float pitch) implements SoundInstance {
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) { return m_119755_(sound.m_203334_(), pitch, 0.25F); } // forUI(holder, pitch)
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound, volume, pitch); } // forUI(sound, pitch, volume)
}
