/*
 * Gives each of four bread styles its own set of eight filling layer sprites and hands out a fresh
 * copy of one on request, indexed by filling id.
 */
package sandwich.catalog;

import app.listener.GameAssets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import java.util.function.Supplier;

public final class IngredientSet {

	/**
	 * Each bread stacks its fillings from its own sprite set, in filling id order 4-11: cheese,
	 * egg, fish, bacon, mustard, tomato, ketchup, lettuce.
	 */
	public enum IngredientCatalog {
		footLong(() -> new AtlasSprite[] { GameAssets.cheeseStack1, GameAssets.eggStack1, GameAssets.fishStack1,
				GameAssets.baconStack1, GameAssets.mustardSauceStack1, GameAssets.tomatoBurgerStack1,
				GameAssets.ketchupSauceStack1, GameAssets.lettuceStack1 }),
		bun(() -> new AtlasSprite[] { GameAssets.cheeseSprite1, GameAssets.eggSprite1, GameAssets.fishSprite,
				GameAssets.baconSprite1, GameAssets.mustardSauceSprite1, GameAssets.tomatoBurgerSprite1,
				GameAssets.ketchupSauceSprite1, GameAssets.lettuceSprite1 }),
		grilledBread(() -> new AtlasSprite[] { GameAssets.cheeseStack, GameAssets.eggStack, GameAssets.fishStack,
				GameAssets.baconStack, GameAssets.mustardSauceStack, GameAssets.tomatoBurgerStack,
				GameAssets.ketchupSauceStack, GameAssets.lettuceStack }),
		bread(() -> new AtlasSprite[] { GameAssets.cheeseSprite1Alt, GameAssets.eggSprite1Alt, GameAssets.fishSpriteAlt,
				GameAssets.baconSprite1Alt, GameAssets.mustardSauceStackAlt, GameAssets.tomatoBurgerStackAlt,
				GameAssets.ketchupSauceStackAlt, GameAssets.lettuceStackAlt });

		/**
		 * Each supplier builds its array when called, so the GameAssets fields are read only when
		 * create runs, after loading.
		 */
		private final Supplier<AtlasSprite[]> fillings;

		IngredientCatalog(Supplier<AtlasSprite[]> fillings) {
			this.fillings = fillings;
		}

		/** A new layer sprite for filling id 4-11. */
		public AtlasSprite create(int id) {
			// create(5) reads index 1, the egg sprite, and wraps it in a new AtlasSprite, so a
			// placed layer can be positioned on its own without changing the shared asset.
			// RulesTest checks that the copy shares the region name but is a different object. Ids
			// below 4 or above 11 throw.
			return new AtlasSprite(fillings.get()[id - 4]);
		}
	}
}
