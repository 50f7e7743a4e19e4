package anim.tween;

/**
 * Called once when the sequence it is set on completes.
 */
public abstract class Callback {

	public abstract void onComplete();
}
