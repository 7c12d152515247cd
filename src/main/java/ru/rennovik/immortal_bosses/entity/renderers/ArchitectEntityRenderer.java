/*
 * Draws the architect boss with GeckoLib, loading its model, texture and animations from the
 * immortal_bosses resources named architect.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArchitectEntityRenderer extends GeoEntityRenderer<ArchitectEntity> {
    public ArchitectEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("immortal_bosses","architect")));
    }
}
