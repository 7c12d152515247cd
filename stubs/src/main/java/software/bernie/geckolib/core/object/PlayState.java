// Stand-in for software.bernie.geckolib.core.object.PlayState (GeckoLib 4).
package software.bernie.geckolib.core.object;
public enum PlayState { CONTINUE }
