/*
 * Handles the side items, ids 12 to 15, which are accepted whether or not a bread is down. Each
 * tap moves the id to the end of placed and the matching sprite to the end of specialSprites,
 * adding either one if it is absent. This handler therefore never adds a second copy, and the last
 * tapped item is drawn last.
 */
package sandwich.steps;

import app.listener.GameAssets;
import game.base.BaseScreen;
import app.model.CakeCatalog;

public final class ReorderStepHandler extends StepHandler {
    @Override
    public final void handle(int i, BaseScreen mScreen) {
        // Removing and then re-appending moves an existing entry to the end: placed [1, 5, 12, 6]
        // with id 12 becomes [1, 5, 6, 12].
        if (mScreen.placed.indexOf(CakeCatalog.Ingredient.of(i)) == -1) {
            mScreen.placed.add(CakeCatalog.Ingredient.of(i));
        } else {
            int ind = mScreen.placed.indexOf(CakeCatalog.Ingredient.of(i));
            mScreen.placed.remove(ind);
            mScreen.placed.add(CakeCatalog.Ingredient.of(i));
        }

        // Each case applies the same move to the special sprite list. Those sprites are drawn in
        // list order, so the moved one draws over the others. Other ids leave the sprite lists
        // unchanged.
        switch (i) {
            case 12:
                if (mScreen.specialSprites.indexOf(GameAssets.nuggetsStack) == -1) {
                    mScreen.specialSprites.add(GameAssets.nuggetsStack);
                } else {
                    int ind = mScreen.specialSprites.indexOf(GameAssets.nuggetsStack);
                    mScreen.specialSprites.remove(ind);
                    mScreen.specialSprites.add(GameAssets.nuggetsStack);
                }
                break;

            case 13:
                if (mScreen.specialSprites.indexOf(GameAssets.frenchFriesStack) == -1) {
                    mScreen.specialSprites.add(GameAssets.frenchFriesStack);
                } else {
                    int ind = mScreen.specialSprites.indexOf(GameAssets.frenchFriesStack);
                    mScreen.specialSprites.remove(ind);
                    mScreen.specialSprites.add(GameAssets.frenchFriesStack);
                }
                break;
            case 14:
                if (mScreen.specialSprites.indexOf(GameAssets.iceCreamStack) == -1) {
                    mScreen.specialSprites.add(GameAssets.iceCreamStack);
                } else {
                    int ind = mScreen.specialSprites.indexOf(GameAssets.iceCreamStack);
                    mScreen.specialSprites.remove(ind);
                    mScreen.specialSprites.add(GameAssets.iceCreamStack);
                }
                break;

            case 15:
                if (mScreen.specialSprites.indexOf(GameAssets.coldDrinkStack) == -1) {
                    mScreen.specialSprites.add(GameAssets.coldDrinkStack);
                } else {
                    int ind = mScreen.specialSprites.indexOf(GameAssets.coldDrinkStack);
                    mScreen.specialSprites.remove(ind);
                    mScreen.specialSprites.add(GameAssets.coldDrinkStack);
                }
                break;
        }
    }
}
