// Stand-in for net.minecraft.util.valueproviders.ConstantInt (Minecraft 1.20.1).
package net.minecraft.util.valueproviders;
/**
 * Lacks the game's sample method.
 */
public class ConstantInt extends IntProvider {
    private final int value;
    private ConstantInt(int value) { this.value = value; }
    public static ConstantInt m_146483_(int value) { return new ConstantInt(value); } // of
    public int m_146484_() { return value; } // getValue
    public int m_142739_() { return value; } public int m_142737_() { return value; } // getMinValue, getMaxValue
}
