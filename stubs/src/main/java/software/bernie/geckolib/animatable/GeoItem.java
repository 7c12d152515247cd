// Stand-in for software.bernie.geckolib.animatable.GeoItem (GeckoLib 4).
package software.bernie.geckolib.animatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
/**
 * Unlike GeckoLib's interface, this one declares no default methods, such as triggerAnim.
 */
public interface GeoItem extends GeoAnimatable {}
