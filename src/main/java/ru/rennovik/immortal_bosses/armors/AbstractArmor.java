/*
 * Base for armor pieces that GeckoLib draws and animates. On the client, initializeClient
 * registers an extension whose getHumanoidArmorModel builds the subclass's renderer from
 * supplyRenderer on first use, then prepares and returns that same renderer on every later call.
 * Each item object owns one animation cache, built at construction, and registers no controllers.
 * TooltipItem fills the tooltip, and onUnequip is an empty hook that subclasses can override.
 */
package ru.rennovik.immortal_bosses.armors;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.items.tooltip.TooltipItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * GeckoLib armor: the renderer comes from supplyRenderer of each subclass.
 */
public abstract class AbstractArmor extends ArmorItem implements GeoItem {
    /**
     * One fixed UUID per armor piece type, with four entries for the four types. Map.of would
     * throw on a repeated key, and the EnumMap copy keeps lookups keyed by type for subclasses.
     */
    protected static final Map<ArmorItem.Type, UUID> ARMOR_MODIFIER_UUID_PER_TYPE = new EnumMap<>(Map.of(
            ArmorItem.Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
            ArmorItem.Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            ArmorItem.Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
            ArmorItem.Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")));
    /**
     * Built once per item object and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AbstractArmor(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * Called when the piece leaves its armor slot (EquipEventHandler).
     */
    public void onUnequip(LivingEntity entity) {
    }

    /**
     * Called at most once per client extension, on the first armor render, and the renderer it
     * returns is reused for every later render.
     */
    public abstract GeoArmorRenderer<?> supplyRenderer();

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Stays null until the first render, so no renderer is built unless the armor is
            // drawn.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null)
                    this.renderer = supplyRenderer();
                // Needed on every call because one renderer serves every entity, stack and slot;
                // skipping it would draw with the entity and slot of the previous call.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    /**
     * Registers nothing, so the armor has no animation controllers of its own.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Only the stack and the list are used: TooltipItem.appendShiftHoverText adds its lines to
     * components, and the level and flag are ignored.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        TooltipItem.appendShiftHoverText(stack, components);
    }
}
