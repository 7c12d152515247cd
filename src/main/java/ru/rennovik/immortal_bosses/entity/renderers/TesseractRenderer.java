/*
 * Draws TesseractEntity with GeckoLib through a DefaultedEntityGeoModel for
 * immortal_bosses:tesseract, which finds the model, texture and animation files under that name in
 * GeckoLib's default entity folders.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TesseractRenderer extends GeoEntityRenderer<TesseractEntity> {
    public TesseractRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("immortal_bosses", "tesseract")));
    }
}
