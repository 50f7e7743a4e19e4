package app.model;

import app.model.CakeCatalog.Ingredient;

/**
 * The orders LevelLoader reads from level.xml: one challenge per COMB line of the loaded level.
 */
public final class LevelData {

	public enum Challenge {
		Comb1, Comb2, Comb3, Comb4, Comb5, Comb6;

		private int level;
		private Ingredient[] target;

		public static void reset() {
			for (Challenge challenge : values()) {
				challenge.level = 0;
				challenge.target = null;
			}
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public Ingredient[] getTarget() {
			return target;
		}

		public void setTarget(Ingredient[] target) {
			this.target = target;
		}
	}
}
