// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer (GeckoLib 4): keeps what it was prepared for, draws nothing.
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
    protected final GeoModel<T> model;
    public Entity currentEntity; public ItemStack currentStack; public EquipmentSlot currentSlot; public HumanoidModel<?> baseModel;
    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) { currentEntity = entity; currentStack = stack; currentSlot = slot; this.baseModel = baseModel; }
}
