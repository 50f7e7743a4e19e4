package app.model;

import static app.model.CakeCatalog.Ingredient.*;

import app.model.CakeCatalog.Ingredient;

import java.util.Arrays;

/**
 * The chapters of the first month, one per level. A chapter that starts a group adds its new
 * items after the previous chapter's cakes. Level30 is the time attack set, Level31 the sandbox.
 */
public final class Campaign {

	public enum Chapter {
		Level1(12, 60, "Sub", SubBottom, SubTop, Tomato, Lettuce, Ketchup),
		Level2(13, 60, "Cheese", Level1, Cheese),
		Level3(14, 60, "Cheese", Level2),
		Level4(15, 60, "Nuggets", Level3, Nuggets),
		Level5(16, 60, "Nuggets", Level4),
		Level6(18, 60, "Burger", Level5, BurgerTop, BurgerBottom),
		Level7(19, 60, "Burger", Level6),
		Level8(20, 60, "Egg", Level7, Egg),
		Level9(21, 60, "Egg", Level8),
		Level10(22, 75, "Fries", Level9, Fries),
		Level11(24, 75, "Fries", Level10),
		Level12(25, 75, "Bread", Level11, BreadSlice),
		Level13(26, 75, "Bread", Level12),
		Level14(27, 75, "Bacon", Level13, Bacon),
		Level15(28, 75, "Bacon", Level14),
		Level16(30, 75, "Drink", Level15, ColdDrink),
		Level17(31, 75, "Drink", Level16),
		Level18(32, 75, "Fish", Level17, Fish),
		Level19(33, 75, "Fish", Level18),
		Level20(34, 90, "HalfBread", Level19, HalfBread),
		Level21(36, 90, "HalfBread", Level20),
		Level22(37, 90, "Mustard", Level21, Mustard),
		Level23(38, 90, "Mustard", Level22),
		Level24(39, 90, "IceCream", Level23, IceCream),
		Level25(40, 90, "IceCream", Level24),
		Level26(42, 90, "IceCream", Level25),
		Level27(43, 90, "IceCream", Level26),
		Level28(44, 90, "IceCream", Level27),
		Level29(45, 90, "IceCream", Level28),
		Level30(46, 90, "IceCream", Level29),
		Level31(0, 0, "Sandbox", Ingredient.values());

		private final int threshold;
		private final int reward;
		private final String groupName;
		private final Ingredient[] cakes;

		Chapter(int threshold, int reward, String groupName, Ingredient... cakes) {
			this.threshold = threshold;
			this.reward = reward;
			this.groupName = groupName;
			this.cakes = cakes;
		}

		/** The previous chapter's cakes, followed by the items this chapter adds. */
		Chapter(int threshold, int reward, String groupName, Chapter previous, Ingredient... added) {
			this(threshold, reward, groupName, concat(previous.cakes, added));
		}

		private static Ingredient[] concat(Ingredient[] cakes, Ingredient[] added) {
			Ingredient[] all = Arrays.copyOf(cakes, cakes.length + added.length);
			System.arraycopy(added, 0, all, cakes.length, added.length);
			return all;
		}

		/** The score to reach. */
		public int getThreshold() {
			return threshold;
		}

		/** The round's seconds. */
		public int getReward() {
			return reward;
		}

		public String getGroupName() {
			return groupName;
		}

		public Ingredient[] getCakes() {
			return cakes;
		}
	}
}
