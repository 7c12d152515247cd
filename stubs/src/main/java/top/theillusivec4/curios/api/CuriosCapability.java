// Stand-in for top.theillusivec4.curios.api.CuriosCapability (Curios 5 for Minecraft 1.20.1).
package top.theillusivec4.curios.api;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.capability.CurioInventory;
public final class CuriosCapability {
    public static final Capability<ICuriosItemHandler> INVENTORY = new Capability<>("curios:inventory");
    // Host hook: gives an entity its curio slots, as Curios' capability attach does for players.
    public static void attach(LivingEntity entity) { entity.capabilities.put(INVENTORY, new CurioInventory()); }
}
