/*
 * Keeps progress for twelve levels of thirty stages each in the static levels array and stores it
 * with Java serialization in one sandWitch.ser file. With a platform callback set, the file sits
 * in a .sandWitch directory under the internal files path; without one it is resolved against the
 * working directory. saveAll writes the twelve objects in index order, building defaults first
 * while Settings.settingsCreated is false. loadAll reads twelve objects back, falling back to the
 * external storage directory and then moving the data to the internal one.
 */
package app.game;

import app.model.Campaign;

import com.vg.masterchefsandwich.GameInputAdapter;

import game.base.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Level implements Serializable {

	/**
	 * Index n-1 holds level n; entries stay null until createAll or loadAll fills them.
	 */
	public static Level[] levels = new Level[12];
	public int number;
	public boolean unlocked = false;
	public int[] ids;
	public boolean[] done;
	public int[] counts;
	public int[] thresholds;
	public int[] rewards;
	public int[] limits;

	private Level(int lev) {
		this.number = lev;

		if (lev == 1) {
			this.unlocked = true;
		} else {
			this.unlocked = false;
		}

		ids = new int[30];
		done = new boolean[30];
		counts = new int[30];
		thresholds = new int[30];
		rewards = new int[30];
		limits = new int[30];

		for (int i = 0; i < ids.length; i++) {
			ids[i] = i + 1;

			// Level 1 takes per-stage values from the first thirty Campaign.Chapter constants, so
			// that enum needs at least thirty; later levels continue past Level30's threshold by
			// 145 per level and 5 per stage, e.g. level 3, index 2 gives that threshold plus 155.
			if (lev == 1) {
				thresholds[i] = Campaign.Chapter.values()[i].getThreshold();
			} else {
				thresholds[i] = Campaign.Chapter.Level30.getThreshold() + (lev - 2) * 145 + i * 5;
			}
		}

		for (int i = 0; i < rewards.length; i++) {
			if (lev == 1) {
				// Level 1 limits: indexes 0 to 10 get 20, 11 to 24 get 30, 25 to 29 get 50.
				if (i < 11) {
					limits[i] = 20;
				} else if (i > 10 && i < 25) {
					limits[i] = 30;
				} else {
					limits[i] = 50;
				}

				rewards[i] = Campaign.Chapter.values()[i].getReward();
			} else {
				limits[i] = 50;
				rewards[i] = 100;
			}

		}

	}

	private static void createAll() {
		for (int i = 0; i < levels.length; i++) {
			levels[i] = new Level(i + 1);
		}
	}

	public static Level getLevel(int i) {
		// Takes a 1-based level number; 0 or anything above 12 throws
		// ArrayIndexOutOfBoundsException.
		return levels[i - 1];
	}

	public static void saveAll() {
		try {
			File file;
			if (GameInputAdapter.callbacks != null) {
				File dir = new File(GameInputAdapter.callbacks.getInternalFilesPath() + "/" + ".sandWitch");

				// Only direct children are deleted before the directory itself, which is then
				// recreated empty.
				if (dir.exists()) {
					File[] children = dir.listFiles();
					for (File child : children) {
						child.delete();
					}
					dir.delete();
				}
				dir.mkdirs();

				file = new File(dir, "sandWitch" + ".ser");
			} else {
				file = new File("sandWitch" + ".ser");
			}

			FileOutputStream fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);

			if (!Settings.settingsCreated) {
				createAll();
			}

			for (int i = 0; i < levels.length; i++) {
				oos.writeObject(levels[i]);
			}

			oos.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void loadAll() {
		try {
			File file;
			boolean createCopy = false;
			if (GameInputAdapter.callbacks != null) {
				File dir = new File(GameInputAdapter.callbacks.getInternalFilesPath() + "/" + ".sandWitch");
				// If the internal files directory is missing, data is read from the external storage one
				// and moved below.
				if (!dir.exists()) {
					// fall back to the old location and move the data afterwards
					dir = new File(GameInputAdapter.callbacks.getExternalStoragePath() + "/" + ".sandWitch");
					createCopy = true;
				}
				dir.mkdirs();

				file = new File(dir, "sandWitch" + ".ser");
			} else {
				file = new File("sandWitch" + ".ser");
			}

			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);

			for (int i = 0; i < levels.length; i++) {
				Level lvl = (Level) ois.readObject();
				// Each object is placed by its own number, so file order does not matter; a
				// missing file or read error is printed and leaves unread entries as they were.
				levels[lvl.number - 1] = lvl;
			}

			if (createCopy) {
				// The copy is written to the internal directory before the external one is
				// removed.
				saveAll();
				File dir = new File(GameInputAdapter.callbacks.getExternalStoragePath() + "/" + ".sandWitch");
				if (dir.exists()) {
					File[] children = dir.listFiles();
					for (File child : children) {
						child.delete();
					}
					dir.delete();
				}

			}

			ois.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
