// Stand-in for software.bernie.geckolib.core.animation.AnimationProcessor (GeckoLib 4): the model's bones by name.
package software.bernie.geckolib.core.animation;
import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
public class AnimationProcessor<T extends GeoAnimatable> {
    public final Map<String, CoreGeoBone> bones = new HashMap<>(); // empty: no geometry is loaded
    public CoreGeoBone getBone(String name) { return bones.get(name); }
}
