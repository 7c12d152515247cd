// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1).
package net.minecraft.world.effect;
public class MobEffect {
    private final String name; private final boolean beneficial;
    public MobEffect(String name, boolean beneficial) { this.name = name; this.beneficial = beneficial; }
    public boolean m_19486_() { return beneficial; } // isBeneficial
    public String m_19481_() { return "effect.minecraft." + name; } // getDescriptionId
    @Override public String toString() { return name; }
}
