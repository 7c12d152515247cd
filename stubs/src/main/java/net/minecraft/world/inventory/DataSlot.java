// Stand-in for net.minecraft.world.inventory.DataSlot (Minecraft 1.20.1).
package net.minecraft.world.inventory;
/**
 * Has no checkAndClearUpdateFlag change tracking.
 */
public abstract class DataSlot {
    public abstract int m_6501_(); // get
    public abstract void m_6422_(int value); // set
    public static DataSlot m_39401_() { // standalone
        return new DataSlot() { int v; public int m_6501_() { return v; } public void m_6422_(int value) { v = value; } };
    }
}
