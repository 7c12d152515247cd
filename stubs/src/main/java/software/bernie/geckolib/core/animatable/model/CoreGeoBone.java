// Stand-in for software.bernie.geckolib.core.animatable.model.CoreGeoBone (GeckoLib 4).
package software.bernie.geckolib.core.animatable.model;
/**
 * Only two of GeckoLib's many bone getters and setters.
 */
public interface CoreGeoBone { void setRotX(float radians); void setRotY(float radians); }
