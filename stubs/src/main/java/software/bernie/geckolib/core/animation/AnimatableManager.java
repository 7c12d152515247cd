// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager (GeckoLib 4).
package software.bernie.geckolib.core.animation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public class AnimatableManager<T extends GeoAnimatable> {
    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) { controllers.addAll(List.of(added)); return this; }
    }
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar r = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(r);
        for (AnimationController<?> c : r.controllers()) controllers.put(c.getName(), c);
    }
    public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }
    public void tryTriggerAnimation(String controllerName, String animName) {
        for (AnimationController<?> c : controllers.values()) if ((controllerName == null || controllerName.equals(c.getName())) && c.tryTriggerAnimation(animName)) return;
    }
    public void stopTriggeredAnimation(String controllerName, String animName) {
        for (AnimationController<?> c : controllers.values())
            if ((controllerName == null || controllerName.equals(c.getName())) && (animName == null || animName.equals(c.getTriggeredAnimationName()))) c.stopTriggeredAnimation();
    }
}
