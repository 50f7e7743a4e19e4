package game.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Flags and values kept in the preferences named sandWitch_Android. introPlayed (the title intro
 * played this run) is not stored. currentLevel is the next level to clear in currentMonth, the
 * month reached; bestScore1-3 are the time attack best scores.
 */
public final class Settings {

	public static boolean settingsCreated, musicEnabled, soundEnabled, vibrationEnabled, introPlayed;
	public static int currentLevel, currentMonth, intSetting3;
	public static float bestScore1, bestScore2, bestScore3, floatSetting4, floatSetting5;

	public static final String settingsCreatedKey = "boolSetting1", musicKey = "boolSetting2",
			soundKey = "boolSetting3", vibrationKey = "boolSetting4";
	public static final String levelKey = "intSetting1", monthKey = "intSetting2",
			intSetting3Key = "intSetting3";
	public static final String bestScore1Key = "floatSetting1", bestScore2Key = "floatSetting2",
			bestScore3Key = "floatSetting3", floatSetting4Key = "floatSetting4",
			floatSetting5Key = "floatSetting5";

	private static Preferences prefs() {
		return Gdx.app.getPreferences("sandWitch_Android");
	}

	public static boolean getBoolean(String key) {
		return prefs().getBoolean(key);
	}

	public static void setBoolean(String key, boolean value) {
		prefs().putBoolean(key, value).flush();
	}

	public static int getInt(String key) {
		return prefs().getInteger(key);
	}

	public static void setInt(String key, int value) {
		prefs().putInteger(key, value).flush();
	}

	public static float getFloat(String key) {
		return prefs().getFloat(key);
	}

	public static void setFloat(String key, float value) {
		prefs().putFloat(key, value).flush();
	}
}
