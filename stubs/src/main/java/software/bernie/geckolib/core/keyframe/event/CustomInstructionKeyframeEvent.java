// Stand-in for software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> extends KeyframeEvent<T, CustomInstructionKeyframeData> {
    public CustomInstructionKeyframeEvent(T animatable, double tick, AnimationController<T> controller, CustomInstructionKeyframeData data) { super(animatable, tick, controller, data); }
}
