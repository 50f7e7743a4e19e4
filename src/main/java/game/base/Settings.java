package game.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Flags and values kept in the preferences named sandWitch_Android. boolSetting1: settings written
 * once; 2: music; 3: sound effects; 4: vibration; 5: title intro played this run. intSetting1: next
 * level to clear; 2: month reached. floatSetting1-3: time attack best scores.
 */
public final class Settings {

	public static boolean boolSetting1, boolSetting2, boolSetting3, boolSetting4, boolSetting5;
	public static int intSetting1, intSetting2, intSetting3;
	public static float floatSetting1, floatSetting2, floatSetting3, floatSetting4, floatSetting5;

	public static final String boolSetting1Key = "boolSetting1", boolSetting2Key = "boolSetting2",
			boolSetting3Key = "boolSetting3", boolSetting4Key = "boolSetting4";
	public static final String intSetting1Key = "intSetting1", intSetting2Key = "intSetting2",
			intSetting3Key = "intSetting3";
	public static final String floatSetting1Key = "floatSetting1", floatSetting2Key = "floatSetting2",
			floatSetting3Key = "floatSetting3", floatSetting4Key = "floatSetting4",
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
