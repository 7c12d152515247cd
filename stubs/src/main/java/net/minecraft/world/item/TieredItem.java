// Stand-in for net.minecraft.world.item.TieredItem (Minecraft 1.20.1).
package net.minecraft.world.item;
public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Properties p) { super(p.defaultDurability(tier.m_6609_())); this.tier = tier; }
    public Tier getTier() { return tier; }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return tier.m_6282_().test(repair); }
}
