// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1), backed by java.util.Random.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    static RandomSource m_216327_() { return new JavaRandom(new Random()); } // create
    Random random();
    default int m_188503_(int bound) { return random().nextInt(bound); } // nextInt(bound)
    default float m_188501_() { return random().nextFloat(); } // nextFloat
    default double m_188500_() { return random().nextDouble(); } // nextDouble
    record JavaRandom(Random random) implements RandomSource {}
}
