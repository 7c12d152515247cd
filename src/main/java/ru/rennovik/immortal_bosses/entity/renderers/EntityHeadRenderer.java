/*
 * Renders any GeckoLib-animated entity through HeadedModel, passing it the model name chosen by
 * the caller rather than a fixed resource.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import ru.rennovik.immortal_bosses.entity.models.HeadedModel;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EntityHeadRenderer<T extends Entity & GeoAnimatable> extends GeoEntityRenderer<T> {
    public EntityHeadRenderer(EntityRendererProvider.Context renderManager, String nameModel) {
        super(renderManager, new HeadedModel<>(nameModel));
    }
}
