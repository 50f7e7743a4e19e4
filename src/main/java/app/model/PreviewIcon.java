/*
 * Turns a month number 1-12 into its English name or its badge sprite by indexing a fixed
 * twelve-entry table at month - 1.
 */
package app.model;

import app.listener.GameAssets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

/**
 * Month names and pictures; months run from 1 to 12.
 */
public final class PreviewIcon {

	private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December" };

	public static String getLabel(int month) {
		// getLabel(3) reads MONTHS[2], "March"; month 0 or 13 throws
		// ArrayIndexOutOfBoundsException.
		return MONTHS[month - 1];
	}

	public static final class Badge {

		public static AtlasSprite forPack(int month) {
			// The array is built anew on each call, so it reflects the GameAssets fields as they
			// stand then.
			return new AtlasSprite[] { GameAssets.monthJan, GameAssets.monthFeb, GameAssets.monthMarch,
					GameAssets.monthApril, GameAssets.monthMay, GameAssets.monthJune, GameAssets.monthJuly,
					GameAssets.monthAugust, GameAssets.monthSeptember, GameAssets.monthOctober,
					GameAssets.monthNovember, GameAssets.monthDecember }[month - 1];
		}
	}
}
