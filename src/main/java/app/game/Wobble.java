/*
 * Drives a short shrink-and-regrow pulse of scale and replaces id-4 recipe entries with random
 * fillings. update changes scale whatever active is; active only goes false when a pulse ends.
 */
package app.game;

import app.model.CakeCatalog;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public final class Wobble {

	boolean active;
	public float scale = 1f;
	boolean growing;
	ArrayList<Integer> candidates = new ArrayList<Integer>();

	public Wobble() {
	}

	public final void start() {
		active = true;
	}

	public final boolean isActive() {
		return active;
	}

	public final void update(float delta) {
		if (growing) {
			scale += delta / 2f;
			if (scale > 1f) {
				active = false;
				scale = 1f;
				growing = false;
			}
		} else {
			if (!growing) {
				// Shrinks by delta per second until under 0.92, then regrows at half that rate, so
				// about 0.08 s down and 0.16 s up; passing 1 snaps back to 1.
				scale -= delta;
				if (scale < 0.92f) {
					growing = true;
				}
			}
		}

	}

	public final void collectCandidates(final CakeCatalog.Ingredient[] ings) {
		for (CakeCatalog.Ingredient ing : ings) {
			// Ids 4 to 11 are kept; repeated calls append duplicates, which weights the random
			// pick.
			if (ing.getId() > 3 && ing.getId() < 12) {
				candidates.add(ing.getId());
			}
		}
	}

	// replaces every ingredient with id 4 by a random candidate that differs
	// from the nearest earlier filling
	public final CakeCatalog.Ingredient[] randomizeFours(
			final CakeCatalog.Ingredient[] recipe) {

		for (int i = 0; i < recipe.length; i++) {
			if (recipe[i].getId() == 4) {
				// candidates must be non-empty; recipe is changed in place and returned.
				int current = candidates.get(MathUtils.random(0,
						candidates.size() - 1));
				for (int j = i - 1; j >= 0; j--) {
					if (recipe[j].getId() > 3
							&& recipe[j].getId() < 12) {
						while (recipe[j].getId() == CakeCatalog.Ingredient
								.values()[current - 1].getId()) {
							current = candidates.get(MathUtils
									.random(0, candidates.size() - 1));
						}
						break;
					}
				}
				recipe[i] = CakeCatalog.Ingredient.values()[current - 1];
			}
		}
		return recipe;
	}
}
