/*
 * Renders the portal block entity with a GeckoLib defaulted model, whose geometry, texture and
 * animation paths all derive from the single location immortal_bosses:mystical_painting.
 */
package ru.rennovik.immortal_bosses.blocks.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ru.rennovik.immortal_bosses.blocks.entity.PortalBlockEntity;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class PortalBlockRenderer extends GeoBlockRenderer<PortalBlockEntity> {
    public PortalBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(new DefaultedBlockGeoModel<>(new ResourceLocation("immortal_bosses", "mystical_painting")));
    }
}
