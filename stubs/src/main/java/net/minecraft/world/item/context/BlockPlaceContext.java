// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1).
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext c) { super(c.m_43725_(), c.m_43723_(), c.getHand(), c.m_43722_(), c.hit); }
    public BlockPos m_8083_() { return super.m_8083_().m_121945_(m_43719_()); } // getClickedPos: the block next to the clicked face
    public Direction m_8125_() { return m_43723_() == null ? Direction.NORTH : m_43723_().m_6350_(); } // getHorizontalDirection
}
