// Stand-in for software.bernie.geckolib.core.animation.AnimationState (GeckoLib 4).
package software.bernie.geckolib.core.animation;
import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationState<T extends GeoAnimatable> {
    private final boolean isMoving;
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();
    protected AnimationController<T> controller;
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.isMoving = isMoving;
    }
    public boolean isMoving() { return isMoving; }
    /**
     * Always null here because nothing fills the map, whereas GeckoLib's renderers add entries.
     */
    @SuppressWarnings("unchecked") public <D> D getData(DataTicket<D> ticket) { return (D) extraData.get(ticket); }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
    public void setControllerSpeed(float speed) { controller.setAnimationSpeed(speed); }
}
