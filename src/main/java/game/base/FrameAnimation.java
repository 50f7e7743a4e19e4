package game.base;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

/**
 * Frames shown for frameDuration each. Mode 0 loops; any other mode plays once and holds the last
 * frame.
 */
public final class FrameAnimation {

	private final Animation<AtlasSprite> animation;

	public FrameAnimation(float frameDuration, AtlasSprite[] frames) {
		animation = new Animation<AtlasSprite>(frameDuration, frames);
	}

	public AtlasSprite getFrame(float time, int mode) {
		return animation.getKeyFrame(time, mode == 0);
	}
}
