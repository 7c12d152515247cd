// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1).
package net.minecraft.world.effect;
public class MobEffectInstance {
    private final MobEffect effect; private int duration; private final int amplifier;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    /**
     * The ambient and visible arguments are discarded, so no such flags exist.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    public MobEffect m_19544_() { return effect; } // getEffect
    public int m_19557_() { return duration; } // getDuration
    public int m_19564_() { return amplifier; } // getAmplifier
    public boolean tickDown() { return --duration > 0; } // one tick passes; false when it ran out
    @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
