// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler (Curios 5 for Minecraft 1.20.1).
package top.theillusivec4.curios.api.type.capability;
import java.util.Map;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios(); // slot type id -> its slots
}
