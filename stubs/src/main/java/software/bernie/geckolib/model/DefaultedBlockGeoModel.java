// Stand-in for software.bernie.geckolib.model.DefaultedBlockGeoModel (GeckoLib 4).
package software.bernie.geckolib.model;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    public DefaultedBlockGeoModel(ResourceLocation asset) { super(asset); }
    @Override protected String subtype() { return "block"; }
}
