/*
 * Places a filling: it starts the wobble, appends a sprite built from the current bread's catalog
 * and records the id.
 */
package sandwich.steps;

import game.base.BaseScreen;
import app.model.CakeCatalog;

public final class IngredientStepHandler extends StepHandler {
    @Override
    public final void handle(int i, BaseScreen mScreen) {
        mScreen.wobble.start();
        mScreen.stackSprites.add(mScreen.stepHandler.ingredients.create(i));
        mScreen.placed.add(CakeCatalog.Ingredient.of(i));
    }
}
