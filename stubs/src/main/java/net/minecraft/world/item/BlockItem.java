// Stand-in for net.minecraft.world.item.BlockItem (Minecraft 1.20.1).
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; }
    public Block getBlock() { return block; }
    @Override public String m_5524_() { return block.m_7705_(); } // getDescriptionId: the block's
    @Override public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); } // appendHoverText: the block's
    /**
     * Unlike Minecraft, this places the block without checking that the spot is free or that the
     * block can survive there, and it shrinks the stack even in creative.
     */
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext c = new BlockPlaceContext(context);
        BlockState state = block.m_5573_(c);
        if (state == null) return InteractionResult.FAIL;
        Level level = c.m_43725_(); BlockPos pos = c.m_8083_();
        level.m_7731_(pos, state, 11);
        block.m_6402_(level, pos, state, c.m_43723_(), c.m_43722_());
        c.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
