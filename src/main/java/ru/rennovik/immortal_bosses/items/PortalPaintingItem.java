/*
 * Places a PortalPaintingEntity when used on a block face, on the server, outside ARENA_LEVEL. The
 * entity goes at the position derived from the clicked block and face, turned to the player's
 * horizontal facing, and the stack shrinks by one.
 */
package ru.rennovik.immortal_bosses.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;
import ru.rennovik.immortal_bosses.items.tooltip.TooltipItem;
import ru.rennovik.immortal_bosses.registry.ModLevels;

public class PortalPaintingItem extends Item {
    public PortalPaintingItem() {
        super(new Properties().m_41487_(16).m_41486_());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction direction = context.m_43719_();
        Player player = context.m_43723_();

        if (level instanceof ServerLevel serverLevel) {
            if (player != null) {
                // Nothing is placed in ARENA_LEVEL, on the client or when there is no player, yet
                // SUCCESS is still returned in every case.
                if (!player.m_9236_().m_46472_().equals(ModLevels.ARENA_LEVEL)) {
                    PortalPaintingEntity entity = new PortalPaintingEntity(level, pos.m_121945_(direction),
                            getPlayerFacing(player));
                    level.m_7967_(entity);
                    // Only a painting actually placed uses up an item.
                    context.m_43722_().m_41774_(1);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Uses only the horizontal look parts and ignores the vertical one. Ties go to Z, so x 0.5 and
     * z -0.5 give NORTH.
     */
    private Direction getPlayerFacing(Player player) {
        Vec3 lookVec = player.m_20154_();
        double x = lookVec.f_82479_;
        double z = lookVec.f_82481_;
        if (Math.abs(x) > Math.abs(z)) {
            return x > 0 ? Direction.EAST : Direction.WEST;
        } else {
            return z > 0 ? Direction.SOUTH : Direction.NORTH;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        TooltipItem.appendShiftHoverText(pStack, pTooltipComponents);
    }
}
