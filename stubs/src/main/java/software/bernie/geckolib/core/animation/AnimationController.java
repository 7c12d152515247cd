// Stand-in for software.bernie.geckolib.core.animation.AnimationController (GeckoLib 4): keeps the current and the triggered animation.
package software.bernie.geckolib.core.animation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
    @FunctionalInterface public interface SoundKeyframeHandler<A extends GeoAnimatable> { void handle(SoundKeyframeEvent<A> event); }
    @FunctionalInterface public interface CustomKeyframeHandler<A extends GeoAnimatable> { void handle(CustomInstructionKeyframeEvent<A> event); }
    protected final T animatable; protected final String name; protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private SoundKeyframeHandler<T> soundKeyframeHandler; private CustomKeyframeHandler<T> customKeyframeHandler;
    private RawAnimation currentAnimation, triggeredAnimation; private String triggeredName; private double animationSpeed = 1;
    public final List<String> triggerHistory = new ArrayList<>(); // every animation triggered on this controller
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable; this.name = name; this.transitionLength = transitionTickTime; this.stateHandler = stateHandler;
    }
    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.put(name, animation); return this; }
    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> h) { soundKeyframeHandler = h; return this; }
    public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> h) { customKeyframeHandler = h; return this; }
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredName = animName; triggeredAnimation = anim; triggerHistory.add(animName); return true;
    }
    public void stopTriggeredAnimation() { triggeredName = null; triggeredAnimation = null; }
    public boolean isPlayingTriggeredAnimation() { return triggeredAnimation != null; }
    public String getTriggeredAnimationName() { return triggeredName; }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public RawAnimation getCurrentRawAnimation() { return triggeredAnimation != null ? triggeredAnimation : currentAnimation; }
    public void setAnimationSpeed(double speed) { animationSpeed = speed; }
    public double getAnimationSpeed() { return animationSpeed; }
    public PlayState process(AnimationState<T> state) { state.withController(this); return stateHandler.handle(state); } // host: one animation step
    public void fireSoundKeyframe(double tick, String sound) { if (soundKeyframeHandler != null) soundKeyframeHandler.handle(new SoundKeyframeEvent<>(animatable, tick, this, new SoundKeyframeData(sound))); }
    public void fireInstructionKeyframe(double tick, String instructions) { if (customKeyframeHandler != null) customKeyframeHandler.handle(new CustomInstructionKeyframeEvent<>(animatable, tick, this, new CustomInstructionKeyframeData(instructions))); }
}
