package anim.tween;

import aurelienribon.tweenengine.Tween;

/**
 * Single tweens for an ActionSequence: set jumps to the target, to moves there over seconds.
 */
public final class Actions {

	public static Tween set(Object target, int type) {
		return Tween.set(target, type);
	}

	public static Tween to(Object target, int type, float seconds) {
		return Tween.to(target, type, seconds);
	}
}
