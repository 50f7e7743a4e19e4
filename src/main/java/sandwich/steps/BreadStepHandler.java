/*
 * Places the first layer of a stack for ids 1, 2, 3 and 16. Each id sets the screen's ingredient
 * catalog, which IngredientStepHandler later reads to build filling sprites. It also adds that
 * bread's bottom sprite and records the id in placed. On the level select screen it disables the
 * other breads and the top that does not go with this bread.
 */
package sandwich.steps;

import app.listener.GameAssets;
import app.screens.LevelSelectScreen;
import game.base.BaseScreen;
import app.model.CakeCatalog;
import sandwich.catalog.IngredientSet;

/**
 * Handles the first layer. It picks the ingredient catalog that later layers are built from, and
 * on the level select screen it locks the step ids that cannot follow it.
 */
public final class BreadStepHandler extends StepHandler {

    @Override
    public final void handle(int i, BaseScreen state) {
        // Ids without a case skip the switch but are still recorded below. For example, id 1
        // disables 17 but leaves 18 open, so the sub upper top can still follow; ids 3 and 16
        // disable both tops.
        switch (i) {
            case 1:
                state.stepHandler.ingredients = IngredientSet.IngredientCatalog.footLong;

                if (state.stackSprites.indexOf(GameAssets.subBottomStack) == -1) {
                    state.stackSprites.add(GameAssets.subBottomStack);
                }

                if (state instanceof LevelSelectScreen) {
                    state.touchHandler.disableCakes(new int[]{2, 3, 16, 17});
                }
                break;
            case 2:
                state.stepHandler.ingredients = IngredientSet.IngredientCatalog.bun;

                if (state.stackSprites.indexOf(GameAssets.burgerBreadBottomSprite) == -1) {
                    state.stackSprites.add(GameAssets.burgerBreadBottomSprite);
                }

                if (state instanceof LevelSelectScreen) {
                    state.touchHandler.disableCakes(new int[]{1, 3, 16, 18});
                }
                break;
            case 3:
                state.stepHandler.ingredients = IngredientSet.IngredientCatalog.grilledBread;
                // Unlike cases 1 and 2, this appends the sprite even when it is already on the
                // stack.
                state.stackSprites.add(GameAssets.breadStackA);

                if (state instanceof LevelSelectScreen) {
                    state.touchHandler.disableCakes(new int[]{1, 2, 16, 17, 18});
                }
                break;

            case 16:
                state.stepHandler.ingredients = IngredientSet.IngredientCatalog.bread;
                state.stackSprites.add(GameAssets.breadHalfStack);

                if (state instanceof LevelSelectScreen) {
                    state.touchHandler.disableCakes(new int[]{1, 2, 3, 17, 18});
                }
                break;
        }


        state.placed.add(CakeCatalog.Ingredient.of(i));
    }

}
