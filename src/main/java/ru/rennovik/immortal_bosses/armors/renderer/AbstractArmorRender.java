/*
 * Generic GeckoLib armor renderer for items that are also GeoItem; it only hands the given
 * GeoModel to GeoArmorRenderer.
 */
package ru.rennovik.immortal_bosses.armors.renderer;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class AbstractArmorRender<T extends Item & GeoItem> extends GeoArmorRenderer<T> {
    public AbstractArmorRender(GeoModel<T> model) {
        super(model);
    }
}
