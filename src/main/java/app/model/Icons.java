/*
 * Maps a reaction number 1-5 to its feedback text sprite, read from GameAssets at call time
 * through one supplier per constant.
 */
package app.model;

import app.listener.GameAssets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import java.util.function.Supplier;

public final class Icons {

	/** Reactions 1-3 follow a finished order, 4 and 5 a wrong item. */
	public enum EffectSprite {
		Bravo(() -> GameAssets.bravo),
		WellDone(() -> GameAssets.wellDoneText),
		WellDoneAlt(() -> GameAssets.wellDoneTextAlt),
		DontGiveUp(() -> GameAssets.dontGiveUp),
		TryAgain(() -> GameAssets.tryText);

		private final Supplier<AtlasSprite> sprite;

		EffectSprite(Supplier<AtlasSprite> sprite) {
			this.sprite = sprite;
		}

		/**
		 * Reaction n picks the constant at position n - 1, so 1 gives Bravo and 5 TryAgain; 0 or
		 * anything above 5 throws.
		 */
		public static AtlasSprite forIndex(int reaction) {
			return values()[reaction - 1].sprite.get();
		}
	}
}
