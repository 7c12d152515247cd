// Stand-in for net.minecraft.core.Direction (Minecraft 1.20.1).
package net.minecraft.core;
public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);
    private final int dx, dy, dz, data2d;
    Direction(int dx, int dy, int dz, int data2d) { this.dx = dx; this.dy = dy; this.dz = dz; this.data2d = data2d; }
    public int m_122429_() { return dx; } public int m_122430_() { return dy; } public int m_122431_() { return dz; } // getStepX/Y/Z
    public float m_122435_() { return (data2d & 3) * 90f; } // toYRot
    public Direction m_122424_() { return values()[ordinal() ^ 1]; } // getOpposite
    /**
     * Only X and Y; the game's Axis also has Z.
     */
    public enum Axis { X, Y }
}
