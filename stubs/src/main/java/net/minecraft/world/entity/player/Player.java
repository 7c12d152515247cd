// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1).
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
public abstract class Player extends LivingEntity {
    public final String playerName;
    public final Inventory f_36093_ = new Inventory(this);
    protected final Abilities abilities = new Abilities();
    protected final ItemCooldowns cooldowns = new ItemCooldowns();
    public int f_36078_; public int f_36079_; public float f_36080_; // experienceLevel, totalExperience, experienceProgress
    public AbstractContainerMenu f_36096_; // containerMenu (null: the player's own inventory)
    public final List<Component> chat = new ArrayList<>();
    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.playerName = name;
        m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5); m_146922_(yRot);
        top.theillusivec4.curios.api.CuriosCapability.attach(this); // Curios gives every player its slots
    }
    public Inventory m_150109_() { return f_36093_; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public abstract boolean m_5833_(); // isSpectator
    public abstract boolean m_7500_(); // isCreative
    @Override public Component m_7755_() { return Component.m_237113_(playerName); }
    public boolean m_36341_() { return m_6144_(); } // isSecondaryUseActive
    public void m_6885_() {} // onUpdateAbilities
    public void m_213846_(Component message) { chat.add(message); } // sendSystemMessage
    /**
     * Leaves the menu null, where Minecraft falls back to the player's own inventory menu.
     */
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; } // closeContainer
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop
        if (stack.m_41619_()) return null;
        // No throw motion or pickup delay is given, unlike Minecraft, which tosses the item
        // randomly with a pickup delay.
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if (capturedDrops != null) capturedDrops.add(e); else m_9236_().m_7967_(e);
        return e;
    }
    /**
     * Unlike Minecraft, items with Curse of Vanishing drop too instead of being destroyed.
     */
    @Override protected void dropEquipment() { // without keepInventory the whole inventory drops
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        for (int i = 0; i < f_36093_.getContainerSize(); i++) { ItemStack s = f_36093_.m_8020_(i); f_36093_.setItem(i, ItemStack.f_41583_); m_36176_(s, true); }
    }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            default -> f_36093_.f_35975_.get(armorIndex(slot));
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            default -> f_36093_.f_35975_.set(armorIndex(slot), stack);
        }
    }
    static int armorIndex(EquipmentSlot slot) {
        return switch (slot) { case FEET -> 0; case LEGS -> 1; case CHEST -> 2; default -> 3; };
    }
    @Override public void m_8119_() { // tick, wrapped in PlayerTickEvent as Forge does
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_(); cooldowns.tick(); f_36093_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
