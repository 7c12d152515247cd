// Stand-in for net.minecraft.world.item.SwordItem (Minecraft 1.20.1).
package net.minecraft.world.item;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class SwordItem extends TieredItem {
    /**
     * Minecraft uses Item's fixed BASE_ATTACK_DAMAGE_UUID and BASE_ATTACK_SPEED_UUID instead of
     * these UUIDs derived from names.
     */
    static final UUID DAMAGE_ID = UUID.nameUUIDFromBytes("host:attack_damage".getBytes()), SPEED_ID = UUID.nameUUIDFromBytes("host:attack_speed".getBytes());
    public final float attackDamage, attackSpeed;
    public SwordItem(Tier tier, int damage, float speed, Properties p) { super(tier, p); attackDamage = damage + tier.m_6631_(); attackSpeed = speed; }
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return slot != EquipmentSlot.MAINHAND ? super.getDefaultAttributeModifiers(slot)
            : ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(DAMAGE_ID, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(SPEED_ID, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.hurtAndBreak(1); return true; } // a hit wears the sword by one
}
