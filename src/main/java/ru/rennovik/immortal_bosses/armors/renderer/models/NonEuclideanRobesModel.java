/*
 * Names the robe's files non_euclidean_robe under armor/ and reports no animation, so
 * getAnimationResource returns null.
 */
package ru.rennovik.immortal_bosses.armors.renderer.models;

import ru.rennovik.immortal_bosses.armors.NonEuclideanRobes;

public class NonEuclideanRobesModel extends AbstractArmorModel<NonEuclideanRobes> {
    @Override
    protected String getRegistryName() {
        return "non_euclidean_robe";
    }

    @Override
    protected boolean hasAnimation() {
        return false;
    }
}
