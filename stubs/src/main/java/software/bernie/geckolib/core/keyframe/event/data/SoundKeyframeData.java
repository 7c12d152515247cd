// Stand-in for software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event.data;
/**
 * Takes no start tick, unlike GeckoLib's, which extends KeyFrameData.
 */
public class SoundKeyframeData { private final String sound; public SoundKeyframeData(String sound) { this.sound = sound; } public String getSound() { return sound; } }
