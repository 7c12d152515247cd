// Stand-in for net.minecraft.world.entity.EquipmentSlot (Minecraft 1.20.1).
package net.minecraft.world.entity;
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);
    private final Type type;
    /**
     * The index is dropped; the game's enum keeps it.
     */
    EquipmentSlot(Type type, int index) { this.type = type; }
    public Type m_20743_() { return type; } // getType
    public enum Type { HAND, ARMOR }
}
