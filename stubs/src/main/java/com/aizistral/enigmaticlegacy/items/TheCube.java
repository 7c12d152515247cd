// Stand-in for com.aizistral.enigmaticlegacy.items.TheCube (Enigmatic Legacy for Minecraft 1.20.1): the cube spellstone, with plain rules.
package com.aizistral.enigmaticlegacy.items;
import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import top.theillusivec4.curios.api.SlotContext;
public class TheCube extends Item {
    public static final float DAMAGE_LIMIT = 100F; // hits above this are blocked
    public static final int FORTUNE_BONUS = 1, EFFECT_TICKS = 200;
    static final List<MobEffect> POSITIVE = List.of(MobEffects.f_19591_), NEGATIVE = List.of(MobEffects.f_19597_, MobEffects.f_19599_, MobEffects.f_19604_, MobEffects.f_19610_);
    static UUID id(String name) { return UUID.nameUUIDFromBytes(("enigmaticlegacy:the_cube/" + name).getBytes(StandardCharsets.UTF_8)); }
    public TheCube() { super(new Item.Properties()); }
    // The modifiers the cube gives its wearer: armor, attack damage, speed (fixed ids, so adding them twice replaces them).
    public Multimap<Attribute, AttributeModifier> getCurrentModifiers(Player player) {
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(id("armor"), "The Cube armor", 4, Operation.ADDITION),
            Attributes.f_22281_, new AttributeModifier(id("damage"), "The Cube damage", 2, Operation.ADDITION),
            Attributes.f_22279_, new AttributeModifier(id("speed"), "The Cube speed", 0.02, Operation.ADDITION));
    }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(uuid != null ? uuid : id("curio"), "The Cube curio armor", 2, Operation.ADDITION));
    }
    public void applyRandomEffect(LivingEntity entity, boolean positive) {
        List<MobEffect> pool = positive ? POSITIVE : NEGATIVE;
        entity.m_7292_(new MobEffectInstance(pool.get(EnigmaticEventHandler.THEY_SEE_ME_ROLLIN.nextInt(pool.size())), EFFECT_TICKS, 0));
    }
    public int getFortuneLevel(SlotContext slotContext, LootContext lootContext, ItemStack stack) { return FORTUNE_BONUS; }
    public float getDamageLimit(Player player) { return DAMAGE_LIMIT; }
}
