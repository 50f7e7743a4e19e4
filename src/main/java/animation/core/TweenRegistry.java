package animation.core;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

/**
 * Registers tween accessors and sets the engine limits the game's tweens need.
 */
public final class TweenRegistry {

	public static void register(Class<?> type, TweenAccessor<?> accessor) {
		Tween.registerAccessor(type, accessor);
	}

	/** RoundController's coin flights use three waypoints. */
	public static void init() {
		Tween.setWaypointsLimit(3);
	}
}
