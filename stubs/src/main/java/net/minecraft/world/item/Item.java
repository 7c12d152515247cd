// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1).
package net.minecraft.world.item;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
public class Item implements ItemLike {
    public final int maxStackSize, maxDamage;
    private Object renderProperties;
    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; if (net.minecraftforge.host.Host.client) initializeClient(e -> renderProperties = e); } // Forge: on the client
    public Object getRenderPropertiesInternal() { return renderProperties; } // Forge: what initializeClient handed in
    public Item m_5456_() { return this; } // asItem
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.m_21120_(hand)); } // use
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {} // inventoryTick
    /**
     * Any Enchantments tag counts here, even an empty list, whereas Minecraft's isEnchanted needs
     * the list to hold an entry.
     */
    public boolean m_5812_(ItemStack stack) { return stack.m_41782_() && stack.m_41783_().m_128441_("Enchantments"); } // isFoil
    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && canBeDepleted(); } // isEnchantable
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; } // isValidRepairItem
    public String m_5524_() { // getDescriptionId
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // after the holder hits target
    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    public boolean canBeDepleted() { return maxDamage > 0; }
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    // Forge IForgeItem
    public boolean isDamageable(ItemStack stack) { return canBeDepleted(); }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.f_44672_.canEnchant(this); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return getDefaultAttributeModifiers(slot); }
    /**
     * This always returns false, whereas Forge's default returns true for gold armour.
     */
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) { return false; }
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return slot == (this instanceof ArmorItem a ? a.m_40402_() : EquipmentSlot.MAINHAND); }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public static class Properties {
        int maxStackSize = 64, maxDamage;
        /**
         * There is no check here, whereas Minecraft throws when the item already has durability.
         */
        public Properties m_41487_(int n) { maxStackSize = n; return this; } // stacksTo
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; } // durability
        /**
         * The rarity is ignored here, whereas Minecraft keeps it for the name colour.
         */
        public Properties m_41497_(Rarity r) { return this; } // rarity
        /**
         * This sets nothing here, whereas in Minecraft the dropped item then does not burn in fire
         * or lava.
         */
        public Properties m_41486_() { return this; } // fireResistant
        Properties defaultDurability(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
    }
}
