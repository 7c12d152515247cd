// Stand-in for software.bernie.geckolib.core.keyframe.event.KeyframeEvent (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
public abstract class KeyframeEvent<T extends GeoAnimatable, E> {
    private final E keyframeData;
    /**
     * Drops the animatable, tick and controller, which GeckoLib exposes.
     */
    protected KeyframeEvent(T animatable, double tick, AnimationController<T> controller, E data) { this.keyframeData = data; }
    public E getKeyframeData() { return keyframeData; }
}
