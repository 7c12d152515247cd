/*
 * Drives one triggered GeckoLib animation at a time for an AnimatedEntity, counting ticks down and
 * firing per-tick and end callbacks. Every triggerAnimation overload feeds the four-argument form,
 * which stores the duration and callbacks and triggers the named animation on the entity's
 * "trigger" controller. handleAnimationTicks must be called once per game tick to advance the
 * count. When the count reaches zero it ends the animation, unless the Animation carries a
 * RawAnimation. stopTriggeredAnimation clears the state and runs the end callback.
 */
package ru.rennovik.immortal_bosses.utils;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import ru.rennovik.immortal_bosses.entity.AnimatedEntity;

import software.bernie.geckolib.core.animation.RawAnimation;

public class AnimationHandler {

	/**
	 * Ticks left. It is set to -1 after a stop, and any value of 0 or below makes
	 * handleAnimationTicks do nothing.
	 */
	int animationTicks;
	/**
	 * Kept apart from animationTicks so that the elapsed count stays measured from the duration
	 * used at trigger time.
	 */
	int triggeredDurationTicks;
	Consumer<AnimatedEntity> handleEndAnimation;
	BiConsumer<AnimatedEntity, Integer> handleOnTick;
	Animation currentAnimation;
	AnimatedEntity animatedEntity;

	public AnimationHandler(AnimatedEntity animatedEntity) {
		this.animatedEntity = animatedEntity;
	}

	public void handleAnimationTicks() {
		// An animation triggered with duration -1, as the name-only constructors give, never
		// counts down here and ends only through an explicit stopTriggeredAnimation.
		if (animationTicks <= 0) return;
		animationTicks--;
		// Trace for a duration of 20: the first call leaves 19 and passes 1 to the callback, and
		// the twentieth call leaves 0 and passes 20.
		handleOnTick.accept(animatedEntity, getTicksPassedAnimation());
		// An animation built with a RawAnimation is not stopped here. It stays current after the
		// count hits zero until stopped elsewhere.
		if (animationTicks == 0 && currentAnimation.rawAnimation == null) {
			stopTriggeredAnimation(currentAnimation);
		}
	}

	public boolean isAnimationEmpty() {
		return currentAnimation == null;
	}

	public boolean isAnimationActive(Animation animation) {
		return currentAnimation == animation;
	}

	public boolean isAnimationInactive(Animation animation) {
		// False when nothing is playing, so this means that some other animation is running.
		return currentAnimation != animation && !isAnimationEmpty();
	}

	public boolean isAnimationInactiveAny(Animation... animations) {
		return !Arrays.stream(animations).toList().contains(currentAnimation) && !isAnimationEmpty();
	}

	public boolean isAnimationActiveAny(Animation... animations) {
		return Arrays.stream(animations).toList().contains(currentAnimation);
	}

	public void triggerAnimation(Animation animation, int durationTicks, BiConsumer<AnimatedEntity, Integer> handleOnTick, Consumer<AnimatedEntity> handleEndAnimation) {
		this.handleEndAnimation = handleEndAnimation;
		this.animationTicks = durationTicks;
		this.triggeredDurationTicks = durationTicks;
		this.currentAnimation = animation;
		this.handleOnTick = handleOnTick;
		// Earlier callbacks are overwritten without running the previous animation's end callback.
		animatedEntity.triggerAnim("trigger", animation.name());
	}

	public void triggerAnimation(Animation animation, BiConsumer<AnimatedEntity, Integer> overrideHandleTriggerTick, Consumer<AnimatedEntity> overrideHandleEndAnimation) {
		triggerAnimation(animation, animation.durationTicks, overrideHandleTriggerTick, overrideHandleEndAnimation);
	}

	public void triggerAnimation(Animation animation, BiConsumer<AnimatedEntity, Integer> overrideHandleTriggerTick) {
		triggerAnimation(animation, animation.durationTicks, overrideHandleTriggerTick, animation.handleEndAnimation);
	}

	public void triggerAnimation(Animation animation, int overrideTicks, Consumer<AnimatedEntity> overrideHandleEndAnimation) {
		triggerAnimation(animation, overrideTicks, animation.handleTriggerTick, overrideHandleEndAnimation);
	}

