// Stand-in for net.minecraft.util.valueproviders.IntProvider (Minecraft 1.20.1).
package net.minecraft.util.valueproviders;
public abstract class IntProvider {
    public abstract int m_142739_(); public abstract int m_142737_(); // getMinValue, getMaxValue
}
