/*
 * Resolves GeckoLib model, texture and animation files in the immortal_bosses namespace by joining
 * a fixed top folder, the subclass's content path and its registry name.
 */
package ru.rennovik.immortal_bosses.armors.renderer.models;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public abstract class AbstractModel<ITEM extends GeoAnimatable> extends GeoModel<ITEM> {
    protected abstract String getRegistryName();

    protected abstract boolean hasAnimation();

    protected abstract String getContentPath();

    @Override
    public ResourceLocation getModelResource(ITEM item) {
        final String pathModel = "geo/" + getContentPath();
        // The content path is joined without a separator, so it must end with a slash; "armor/"
        // and "non_euclidean_robe" give geo/armor/non_euclidean_robe.geo.json.
        return new ResourceLocation("immortal_bosses", pathModel + getRegistryName() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ITEM item) {
        final String pathTexture = "textures/" + getContentPath();
        return new ResourceLocation("immortal_bosses", pathTexture + getRegistryName() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(ITEM item) {
        final String pathAnimation = "animations/" + getContentPath();

        // When hasAnimation is false the result is null rather than a path.
        return hasAnimation() ? new ResourceLocation("immortal_bosses", pathAnimation + getRegistryName() + ".animation.json") : null;
    }
}
