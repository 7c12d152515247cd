/*
 * Chestplate that gives its wearer the abilities of another mod's cube item. While it is worn in
 * the chest slot, each tick tops up air, clears burning, adds the cube's current attribute
 * modifiers and moves any helmet, leggings or boots back into the inventory. Inside the arena
 * dimension, the same tick removes the cube modifiers instead. The random-effect method and both
 * damage handlers also return early there. The damage handlers are plain methods that take the
 * hurt event and the player as parameters.
 */
package ru.rennovik.immortal_bosses.armors;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;
import com.aizistral.enigmaticlegacy.items.TheCube;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.enigmaticlegacy.registries.EnigmaticSounds;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import ru.rennovik.immortal_bosses.armors.materials.ModArmorMaterials;
import ru.rennovik.immortal_bosses.armors.renderer.NonEuclideanRobesRender;
import ru.rennovik.immortal_bosses.registry.ModLevels;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.SlotContext;

public class NonEuclideanRobes extends AbstractArmor {
    /**
     * All cube-derived behaviour goes through this accessor. The one exception is
     * onDamageEventLivingSource, which reads the registry field directly for its limit.
     */
    TheCube getTheCubeForGetAbility(){
        return EnigmaticItems.THE_CUBE;
    }
    public NonEuclideanRobes() {
        super(ModArmorMaterials.NON_EUCLIDEAN, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_().m_41503_(0));
    }


    /**
     * Returns false for every pair of stacks, so no stack is accepted as repair material.
     */
    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return false;
    }


    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player){
            // The effects need this exact item in the chest slot. Holding the stack elsewhere in
            // the inventory, or wearing another chestplate, does nothing.
            if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == this) {
                applyNonEuclideanEffects(player);
                blockOtherArmor(player);
            }
        }
    }

    private void applyNonEuclideanEffects(Player player) {
        // Inside the arena none of these effects apply and the cube's modifiers are taken off. The
        // same check guards applyRandomEffect and both damage handlers.
        if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) {
            onUnequip(player);
            return;
        }

        // 1. Дыхание под водой
        if (player.m_20146_() < 300) {
            // This is checked on every call, so air goes back to 300 whenever it drops below that,
            // not just once.
            player.m_20301_(300); // Макс. воздух
        }

        // 2. Защита от огня
        if (player.m_6060_()) {
            player.m_20095_(); // Тушим горение
        }

        // 3. По аналогии с The Cube
        AttributeMap map = player.m_21204_();
        // The multimap is recomputed from the player on each call. onUnequip removes the multimap
        // computed the same way, so both sides work from the player's current state.
        Multimap<Attribute, AttributeModifier> modifiermap = getTheCubeForGetAbility().getCurrentModifiers(player);
        map.m_22178_(modifiermap);

    }

    /**
     * Also called by the arena branch each tick. After the player leaves the arena, the next tick
     * adds the modifiers back. Entities that are not players are ignored.
     */
    @Override
    public void onUnequip(LivingEntity player) {
        if (player instanceof Player){
            AttributeMap map = player.m_21204_();
            Multimap<Attribute, AttributeModifier> m = getTheCubeForGetAbility().getCurrentModifiers((Player) player);
            map.m_22161_(m);
        }

    }

    /**
     * positive picks a helpful or a harmful effect. The living-source damage handler passes false
     * to hit the attacker.
     */
    public void applyRandomEffect(LivingEntity entity, boolean positive) {
        if (entity.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) return;
        getTheCubeForGetAbility().applyRandomEffect(entity, positive);
    }

    public int getFortuneLevel(SlotContext slotContext, LootContext lootContext, ItemStack stack) {
        return getTheCubeForGetAbility().getFortuneLevel(slotContext, lootContext, stack);
    }



    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Создаем наш новый, полный набор модификаторов
        UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(ArmorItem.Type.CHESTPLATE);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Наследуем все атрибуты от стандартного куба
        builder.putAll(getTheCubeForGetAbility().getAttributeModifiers(null, null, null));

        // Добавляем базовую броню как у обычной нагрудной пластины
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", this.m_40404_(), AttributeModifier.Operation.ADDITION));




        // Возвращаем стандартный набор модификаторов
        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Cancels any single hit strictly above the cube's damage limit for this player and plays a
     * sound at the player's position. For example, with a limit of 10, a hit of 12 is cancelled
     * and a hit of exactly 10 passes. Smaller hits are left untouched.
     */
    public void onDamageEventLow(LivingHurtEvent event, ServerPlayer player) {
        if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) return;

        if (event.getAmount() > getTheCubeForGetAbility().getDamageLimit(player)) {
            event.setCanceled(true);
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    public void onDamageEventLivingSource(LivingHurtEvent event, ServerPlayer player, LivingEntity source) {
        if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) return;

        // A hit at or below the limit is reflected when the random draw is at most 0.35, so about
        // 35% of the time. The hit is cancelled and the same damage source and amount are dealt to
        // the attacker. Every other case, including every hit above the limit, gives the attacker
        // a random harmful effect.
        if (event.getAmount() <= EnigmaticItems.THE_CUBE.getDamageLimit(player) && EnigmaticEventHandler.THEY_SEE_ME_ROLLIN.nextDouble() <= 0.35) {
            event.setCanceled(true);
            source.m_6469_(event.getSource(), event.getAmount());
            player.m_9236_().m_5594_(null, player.m_20183_(), EnigmaticSounds.SWORD_HIT_REJECT, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else
            this.applyRandomEffect(source, false);
    }
    private void blockOtherArmor(Player player) {
        // Проверяем и блокируем шлем, поножи и обувь
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack armorPiece = player.m_6844_(slot);
            if (!armorPiece.m_41619_()) {
                // Возвращаем предмет в инвентарь или удаляем
                player.m_150109_().m_36054_(armorPiece.m_41777_());
                player.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Wearing it never keeps piglins neutral.
        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public GeoArmorRenderer<?> supplyRenderer() {
        return new NonEuclideanRobesRender();
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {

        // Adds no restriction of its own; equipping follows the parent class rules.
        return super.canEquip(stack, armorType, entity);
    }
}
