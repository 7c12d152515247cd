/*
 * Renders the robe with a fresh NonEuclideanRobesModel, which supplies its geometry and texture
 * paths under armor/.
 */
package ru.rennovik.immortal_bosses.armors.renderer;

import ru.rennovik.immortal_bosses.armors.NonEuclideanRobes;
import ru.rennovik.immortal_bosses.armors.renderer.models.NonEuclideanRobesModel;

public class NonEuclideanRobesRender extends AbstractArmorRender<NonEuclideanRobes> {
    public NonEuclideanRobesRender() {
        super(new NonEuclideanRobesModel());
    }
}
