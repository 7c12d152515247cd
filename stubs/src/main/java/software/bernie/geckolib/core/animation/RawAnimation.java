// Stand-in for software.bernie.geckolib.core.animation.RawAnimation (GeckoLib 4).
package software.bernie.geckolib.core.animation;
import java.util.ArrayList;
import java.util.List;
public final class RawAnimation {
    /**
     * Loop types are plain strings here, where GeckoLib's stages hold Animation.LoopType values.
     */
    public record Stage(String animationName, String loopType) {}
    private final List<Stage> stages = new ArrayList<>();
    private RawAnimation() {}
    public static RawAnimation begin() { return new RawAnimation(); }
    private RawAnimation then(String name, String loop) { stages.add(new Stage(name, loop)); return this; }
    public RawAnimation thenPlay(String name) { return then(name, "play_once"); }
    public RawAnimation thenLoop(String name) { return then(name, "loop"); }
    public RawAnimation thenPlayAndHold(String name) { return then(name, "hold_on_last_frame"); }
    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }
    @Override public int hashCode() { return stages.hashCode(); }
    @Override public String toString() { return "RawAnimation" + stages; }
}
