// Stand-in for net.minecraft.world.item.ArmorItem (Minecraft 1.20.1).
package net.minecraft.world.item;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
    protected final Type type; private final int defense; private final float knockbackResistance;
    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.defaultDurability(material.m_266425_(type)));
        this.type = type; defense = material.m_7366_(type); knockbackResistance = material.m_6649_();
    }
    public EquipmentSlot m_40402_() { return type.slot; } // getEquipmentSlot
    public int m_40404_() { return defense; } // getDefense
    /**
     * This swaps with no checks, whereas Minecraft fails when the worn piece has Curse of Binding
     * or matches the held stack.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use: swaps the held piece with the worn one
        ItemStack held = player.m_21120_(hand), worn = player.m_6844_(type.slot);
        player.m_8061_(type.slot, held.m_41777_());
        return InteractionResultHolder.m_19092_(worn.m_41777_(), level.m_5776_());
    }
    /**
     * Unlike Minecraft, no armour toughness modifier is added, and the UUID is derived from a name
     * rather than being Minecraft's fixed one for each slot.
     */
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != type.slot) return super.getDefaultAttributeModifiers(slot);
        UUID id = UUID.nameUUIDFromBytes(("host:armor_" + type).getBytes());
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        return b.build();
    }
}
