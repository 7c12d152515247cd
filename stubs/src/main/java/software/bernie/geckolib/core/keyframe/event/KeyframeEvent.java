// Stand-in for software.bernie.geckolib.core.keyframe.event.KeyframeEvent (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
public abstract class KeyframeEvent<T extends GeoAnimatable, E> {
    private final T animatable; private final double animationTick; private final AnimationController<T> controller; private final E keyframeData;
    protected KeyframeEvent(T animatable, double tick, AnimationController<T> controller, E data) { this.animatable = animatable; this.animationTick = tick; this.controller = controller; this.keyframeData = data; }
    public T getAnimatable() { return animatable; } public double getAnimationTick() { return animationTick; }
    public AnimationController<T> getController() { return controller; } public E getKeyframeData() { return keyframeData; }
}
