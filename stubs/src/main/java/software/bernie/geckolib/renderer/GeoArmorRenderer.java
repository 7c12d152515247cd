// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer (GeckoLib 4): draws nothing.
package software.bernie.geckolib.renderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;
@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    /**
     * The model is dropped and prepForRender stores nothing, unlike GeckoLib.
     */
    public GeoArmorRenderer(GeoModel<T> model) { }
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) { }
}
