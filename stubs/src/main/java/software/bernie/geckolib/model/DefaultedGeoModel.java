// Stand-in for software.bernie.geckolib.model.DefaultedGeoModel (GeckoLib 4): asset paths from one name.
package software.bernie.geckolib.model;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation model, texture, animation;
    protected DefaultedGeoModel(ResourceLocation asset) {
        String ns = asset.m_135827_(), p = asset.m_135815_(), sub = subtype();
        model = new ResourceLocation(ns, "geo/" + sub + "/" + p + ".geo.json");
        texture = new ResourceLocation(ns, "textures/" + sub + "/" + p + ".png");
        animation = new ResourceLocation(ns, "animations/" + sub + "/" + p + ".animation.json");
    }
    protected abstract String subtype();
    @Override public ResourceLocation getModelResource(T a) { return model; }
    @Override public ResourceLocation getTextureResource(T a) { return texture; }
    @Override public ResourceLocation getAnimationResource(T a) { return animation; }
}
