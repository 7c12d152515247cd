// Stand-in for software.bernie.geckolib.core.animation.AnimationController (GeckoLib 4): keeps the triggered animation.
package software.bernie.geckolib.core.animation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
    @FunctionalInterface public interface SoundKeyframeHandler<A extends GeoAnimatable> { void handle(SoundKeyframeEvent<A> event); }
    @FunctionalInterface public interface CustomKeyframeHandler<A extends GeoAnimatable> { void handle(CustomInstructionKeyframeEvent<A> event); }
    protected final String name;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private String triggeredName;
    public final List<String> triggerHistory = new ArrayList<>(); // every animation triggered on this controller
    /**
     * The state handler and the transition time are dropped, so the handler never runs, whereas
     * GeckoLib calls it each frame.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.name = name;
    }
    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.put(name, animation); return this; }
    /**
     * Keyframe handlers are ignored here and never fire, unlike GeckoLib.
     */
    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> h) { return this; }
    public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> h) { return this; }
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredName = animName; triggerHistory.add(animName); return true;
    }
    public void stopTriggeredAnimation() { triggeredName = null; }
    public String getTriggeredAnimationName() { return triggeredName; }
    /**
     * Does nothing here, while GeckoLib queues the animation.
     */
    public void setAnimation(RawAnimation animation) { }
    public void setAnimationSpeed(double speed) { }
}
