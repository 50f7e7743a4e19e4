package anim.tween;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * A sequence of tweens and pauses, with parallel or sequential groups, started on a Stage.
 */
public final class ActionSequence {

	private final Timeline timeline;

	private ActionSequence(Timeline timeline) {
		this.timeline = timeline;
	}

	public static ActionSequence createSequence() {
		return new ActionSequence(Timeline.createSequence());
	}

	public ActionSequence push(Tween tween) {
		timeline.push(tween);
		return this;
	}

	public ActionSequence pushPause(float seconds) {
		timeline.pushPause(seconds);
		return this;
	}

	public ActionSequence beginParallel() {
		timeline.beginParallel();
		return this;
	}

	public ActionSequence beginSequence() {
		timeline.beginSequence();
		return this;
	}

	public ActionSequence end() {
		timeline.end();
		return this;
	}

	public ActionSequence setCallback(final Callback callback) {
		timeline.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				callback.onComplete();
			}
		});
		return this;
	}

	public void start(Stage stage) {
		timeline.start(stage.manager);
	}
}
