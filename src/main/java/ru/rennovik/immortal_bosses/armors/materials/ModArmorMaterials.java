/*
 * Declares one armor material as an anonymous ArmorMaterial whose methods all return constants,
 * with only m_7366_ depending on the requested armor type.
 */
package ru.rennovik.immortal_bosses.armors.materials;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials {
    public static final ArmorMaterial NON_EUCLIDEAN = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            return 0;  // Прочность
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            // Only CHESTPLATE gets 20; a helmet, leggings or boots of this material get 0.
            return (type == ArmorItem.Type.CHESTPLATE) ? 20 : 0;  // Возвращаем значение для нагрудника, иначе 0
        }

        @Override
        public int m_6646_() {
            return 15;  // Зачаровываемость
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11679_;  // Звук
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.f_43901_;  // Ингредиент
        }

        @Override
        public String m_6082_() {
            // The same string is the base name NonEuclideanRobesModel uses for its geo and texture
            // files.
            return "non_euclidean_robe";  // Имя материала
        }

        @Override
        public float m_6651_() {
            return 3.0f;  // Твёрдость брони
        }

        @Override
        public float m_6649_() {
            return 0.1f;  // Сопротивление отбрасыванию
        }
    };

}
