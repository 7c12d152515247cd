// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1).
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    private static final int LIFETIME = 6000, UNLIMITED = -32768;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(TYPE, level); m_6034_(x, y, z); item = stack; }
    /**
     * Only ages and despawns, with no gravity, motion, merging or pickup delay, unlike Minecraft's
     * item tick.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        if (age != UNLIMITED && ++age >= LIFETIME) m_146870_();
        if (item.m_41619_()) m_146870_();
    }
    public ItemStack m_32055_() { return item; } // getItem
    public int m_32059_() { return age; } // getAge
    public void m_149678_() { age = UNLIMITED; } // setUnlimitedLifetime
}
