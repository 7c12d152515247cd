/*
 * Joins GeckoLib's GeoEntity contract with access to an AnimationHandler, which ArchitectEntity
 * returns from its own field.
 */
package ru.rennovik.immortal_bosses.entity;

import ru.rennovik.immortal_bosses.utils.AnimationHandler;

import software.bernie.geckolib.animatable.GeoEntity;

public interface AnimatedEntity extends GeoEntity{
    public AnimationHandler getAnimationHandler();
}
