package sandwich.steps;

import app.listener.GameAssets;
import app.screens.LevelSelectScreen;
import game.base.BaseScreen;
import sandwich.catalog.CakeCatalog;
import sandwich.catalog.IngredientSet;

/**
 * Handles the first layer. It picks the ingredient catalog that later layers are built from, and
 * on the level select screen it unlocks further step ids.
 */
public final class BreadStepHandler extends StepHandler {

    @Override
    public final void handle(int i, BaseScreen state) {
        switch (i) {
            case 1:
                state.sandwich.ingredients = IngredientSet.IngredientCatalog.footLong;

                // The foot-long and bun sprites are added only once, while ids 3 and 16 below add
                // theirs every time.
                if (state.stackSprites.indexOf(GameAssets.footLongStack) == -1) {
                    state.stackSprites.add(GameAssets.footLongStack);
                }

                if (state instanceof LevelSelectScreen) {
                    state.extraUnlocks.unlock(new int[]{2, 3, 16, 17});
                }
                break;
            case 2:
                state.sandwich.ingredients = IngredientSet.IngredientCatalog.bun;

                if (state.stackSprites.indexOf(GameAssets.bunStack) == -1) {
                    state.stackSprites.add(GameAssets.bunStack);
                }

                if (state instanceof LevelSelectScreen) {
                    state.extraUnlocks.unlock(new int[]{1, 3, 16, 18});
                }
                break;
            case 3:
                state.sandwich.ingredients = IngredientSet.IngredientCatalog.grilledBread;
                state.stackSprites.add(GameAssets.breadStackA);

                if (state instanceof LevelSelectScreen) {
                    state.extraUnlocks.unlock(new int[]{1, 2, 16, 17, 18});
                }
                break;

            case 16:
                state.sandwich.ingredients = IngredientSet.IngredientCatalog.bread;
                state.stackSprites.add(GameAssets.breadHalfStack);

                if (state instanceof LevelSelectScreen) {
                    state.extraUnlocks.unlock(new int[]{1, 2, 3, 17, 18});
                }
                break;
        }


        // Runs for every id, so each call makes placed one entry longer.
        state.placed.add(CakeCatalog.Ingredient.of(i));
    }

}
