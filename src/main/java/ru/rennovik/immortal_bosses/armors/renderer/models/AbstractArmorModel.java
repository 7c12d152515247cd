/*
 * Puts every armor model's files in an armor/ subfolder, for example geo/armor/<name>.geo.json.
 */
package ru.rennovik.immortal_bosses.armors.renderer.models;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class AbstractArmorModel<ITEM extends GeoAnimatable> extends AbstractModel<ITEM> {
    @Override
    protected String getContentPath() {
        return "armor/";
    }
}
