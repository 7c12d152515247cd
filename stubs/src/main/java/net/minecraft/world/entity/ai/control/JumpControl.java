// Stand-in for net.minecraft.world.entity.ai.control.JumpControl (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Mob;
public class JumpControl {
    protected final Mob mob;
    protected boolean f_24897_; // jump
    public JumpControl(Mob mob) { this.mob = mob; }
    public void m_24901_() { f_24897_ = true; } // jump
    public boolean isJumping() { return f_24897_; }
    public void tick() { f_24897_ = false; } // a jump request lasts one AI step
}
