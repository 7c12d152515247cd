/*
 * Defines a block whose state carries a FACING direction chosen when it is placed, and whose two
 * shape methods return the same single low box.
 */
package ru.rennovik.immortal_bosses.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class Trophy extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public Trophy() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_).m_60955_());
    }

    /**
     * The box spans 1 to 15 on x and z and 0 to 6 on y, leaving a one-unit margin on each
     * horizontal side.
     */
    private static final VoxelShape SHAPE_BOTTOM = Block.m_49796_(1, 0, 1, 15, 6, 15);
    private static final VoxelShape SHAPE = Shapes.m_83124_(SHAPE_BOTTOM);

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is taken from the placement context's m_8125_ direction passed through m_122424_,
        // applied on top of the default state.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here; without it the state has no such property and setting it
        // in m_5573_ would fail.
        builder.m_61104_(FACING);
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // The shape ignores state, including FACING; since the box is symmetric in x and z, it
        // fits every facing.
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return m_5940_(pState, pLevel, pPos, pContext); // Использовать такую же форму для коллизии
    }

    // Установка отображения модели блока
    @NotNull
    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }
}
