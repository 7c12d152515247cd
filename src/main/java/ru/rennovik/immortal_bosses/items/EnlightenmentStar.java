/*
 * Declares an item built with Rarity.EPIC and a 64 argument, whose m_5812_ override returns true
 * for every stack.
 */
package ru.rennovik.immortal_bosses.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class EnlightenmentStar extends Item{
    public EnlightenmentStar() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }


}
