// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health, lastHurt;
    protected boolean f_20890_; // dead
    public int f_20919_; // deathTime
    public float f_20883_, f_20885_; // yBodyRot, yHeadRot
    public float f_20900_, f_20902_; // xxa, zza
    protected boolean walked; // moved horizontally by its own walking in the last travel
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }
    @Override public void m_8119_() {
        super.m_8119_();
        activeEffects.values().removeIf(e -> !e.tickDown());
        for (EquipmentSlot slot : EquipmentSlot.values()) { // Forge: LivingEquipmentChangeEvent when a slot's stack changed
            ItemStack now = m_6844_(slot), before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            if (now.m_41720_() != before.m_41720_() || now.m_41613_() != before.m_41613_()) {
                lastEquipment.put(slot, now.m_41777_());
                attributes.m_22161_(before.m_41720_().getAttributeModifiers(slot, before)); attributes.m_22178_(now.m_41720_().getAttributeModifiers(slot, now)); // the stacks' modifiers follow the slot
                MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
            }
        }
        if (m_21224_()) { if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED); return; }
        travel();
    }
    // walks by zza/xxa along yRot plus its motion; the motion decays (no gravity: the stand-in levels have no terrain)
    protected void travel() {
        double yaw = Math.toRadians(m_146908_()), s = Math.sin(yaw), c = Math.cos(yaw);
        Vec3 walk = new Vec3(f_20900_ * c - f_20902_ * s, 0, f_20902_ * c + f_20900_ * s), m = m_20184_();
        walked = walk.m_82556_() > 1.0E-7;
        if (walked || m.m_82556_() > 0) m_6478_(MoverType.SELF, m.m_82549_(walk));
        if (m.m_82556_() > 0) m_20256_(m.m_82556_() < 1.0E-6 ? Vec3.f_82478_ : m.m_82490_(0.91));
    }
    // attributes and health
    public AttributeMap m_21204_() { return attributes; } // getAttributes
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); } // getAttribute
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); } // getAttributeValue
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth
    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float h) { health = Math.max(0, Math.min(m_21233_(), h)); } // setHealth
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); } // heal
    public boolean m_21224_() { return health <= 0; } // isDeadOrDying
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; } // isAlive
    @Override public boolean m_6087_() { return !m_213877_(); } // isPickable
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); } // isPushable
    protected void m_7324_(Entity e) { e.m_7334_(this); } // doPush
    public boolean m_5801_() { return false; }
    // hurt: invulnerable ticks as the game has them, LivingHurtEvent, death at 0 health
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // No Forge LivingAttackEvent is posted first, unlike Forge's LivingEntity, whose hurt
        // starts with that cancellable event.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        boolean fresh = f_19802_ <= 10;
        if (!fresh) { if (amount <= lastHurt) return false; actuallyHurt(source, amount - lastHurt); }
        else { f_19802_ = 20; actuallyHurt(source, amount); }
        lastHurt = amount;
        if (fresh) { f_19864_ = true; SoundEvent s = m_7975_(source); if (s != null) m_5496_(s, 1.0F, 1.0F); }
        if (m_21224_()) m_6667_(source);
        return true;
    }
    /**
     * Health drops by the event's amount with no armor, effect or absorption reduction and no
     * LivingDamageEvent, unlike the game, which applies those after LivingHurtEvent.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent ev = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(ev) || ev.getAmount() <= 0) return;
        m_21153_(health - ev.getAmount());
    }
    protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound
    public void m_6667_(DamageSource source) { // die: LivingDeathEvent, then drops through LivingDropsEvent
        if (m_213877_() || f_20890_ || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        f_20890_ = true;
        capturedDrops = new ArrayList<>();
        dropEquipment();
        List<ItemEntity> drops = capturedDrops; capturedDrops = null;
        // Looting is passed as 0, and recent-hit means the source's entity is a player, where the
        // game passes the computed looting level and its hurt-by-player timer; the game's death
        // also drops loot-table items and experience.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, source.m_7639_() instanceof Player)))
            drops.forEach(m_9236_()::m_7967_);
    }
    protected void dropEquipment() {} // what the entity drops on death (a player: its inventory)
    public boolean causeFallDamage(float distance, float multiplier) { // LivingFallEvent, then ceil(distance - 3) x multiplier
        LivingFallEvent ev = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(ev)) return false;
        int dmg = (int) Math.ceil((ev.getDistance() - 3.0F) * ev.getDamageMultiplier());
        return dmg > 0 && m_6469_(m_9236_().m_269111_().fall(), dmg);
    }
    // effects
    public boolean m_7292_(MobEffectInstance e) { // addEffect
        MobEffectInstance old = activeEffects.get(e.m_19544_());
        // No Forge effect events, no kept weaker hidden effect and no attribute changes from the
        // effect, all of which the game's addEffect has.
        if (old != null && (old.m_19564_() > e.m_19564_() || old.m_19564_() == e.m_19564_() && old.m_19557_() >= e.m_19557_())) return false;
        activeEffects.put(e.m_19544_(), e); return true;
    }
    public boolean m_21219_() { boolean had = !activeEffects.isEmpty(); activeEffects.clear(); return had; } // removeAllEffects
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); } // hasEffect
    public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); } // getEffect
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); } // getActiveEffects
    // equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot
    public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); } // getArmorSlots
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack s) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); } // setItemInHand
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); } // getOffhandItem
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; } // getMainArm
    // rotation and movement input
    @Override public void m_5616_(float r) { f_20885_ = r; } // setYHeadRot
    public float m_6080_() { return f_20885_; } // getYHeadRot
    /**
     * Ignores the value; the game's LivingEntity stores it as its walking speed.
     */
    public void m_7910_(float s) {} // setSpeed
}
