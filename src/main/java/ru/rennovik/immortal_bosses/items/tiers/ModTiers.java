/*
 * Item tier for the mod's tools. Each constant stores the values given to its constructor, and the
 * Tier methods return them unchanged, except the repair ingredient, which is built through its
 * supplier on each request.
 */
package ru.rennovik.immortal_bosses.items.tiers;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModTiers implements Tier {
    /**
     * Level 4, 2031 uses, speed 9.0, damage bonus 4.0 and enchantment value 15, in the
     * constructor's parameter order.
     */
    NON_EUCLIDEAN_STAFF_TIER(4, 2031, 9.0F, 4.0F, 15, () -> Ingredient.f_43901_);

    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    /**
     * Kept as a Supplier so the ingredient is produced on demand rather than when the enum loads.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModTiers(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return repairIngredient.get();
    }
}
