// Stand-in for net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class MoveControl {
    protected final Mob f_24974_; // mob
    protected double f_24975_, f_24976_, f_24977_, f_24978_; // wantedX, wantedY, wantedZ, speedModifier
    protected float f_24979_, f_24980_; // strafeForwards, strafeRight
    protected Operation f_24981_ = Operation.WAIT; // operation
    public MoveControl(Mob mob) { f_24974_ = mob; }
    public void m_6849_(double x, double y, double z, double speed) { // setWantedPosition
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed; if (f_24981_ != Operation.JUMPING) f_24981_ = Operation.MOVE_TO;
    }
    // tick: turn toward the wanted position (90 degrees a tick at most) and walk at speedModifier x movement speed
    public void m_8126_() {
        float speed = (float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
        if (f_24981_ == Operation.STRAFE) {
            // Scales the raw strafe input by speed, without the game's normalising and
            // walkable-ground check.
            f_24974_.m_7910_(speed); f_24974_.m_21564_(f_24979_ * speed); f_24974_.m_21570_(f_24980_ * speed); f_24981_ = Operation.WAIT;
        } else if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5000003E-7) { f_24974_.m_21564_(0.0F); return; }
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
            // Speed is capped by the horizontal distance left and no step-up jump starts, where
            // the game sets full speed and may switch to JUMPING.
            f_24974_.m_7910_((float) Math.min(speed, Math.sqrt(dx * dx + dz * dz)));
        } else if (f_24981_ == Operation.JUMPING) {
            f_24974_.m_7910_(speed); if (f_24974_.m_20096_()) f_24981_ = Operation.WAIT;
        } else f_24974_.m_21564_(0.0F);
    }
    protected float m_24991_(float from, float to, float max) { // rotlerp
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, d));
    }
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
