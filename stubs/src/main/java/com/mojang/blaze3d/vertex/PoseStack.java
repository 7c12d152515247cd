// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1).
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
public class PoseStack {
    /**
     * Pose keeps only the pose matrix; Minecraft's also holds a normal matrix that pushPose copies
     * and that scale and mulPose change.
     */
    public static final class Pose {
        final Matrix4f pose;
        Pose(Matrix4f pose) { this.pose = pose; }
        public Matrix4f m_252922_() { return pose; } // pose
    }
    private final Deque<Pose> stack = new ArrayDeque<>();
    public PoseStack() { stack.add(new Pose(new Matrix4f())); }
    public void m_85836_() { stack.addLast(new Pose(new Matrix4f(stack.getLast().pose))); } // pushPose
    public void m_85849_() { stack.removeLast(); } // popPose
    public Pose m_85850_() { return stack.getLast(); } // last
    public int depth() { return stack.size(); }
    public void m_252880_(float x, float y, float z) { stack.getLast().pose.translate(x, y, z); } // translate
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate
    public void m_85841_(float x, float y, float z) { stack.getLast().pose.scale(x, y, z); } // scale
    public void m_252781_(Quaternionf q) { stack.getLast().pose.rotate(q); } // mulPose
}
