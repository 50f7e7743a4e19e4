package anim.tween;

import aurelienribon.tweenengine.TweenManager;

/**
 * Runs the sequences started on it; they advance only through update.
 */
public final class Stage {

	final TweenManager manager = new TweenManager();

	public void update(float delta) {
		manager.update(delta);
	}
}
