/*
 * Drives a mob's movement like the standard move control, but in MOVE_TO it sets the yaw straight
 * to the target heading in one tick instead of turning gradually. Each call to m_8126_ consumes
 * the pending operation: STRAFE and MOVE_TO fall back to WAIT after one tick unless ordered again,
 * and MOVE_TO can switch to JUMPING, which holds speed until the mob is on the ground. m_24996_
 * lets strafing probe the ground it would step onto, and m_24991_ is an angle helper that clamps a
 * turn.
 */
package ru.rennovik.immortal_bosses.entity.ai.control;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NoRotationMoveControl extends MoveControl {

    public NoRotationMoveControl(Mob pMob) {
        super(pMob);
    }

    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.STRAFE) {
            float movementSpeed = (float)this.f_24974_.m_21133_(Attributes.f_22279_);
            float scaledSpeed = (float)this.f_24978_ * movementSpeed;
            float strafeX = this.f_24979_;
            float strafeZ = this.f_24980_;
            // The vector is scaled down to the speed only when its length exceeds 1: (3,4) has
            // length 5, so with scaledSpeed 0.25 it becomes (0.15, 0.2); shorter vectors are
            // simply multiplied by scaledSpeed.
            float length = Mth.m_14116_(strafeX * strafeX + strafeZ * strafeZ);
            if (length < 1.0F) {
                length = 1.0F;
            }
            length = scaledSpeed / length;
            strafeX *= length;
            strafeZ *= length;
            // Rotates the mob-relative offset by the current yaw into a world-space step, used
            // only for the walkability probe below.
            float sin = Mth.m_14031_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float cos = Mth.m_14089_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float worldX = strafeX * cos - strafeZ * sin;
            float worldZ = strafeZ * cos + strafeX * sin;

            // An unwalkable probed column replaces the strafe with plain forward movement; the mob
            // receives the stored strafe values, not the scaled ones.
            if (!this.m_24996_(worldX, worldZ)) {
                this.f_24979_ = 1.0F;
                this.f_24980_ = 0.0F;
            }

            this.f_24974_.m_7910_(scaledSpeed);
            this.f_24974_.m_21564_(this.f_24979_);
            this.f_24974_.m_21570_(this.f_24980_);
            // Resetting to WAIT makes strafing last one tick unless it is ordered again.
            this.f_24981_ = MoveControl.Operation.WAIT;
        } else if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            // Set before the checks so that arriving or finishing this tick leaves the mob idle
            // unless a new MOVE_TO comes in.
            this.f_24981_ = MoveControl.Operation.WAIT;
            double dX = this.f_24975_ - this.f_24974_.m_20185_();
            double dZ = this.f_24977_ - this.f_24974_.m_20189_();
            double dY = this.f_24976_ - this.f_24974_.m_20186_();
            double distanceSq = dX * dX + dY * dY + dZ * dZ;
            // Close enough to count as arrived: forward input stops and the yaw is left as it is.
            if (distanceSq < 2.5000003E-7F) {
                this.f_24974_.m_21564_(0.0F);
                return;
            }

            // Face the target at once instead of turning gradually
            float yaw = (float)(Mth.m_14136_(dZ, dX) * (180F / (float)Math.PI)) - 90.0F;
            // Wrapped into the -180..180 range; a target straight along +X (dX>0, dZ=0) gives
            // atan2 0 minus 90, so -90.
            this.f_24974_.m_146922_(Mth.m_14177_(yaw));

            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            BlockPos blockpos = this.f_24974_.m_20183_();
            BlockState blockstate = this.f_24974_.m_9236_().m_8055_(blockpos);
            VoxelShape voxelshape = blockstate.m_60812_(this.f_24974_.m_9236_(), blockpos);
            // Jumps when the target is higher than the step height while horizontally within
            // max(1, width), or when the mob stands below the top of its own block's collision
            // shape, except for blocks in the two excluded tags.
            if (dY > this.f_24974_.getStepHeight() && dX * dX + dZ * dZ < Math.max(1.0F, this.f_24974_.m_20205_()) || !voxelshape.m_83281_() && this.f_24974_.m_20186_() < voxelshape.m_83297_(Direction.Axis.Y) + blockpos.m_123342_() && !blockstate.m_204336_(BlockTags.f_13103_) && !blockstate.m_204336_(BlockTags.f_13039_)) {
                this.f_24974_.m_21569_().m_24901_();
                this.f_24981_ = MoveControl.Operation.JUMPING;
            }
        } else if (this.f_24981_ == MoveControl.Operation.JUMPING) {
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            // Keeps pushing forward while airborne and returns to WAIT only on landing.
            if (this.f_24974_.m_20096_()) {
                this.f_24981_ = MoveControl.Operation.WAIT;
            }
        } else {
            // WAIT or any other state clears forward input, so the mob stops when no order is
            // pending.
            this.f_24974_.m_21564_(0.0F);
        }

    }

    /**
     * Returns false only when the navigation's node evaluator reports the column at the mob's
     * block height plus the offset as not WALKABLE; with no navigation or evaluator, strafing is
     * allowed.
     */
    private boolean m_24996_(float pRelativeX, float pRelativeZ) {
        PathNavigation pathnavigation = this.f_24974_.m_21573_();
        if (pathnavigation != null) {
            NodeEvaluator nodeevaluator = pathnavigation.m_26575_();
            if (nodeevaluator != null && nodeevaluator.m_8086_(this.f_24974_.m_9236_(), Mth.m_14107_(this.f_24974_.m_20185_() + pRelativeX), this.f_24974_.m_146904_(), Mth.m_14107_(this.f_24974_.m_20189_() + pRelativeZ)) != BlockPathTypes.WALKABLE) {
                return false;
            }
        }

        return true;
    }

    /**
     * Turns from source toward target by at most pMaximumChange degrees the short way, then folds
     * into 0..360: from 350 toward 10 with limit 30 the wrapped change is 20, giving 370, folded
     * to 10.
     */
    protected float m_24991_(float pSourceAngle, float pTargetAngle, float pMaximumChange) {
        float change = Mth.m_14177_(pTargetAngle - pSourceAngle);
        if (change > pMaximumChange) {
            change = pMaximumChange;
        }

        if (change < -pMaximumChange) {
            change = -pMaximumChange;
        }

        float result = pSourceAngle + change;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }

        return result;
    }
}
