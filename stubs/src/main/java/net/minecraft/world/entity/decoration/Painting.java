// Stand-in for net.minecraft.world.entity.decoration.Painting (Minecraft 1.20.1).
package net.minecraft.world.entity.decoration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
public class Painting extends HangingEntity {
    public static final EntityType<Painting> TYPE = EntityType.Builder.<Painting>m_20704_(Painting::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("painting");
    public Painting(EntityType<? extends Painting> type, Level level) { super(type, level); }
    /**
     * No painting variant is taken or chosen, unlike Minecraft's paintings.
     */
    public Painting(Level level, BlockPos pos, Direction dir) { super(TYPE, level, pos, dir); }
}
