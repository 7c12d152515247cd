// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1).
package net.minecraft.world.effect;
public class MobEffect {
    private final String name;
    /**
     * The beneficial argument is ignored.
     */
    public MobEffect(String name, boolean beneficial) { this.name = name; }
    @Override public String toString() { return name; }
}
