// Stand-in for top.theillusivec4.curios.common.event.CuriosEventHandler (Curios 5 for Minecraft 1.20.1): drops a dead entity's curios and hands what is left to the respawned player. Registered on the FORGE bus.
package top.theillusivec4.curios.common.event;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
public class CuriosEventHandler {
    @SubscribeEvent
    public static void playerDrops(LivingDropsEvent evt) {
        LivingEntity livingEntity = evt.getEntity();
        livingEntity.getCapability(CuriosCapability.INVENTORY).ifPresent(handler -> lambda$playerDrops$20(evt, livingEntity, handler));
    }
    @SubscribeEvent
    public static void playerClone(PlayerEvent.Clone evt) {
        evt.getOriginal().getCapability(CuriosCapability.INVENTORY).ifPresent(old -> evt.getEntity().getCapability(CuriosCapability.INVENTORY).ifPresent(now -> {
            for (var e : old.getCurios().entrySet()) {
                IDynamicStackHandler from = e.getValue().getStacks(), to = now.getCurios().get(e.getKey()).getStacks();
                for (int i = 0; i < from.getSlots(); i++) to.setStackInSlot(i, from.getStackInSlot(i));
            }
        }));
    }
    // Named as Curios' compiled lambda is: the mod's mixin modifies the first boolean stored here (finalKeepInventory).
    // Compile with -g: the mixin finds the local by name.
    private static void lambda$playerDrops$20(LivingDropsEvent evt, LivingEntity livingEntity, ICuriosItemHandler handler) {
        boolean finalKeepInventory = livingEntity.m_9236_().m_46469_().m_46207_(GameRules.f_46133_);
        if (finalKeepInventory) return;
        for (ICurioStacksHandler slots : handler.getCurios().values()) {
            IDynamicStackHandler stacks = slots.getStacks();
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack stack = stacks.getStackInSlot(i);
                if (stack.m_41619_()) continue;
                evt.getDrops().add(new ItemEntity(livingEntity.m_9236_(), livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), stack));
                stacks.setStackInSlot(i, ItemStack.f_41583_);
            }
        }
    }
}
