// Stand-in for net.minecraft.world.entity.ai.control.JumpControl (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Mob;
public class JumpControl {
    public JumpControl(Mob mob) { }
    /**
     * Empty, unlike the game's, which flags a jump.
     */
    public void m_24901_() { } // jump
    public void tick() { }
}
