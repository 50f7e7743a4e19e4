package sandwich.steps;

import game.base.BaseScreen;
import sandwich.catalog.CakeCatalog;

/**
 * Layer sprites come from the bread's catalog, so a bread must come first.
 */
public final class IngredientStepHandler extends StepHandler {
    @Override
    public final void handle(int i, BaseScreen mScreen) {
        mScreen.stackAnimation.reset();
        mScreen.stackSprites.add(mScreen.sandwich.ingredients.create(i));
        mScreen.placed.add(CakeCatalog.Ingredient.of(i));
    }
}
