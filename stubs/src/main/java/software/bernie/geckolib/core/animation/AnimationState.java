// Stand-in for software.bernie.geckolib.core.animation.AnimationState (GeckoLib 4).
package software.bernie.geckolib.core.animation;
import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable; public final float limbSwing, limbSwingAmount, partialTick; private final boolean isMoving;
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();
    protected AnimationController<T> controller;
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable; this.limbSwing = limbSwing; this.limbSwingAmount = limbSwingAmount; this.partialTick = partialTick; this.isMoving = isMoving;
    }
    public T getAnimatable() { return animatable; }
    public boolean isMoving() { return isMoving; }
    public AnimationController<T> getController() { return controller; }
    public AnimationState<T> withController(AnimationController<T> c) { controller = c; return this; }
    @SuppressWarnings("unchecked") public <D> D getData(DataTicket<D> ticket) { return (D) extraData.get(ticket); }
    public <D> void setData(DataTicket<D> ticket, D data) { extraData.put(ticket, data); }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
    public void setControllerSpeed(float speed) { controller.setAnimationSpeed(speed); }
}
