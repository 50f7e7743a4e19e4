/*
 * Maps each sandwich ingredient to a numeric id, a level-file word, a weight and three sprites,
 * and looks ingredients up by id. Each sprite is held as a supplier that reads a GameAssets field
 * only when asked for. So the constants can be built before loading, and getEffect, getSprite and
 * getLabel return whatever that field holds at call time.
 */
package app.model;

import app.listener.GameAssets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import java.util.function.Supplier;

/**
 * The ingredients a sandwich is built from. Sprites are read from GameAssets when asked for, so
 * they exist only after loading.
 */
public final class CakeCatalog {

	/**
	 * In id order: id = position + 1. Ids 1-3 and 16 are breads, 4-11 fillings, 12-15 specials,
	 * 17 and 18 tops.
	 */
	public enum Ingredient {
		/**
		 * Arguments are id, name, weight, then the suppliers behind getEffect, getSprite and
		 * getLabel in that order; a supplier returning null makes getLabel return null for that
		 * item.
		 */
		SubBottom(1, "subbottom", 1, () -> GameAssets.subBottom, () -> GameAssets.timeAttackSubBottom, () -> null),
		BurgerBottom(2, "burgerbottom", 1, () -> GameAssets.burgerBottom, () -> GameAssets.timeAttackBurgerBreadBottom, () -> GameAssets.buns2x),
		BreadSlice(3, "bread", 1, () -> GameAssets.breadSlice, () -> GameAssets.timeAttackBread, () -> GameAssets.breadPreview),
		Cheese(4, "cheese", 1, () -> GameAssets.cheese, () -> GameAssets.timeAttackCheese1, () -> GameAssets.cheesePreview),
		Egg(5, "egg", 1, () -> GameAssets.egg, () -> GameAssets.timeAttackEgg1, () -> GameAssets.eggPreview),
		Fish(6, "fish", 1, () -> GameAssets.fish, () -> GameAssets.timeAttackFish, () -> GameAssets.fishPreview),
		Bacon(7, "bacon", 1, () -> GameAssets.bacon, () -> GameAssets.timeAttackBacon1Preview, () -> GameAssets.baconPreview),
		Mustard(8, "mustard", 1, () -> GameAssets.mustard, () -> GameAssets.timeAttackMustardSauce1, () -> GameAssets.mustardSaucePreview),
		Tomato(9, "tomato", 1, () -> GameAssets.tomato, () -> GameAssets.timeAttackTomatoBurger1, () -> null),
		Ketchup(10, "ketchup", 1, () -> GameAssets.ketchup, () -> GameAssets.timeAttackKetchupSauce1Preview, () -> null),
		Lettuce(11, "lettuce", 1, () -> GameAssets.lettuce, () -> GameAssets.timeAttackLettuce1Preview, () -> null),
		Nuggets(12, "nuggets", 2, () -> GameAssets.nuggets, () -> GameAssets.timeAttackNuggets, () -> GameAssets.nuggetsPreview),
		Fries(13, "fries", 2, () -> GameAssets.frenchFries, () -> GameAssets.timeAttackFrenchFries, () -> GameAssets.frenchFriesPreview),
		IceCream(14, "icecream", 2, () -> GameAssets.iceCream, () -> GameAssets.timeAttackIceCream, () -> GameAssets.iceCreamPreview),
		ColdDrink(15, "colddrink", 2, () -> GameAssets.coldDrink, () -> GameAssets.timeAttackColdDrinkPreview, () -> GameAssets.coldDrinkPreview),
		HalfBread(16, "halfbread", 1, () -> GameAssets.halfBreadSlice, () -> GameAssets.timeAttackBreadHalf, () -> GameAssets.breadHalfPreview),
		BurgerTop(17, "burgertop", 1, () -> GameAssets.burgerTop, () -> GameAssets.timeAttackBurgerBreadTop, () -> null),
		SubTop(18, "subtop", 1, () -> GameAssets.subTop, () -> GameAssets.timeAttackSubUpper, () -> null);

		private final int id;
		private final String name;
		/**
		 * Weight is 1 for breads, fillings and tops and 2 for the specials 12-15; RulesTest's
		 * expected scores equal the sum of these weights over a finished order.
		 */
		private final int weight;
		/**
		 * Construction only stores the lambdas, so no GameAssets field is read while the enum is
		 * initialised.
		 */
		private final Supplier<AtlasSprite> effect, sprite, label;

		Ingredient(int id, String name, int weight, Supplier<AtlasSprite> effect,
				Supplier<AtlasSprite> sprite, Supplier<AtlasSprite> label) {
			this.id = id;
			this.name = name;
			this.weight = weight;
			this.effect = effect;
			this.sprite = sprite;
			this.label = label;
		}

		public int getId() {
			return id;
		}

		/** The word level.xml uses. */
		public String getName() {
			return name;
		}

		public int getWeight() {
			return weight;
		}

		/**
		 * Relies on the constants staying in id order: of(5) reads values()[4], which is Egg. An
		 * id outside 1-18 throws ArrayIndexOutOfBoundsException, and each call copies the values
		 * array.
		 */
		public static Ingredient of(int id) {
			return values()[id - 1];
		}

		/** The item button. */
		public AtlasSprite getEffect() {
			// The supplier runs on every call, so the result follows any later reassignment of the
			// GameAssets field.
			return effect.get();
		}

		/** The order queue icon. */
		public AtlasSprite getSprite() {
			return sprite.get();
		}

		/** The new-item preview picture; null for the first chapter's items. */
		public AtlasSprite getLabel() {
			return label.get();
		}
	}
}
