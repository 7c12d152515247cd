// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4): triggers go straight to this entity's controllers.
package software.bernie.geckolib.animatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public interface GeoEntity extends GeoAnimatable {
    /**
     * Triggers locally with no server-to-client sync, unlike GeckoLib.
     */
    default void triggerAnim(String controllerName, String animName) { getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName); }
    default void stopTriggeredAnimation(String controllerName, String animName) { getAnimatableInstanceCache().getManagerForId(0).stopTriggeredAnimation(controllerName, animName); }
}
