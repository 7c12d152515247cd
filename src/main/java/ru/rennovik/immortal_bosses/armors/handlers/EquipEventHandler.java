/*
 * Watches two Forge events for players wearing armor from this mod. When a player's equipment
 * changes, it compares the m_41720_ values of the old and new stacks by reference. For an armor
 * slot whose old value is an AbstractArmor, it calls onUnequip with the player; the hand-slot
 * branch does nothing. When a player right-clicks a held ArmorItem meant for a slot other than the
 * chest while the chest slot holds ModItems.NON_EUCLIDEAN_ROBE, the use is canceled. Where m_5776_
 * is true, a red chat message is also shown.
 */
package ru.rennovik.immortal_bosses.armors.handlers;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.armors.AbstractArmor;
import ru.rennovik.immortal_bosses.registry.ModItems;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EquipEventHandler {

    @SubscribeEvent
    public static void onArmorEquip(LivingEquipmentChangeEvent event) {
        // Non-player entities fall through without any effect.
        if (event.getEntity() instanceof Player player) {
            ItemStack newItem = event.getTo();
            ItemStack oldItem = event.getFrom();

            // This is a reference comparison, so swapping one stack for another of the same item,
            // for example a damaged helmet for a fresh one, gives false and onUnequip is not
            // called.
            boolean changeItem = oldItem.m_41720_() != newItem.m_41720_();
            EquipmentSlot.Type slot = event.getSlot().m_20743_();

            if (changeItem) {
                if (slot.equals(EquipmentSlot.Type.ARMOR)) {
                    // Only the stack leaving the slot is examined; nothing here reacts to the
                    // newly equipped item.
                    if (oldItem.m_41720_() instanceof AbstractArmor armor) {
                        armor.onUnequip(player);
                    }
                } else if (slot.equals(EquipmentSlot.Type.HAND)) {
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Проверяем, что это броня и что она не предназначена для нагрудника
        if (stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() != EquipmentSlot.CHEST) {
            // Проверяем, экипирована ли нагрудная броня игрока
            ItemStack currentChestplate = player.m_6844_(EquipmentSlot.CHEST);

            // Если нагрудная броня - это неевклидова броня
            if (currentChestplate.m_41720_() == ModItems.NON_EUCLIDEAN_ROBE.get()) {
                // Отменяем событие, чтобы предотвратить экипировку
                event.setCanceled(true);

                // Выводим сообщение игроку (только на клиенте)
                if (player.m_9236_().m_5776_()) {
                    player.m_213846_(Component.m_237113_("Вы не можете надеть другую броню, пока экипирована неевклидованя броня!").m_130940_(ChatFormatting.RED));
                }
            }
        }
    }
}
