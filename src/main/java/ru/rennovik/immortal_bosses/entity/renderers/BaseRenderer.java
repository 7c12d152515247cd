/*
 * A generic GeckoLib renderer for any entity that is also a GeoAnimatable, so one class can serve
 * several entity types. Each caller supplies the resource name, which is resolved in the
 * immortal_bosses namespace.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaseRenderer<T extends Entity & GeoAnimatable> extends GeoEntityRenderer<T> {
    public BaseRenderer(EntityRendererProvider.Context renderManager,String nameModel) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("immortal_bosses",nameModel)));
    }
}
