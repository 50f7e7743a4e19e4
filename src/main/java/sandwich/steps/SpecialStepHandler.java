/*
 * Adds layers once a bread is down: ids 3 and 16 stack another bread slice, and ids 17 and 18 put
 * on the burger or sub top. A top sprite is added only once, and on the level select screen it
 * locks the fillings.
 */
package sandwich.steps;

import app.listener.GameAssets;
import app.screens.LevelSelectScreen;
import game.base.BaseScreen;
import app.model.CakeCatalog;

public final class SpecialStepHandler extends StepHandler{

    @Override
    public final void handle(int i, BaseScreen mScreen) {
        // Ids 3 and 16 are recorded on every tap, so a bread layer can repeat; any other id is
        // recorded only when absent.
        if (i == 3 || i == 16) {
            mScreen.placed.add(CakeCatalog.Ingredient.of(i));
        } else {
            if (mScreen.placed.indexOf(CakeCatalog.Ingredient.of(i)) == -1) {
                mScreen.placed.add(CakeCatalog.Ingredient.of(i));
            }
        }

        switch (i) {
            case 16:
                mScreen.stackSprites.add(GameAssets.breadHalfStack);
                break;
            case 3:
                mScreen.stackSprites.add(GameAssets.breadStackA);
                break;

            // The top sprite is added once, but the fillings are locked on every tap.
            case 17:
                if (mScreen.stackSprites.indexOf(GameAssets.burgerBreadTopStack) == -1) {
                    mScreen.stackSprites.add(GameAssets.burgerBreadTopStack);
                }
                lockFillings(mScreen);
                break;
            case 18:
                if (mScreen.stackSprites.indexOf(GameAssets.subUpperStack) == -1) {
                    mScreen.stackSprites.add(GameAssets.subUpperStack);
                }
                lockFillings(mScreen);
                break;

        }
    }

    /**
     * Only the level select screen locks ids 4 to 11 once a top is placed.
     */
    private static void lockFillings(BaseScreen state) {
        if (state instanceof LevelSelectScreen) {
            state.touchHandler.disableCakes(new int[]{4, 5, 6, 7, 8, 9, 10, 11});
        }
    }
}
