/*
 * A SwordItem on NON_EUCLIDEAN_STAFF_TIER that never takes damage and only accepts WEAPON
 * enchantments at the table. Using it outside ARENA_LEVEL turns the player's base gravity, through
 * GravityChangerAPI, towards the axis they look along most. Holding it in the offhand keeps an
 * effect on the player.
 */
package ru.rennovik.immortal_bosses.items;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.items.tiers.ModTiers;
import ru.rennovik.immortal_bosses.items.tooltip.TooltipItem;
import ru.rennovik.immortal_bosses.registry.ModLevels;

public class NonEuclideanStaff extends SwordItem {
    public NonEuclideanStaff() {
        super(ModTiers.NON_EUCLIDEAN_STAFF_TIER, 0, -2.4F, new Item.Properties().m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // In ARENA_LEVEL the staff returns at once, so gravity is left as it is and the 20 * 6
        // value below is never passed.
        if (level.m_46472_() == ModLevels.ARENA_LEVEL) {
            return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
        }
        if (!level.f_46443_) {
            GravityChangerAPI.setBaseGravityDirection(player, getPlayerDirection(player));
        }
        player.m_36335_().m_41524_(this, 20 * 6);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        if (!level.f_46443_ && entity instanceof Player player) {
            // The effect is re-applied on every inventory tick while the offhand holds the staff,
            // so the 90-tick, ambient, particle-free effect never runs out. It lapses at most 90
            // ticks after the staff leaves that hand.
            if (player.m_6844_(EquipmentSlot.OFFHAND).m_41720_() == this) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 90, 0, true, false));
            }
        }
    }

    /**
     * Picks the axis with the largest look component. Ties go to Y, then to X, and a component of
     * exactly 0 counts as negative. For example, a look of (0.5, -0.6, 0.62) lets Z win and gives
     * SOUTH.
     */
    Direction getPlayerDirection(Player player) {
        Vec3 ld = player.m_20154_();

        double absX = Math.abs(ld.f_82479_);
        double absY = Math.abs(ld.f_82480_);
        double absZ = Math.abs(ld.f_82481_);

        Direction dir;
        if (absY >= absX && absY >= absZ) {
            dir = ld.f_82480_ > 0 ? Direction.UP : Direction.DOWN;
        } else if (absX >= absZ) {
            dir = ld.f_82479_ > 0 ? Direction.EAST : Direction.WEST;
        } else {
            dir = ld.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH;
        }

        return dir;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_8120_(ItemStack pStack) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only enchantments in the WEAPON category are accepted at the enchanting table.
        return enchantment.f_44672_ == EnchantmentCategory.WEAPON;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        TooltipItem.appendShiftHoverText(stack, components);
    }
}
