// Stand-in for software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;
public class SoundKeyframeEvent<T extends GeoAnimatable> extends KeyframeEvent<T, SoundKeyframeData> {
    public SoundKeyframeEvent(T animatable, double tick, AnimationController<T> controller, SoundKeyframeData data) { super(animatable, tick, controller, data); }
}