	public void triggerAnimation(Animation animation, Consumer<AnimatedEntity> overrideHandleEndAnimation) {
		triggerAnimation(animation, animation.durationTicks, animation.handleTriggerTick, overrideHandleEndAnimation);
	}

	public void triggerAnimation(Animation animation, int overrideDurationTicks) {
		triggerAnimation(animation, overrideDurationTicks, animation.handleTriggerTick, animation.handleEndAnimation);
	}

	public void triggerAnimation(Animation animation) {
		// The overloads above fill every argument the caller omits from the Animation's own
		// defaults.
		triggerAnimation(animation, animation.durationTicks, animation.handleTriggerTick, animation.handleEndAnimation);
	}

    public void nextAnimationAfterHold(BiConsumer<AnimatedEntity, Integer> handleOnTick) {
		// Reads currentAnimation, so it must only be called while an animation is set.
		// triggeredDurationTicks is not reset, so triggering with 30 over a default of 20 makes
		// the elapsed count restart from 10.
		animationTicks = currentAnimation.durationTicks;
		this.handleOnTick = handleOnTick;
		animatedEntity.stopTriggeredAnimation("trigger", currentAnimation.name);
    }

	/**
	 * The entity-side animation is stopped only for animations with duration -1. State is cleared
	 * before the end callback runs, so the callback can trigger a new animation without it being
	 * wiped.
	 */
	public void stopTriggeredAnimation(Animation animation) {
		if (animation.durationTicks == -1) {
			animatedEntity.stopTriggeredAnimation("trigger", animation.name());
		}
		animationTicks = -1;
		currentAnimation = null;
		handleEndAnimation.accept(animatedEntity);
	}

	/**
	 * Counts from the duration the animation was triggered with: with a duration of 20 and 5 ticks
	 * left this gives 15.
	 */
	public int getTicksPassedAnimation() {
		return triggeredDurationTicks - animationTicks;
	}

	public int getAnimationTicks() {
		return animationTicks;
	}

	/**
	 * Describes one animation by name, default duration, default callbacks and an optional
	 * RawAnimation. A duration of -1 means it has no fixed length.
	 */
	public static class Animation {

		private final String name;
		private final int durationTicks;
		private final BiConsumer<AnimatedEntity, Integer> handleTriggerTick;
		private final Consumer<AnimatedEntity> handleEndAnimation;
		private RawAnimation rawAnimation;

		public Animation(String name, int durationTicks, BiConsumer<AnimatedEntity, Integer> handleTriggerTick, Consumer<AnimatedEntity> handleEndAnimation) {
			this.name = name;
			this.durationTicks = durationTicks;
			// Null callbacks become no-ops, so the handler can call them without null checks.
			this.handleTriggerTick = handleTriggerTick != null ? handleTriggerTick : (e, t) -> {
			};
			this.handleEndAnimation = handleEndAnimation != null ? handleEndAnimation : e -> {
			};
		}

		public Animation(String name, int durationTicks) {
			this(name, durationTicks, (entity, tick) -> {
			}, entity -> {
			});
		}

		public Animation(String name, int durationTicks, Consumer<AnimatedEntity> handleEndAnimation) {
			this(name, durationTicks, (entity, tick) -> {
			}, handleEndAnimation);
		}

		public Animation(String name, Consumer<AnimatedEntity> handleEndAnimation) {
			this(name, -1, (entity, tick) -> {
			}, handleEndAnimation);
		}

		public Animation(String name) {
			this(name, -1, (entity, tick) -> {
			}, entity -> {
			});
		}

		/**
		 * The only constructor that sets rawAnimation. Animations built any other way are
		 * auto-stopped when their count reaches zero.
		 */
		public Animation(String name, RawAnimation rawAnimation, int durationTicks) {
			this(name, durationTicks, (entity, tick) -> {
			}, entity -> {
			});
			this.rawAnimation = rawAnimation;
		}

		public String name() {
			return name;
		}

		public int durationTicks() {
			return durationTicks;
		}

		public RawAnimation getRawAnimationThenPlay() {
			// Builds a fresh RawAnimation from the name on each call, which plays it once. The
			// loop variant below plays it repeatedly.
			return RawAnimation.begin().thenPlay(this.name);
		}

		public RawAnimation getRawAnimationThenLoop() {
			return RawAnimation.begin().thenLoop(this.name);
		}

		public RawAnimation getRawAnimation() {
			return this.rawAnimation;
		}

	}

}
