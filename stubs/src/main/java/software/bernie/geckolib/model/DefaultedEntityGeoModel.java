// Stand-in for software.bernie.geckolib.model.DefaultedEntityGeoModel (GeckoLib 4).
package software.bernie.geckolib.model;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    /**
     * Lacks GeckoLib's turnsHead constructor, which rotates the head bone.
     */
    public DefaultedEntityGeoModel(ResourceLocation asset) { super(asset); }
    @Override protected String subtype() { return "entity"; }
}
