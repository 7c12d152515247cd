// Stand-in for net.minecraft.world.item.TieredItem (Minecraft 1.20.1).
package net.minecraft.world.item;
public class TieredItem extends Item {
    /**
     * The tier is not kept, so unlike Minecraft there is no getTier.
     */
    public TieredItem(Tier tier, Properties p) { super(p.defaultDurability(tier.m_6609_())); }
}
