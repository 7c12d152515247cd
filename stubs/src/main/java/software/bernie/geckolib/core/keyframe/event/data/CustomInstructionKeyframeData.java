// Stand-in for software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData (GeckoLib 4).
package software.bernie.geckolib.core.keyframe.event.data;
/**
 * Takes no start tick, unlike GeckoLib's, which extends KeyFrameData.
 */
public class CustomInstructionKeyframeData { private final String instructions; public CustomInstructionKeyframeData(String instructions) { this.instructions = instructions; } public String getInstructions() { return instructions; } }
