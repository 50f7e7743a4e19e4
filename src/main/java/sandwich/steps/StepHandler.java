/*
 * Routes each tapped step id to one of four shared handlers, which append to the screen's
 * stackSprites, specialSprites and placed lists. The class also draws the stack, the queue of
 * items still to place, hints, the timer, score panels and the item list. The screen's own
 * instance holds the catalog chosen by the bread, so handle refuses fillings and tops while
 * stackSprites is empty. Several draw methods change a shared sprite's scale or position for one
 * draw only, then set it back to scale 1 or position 0,0.
 */
package sandwich.steps;

import app.listener.GameAssets;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import game.base.BaseScreen;
import game.base.Settings;
import app.model.CakeCatalog;
import app.model.Icons;
import sandwich.catalog.IngredientSet;

/**
 * Base class of the step handlers that change the stack.
 * <p>
 * For a given step the matching shared handler is picked and the step is
 * delegated to it; the handlers change the screen's stack sprites and the
 * placed list in place. The class also holds the stack drawing helpers.
 */
public class StepHandler {

    /**
     * Shared by every StepHandler; their handle methods keep no state and write only to the screen
     * passed in.
     */
    static BreadStepHandler breadHandler = new BreadStepHandler();
    static SpecialStepHandler specialHandler = new SpecialStepHandler();
    static IngredientStepHandler ingredientHandler = new IngredientStepHandler();
    static ReorderStepHandler reorderHandler = new ReorderStepHandler();

    StepHandler handler;
    /**
     * The pulse state advanced by pulseAlpha; alpha dips just below 0.3 before it turns.
     */
    boolean fadingIn;
    float alpha = 1f;
    /**
     * Set by BreadStepHandler on the screen's own stepHandler and read by IngredientStepHandler to
     * create filling sprites; it has no initial value here.
     */
    public IngredientSet.IngredientCatalog ingredients;
    float time;

    public void handle(int id, BaseScreen mScreen) {
        // pick the handler by step id and by whether a bread is already on the stack
        if ((id > 0 && id < 4 || id == 16) && mScreen.stackSprites.isEmpty()) {
            handler = breadHandler;
        } else if (id > 3 && id < 12 && !mScreen.stackSprites.isEmpty()) {
            handler = ingredientHandler;
        } else if (id > 11 && id < 16) {
            handler = reorderHandler;
        } else if ((id > 15 && id < 19 || id == 3) && !mScreen.stackSprites.isEmpty()) {
            handler = specialHandler;
        } else {
            handler = null;
        }

        // A refused id or a busy stack animation plays the locked sound and changes nothing. Both
        // sounds play only when Settings.soundEnabled is set.
        if (handler == null || mScreen.wobble.isActive()) {
            if (Settings.soundEnabled)GameAssets.lockedSound.play(1);
        } else {
            if (Settings.soundEnabled)GameAssets.itemSelectSound.play(1);
            handler.handle(id, mScreen);
        }
    }

    /**
     * Draws the stack bottom-up: the tray and sprite 0 at (121, 150), then sprite i at y = 164 + i
     * * 10, so sprite 3 sits at y 194. Side items keep their own positions, and the tray is drawn
     * for them only when there is no bread.
     */
    public static void drawStack(SpriteBatch batch, BaseScreen mScreen) {

        for (int i = 0; i < mScreen.stackSprites.size(); i++) {

            if (i > 0) {
                mScreen.stackSprites.get(i).setPosition(121, 164 + i * 10);
            } else {
                GameAssets.tray.draw(batch);
                mScreen.stackSprites.get(i).setPosition(121, 150);
            }
            mScreen.stackSprites.get(i).draw(batch);
        }

        for (int i = 0; i < mScreen.specialSprites.size(); i++) {
            if (mScreen.stackSprites.isEmpty() && i == 0) GameAssets.tray.draw(batch);
            mScreen.specialSprites.get(i).draw(batch);
        }
    }

    /**
     * Draws the entries still to place, from index placed.size() on, in a column beside the stack;
     * at most eight column rows are shown.
     */
    public static void drawItemQueue(SpriteBatch batch, BaseScreen mScreen, CakeCatalog.Ingredient[] ingredients) {
        int ingredientCounter = 0;
        int specialCounter = 0;

        for (int i = mScreen.placed.size(); i < ingredients.length; i++) {
            // Ids 12 to 15 all share one fixed slot beside the column. They count in both
            // counters, so the rows below number only the other items.
            if (ingredients[i].getId() > 11 && ingredients[i].getId() < 16) {
                specialCounter++;
                ingredientCounter++;
                ingredients[i].getSprite().setPosition(680, 270);
                ingredients[i].getSprite().draw(batch);
            } else {
                // The row is ingredientCounter - specialCounter; rows 8 and up are skipped but
                // still counted. Row 2 lands at x 662, y 230, because setX and setY replace the
                // setPosition values.
                if (ingredientCounter - specialCounter < 8) {
                    ingredients[i].getSprite().setPosition(612, 190 + (-specialCounter + ingredientCounter) * (ingredients[i].getSprite().getHeight() - 5));
                    ingredients[i].getSprite().setX( 662 );
                    ingredients[i].getSprite().setY(170 + (-specialCounter + ingredientCounter) * 30 );
                    ingredients[i].getSprite().draw(batch);
                }
                ingredientCounter++;
            }
        }
    }

    /**
     * Draws the tray shifted by breadStackB's x, then puts it back at 0,0 for the other draw
     * methods.
     */
    private static void drawTray(SpriteBatch batch) {
        GameAssets.tray.setPosition(GameAssets.breadStackB.getX(), 0);
        GameAssets.tray.draw(batch);
        GameAssets.tray.setPosition(0,  0);
    }

    /**
     * Same layout as drawStack but shifted right by breadStackB's current x, so the stack moves
     * with that sprite; side items are drawn at that x and then reset to 0,0.
     */
    public static void drawStackAligned(SpriteBatch batch, BaseScreen mScreen) {

        for (int i = 0; i < mScreen.stackSprites.size(); i++) {

            if (i > 0) {
                mScreen.stackSprites.get(i).setPosition(121 + GameAssets.breadStackB.getX(), 164 + i * 10);
            } else {
                drawTray(batch);
                mScreen.stackSprites.get(i).setPosition(121 + GameAssets.breadStackB.getX(), 150);
            }
            mScreen.stackSprites.get(i).draw(batch);
        }

        for (int i = 0; i < mScreen.specialSprites.size(); i++) {

            if (mScreen.stackSprites.isEmpty() && i == 0) drawTray(batch);

            mScreen.specialSprites.get(i).setPosition(GameAssets.breadStackB.getX(), 0);
            mScreen.specialSprites.get(i).draw(batch);
            mScreen.specialSprites.get(i).setPosition(0, 0);


            System.out.println(" " + GameAssets.breadStackB.getX());
        }

        if (mScreen.phase == 1 && !(mScreen instanceof LevelSelectScreen)) {
            GameAssets.right.draw(batch);
            // The effect icon shows only for stacked counts 1, 6, 11 and 16.
            if (mScreen.stackedCount == 1 || mScreen.stackedCount == 6 || mScreen.stackedCount == 11 || mScreen.stackedCount == 16) {
                Icons.EffectSprite.forIndex(mScreen.reaction).draw(batch);
            }
        }
    }

    /**
     * Stretches each sprite horizontally by wobble.scale around the centre of sprite 0, so the
     * whole stack stretches about one point, then restores scale 1. The tray is drawn first
     * whenever placed is non-empty.
     */
    public static void drawStackScaled(SpriteBatch spriteBatch, BaseScreen mScreen) {
        if (!mScreen.placed.isEmpty()) GameAssets.tray.draw(spriteBatch);
        for (int i = 0; i < mScreen.stackSprites.size(); i++) {
            mScreen.stackSprites.get(i).setOrigin(mScreen.stackSprites.get(0).getWidth() / 2, mScreen.stackSprites.get(0).getHeight() / 2);
            mScreen.stackSprites.get(i).setScale(mScreen.wobble.scale, 1);

            if (i > 0) {
                mScreen.stackSprites.get(i).setPosition(121, 164 + i * 10);
            } else {
                mScreen.stackSprites.get(i).setPosition(121, 150);
            }
            mScreen.stackSprites.get(i).draw(spriteBatch);
            mScreen.stackSprites.get(i).setScale(1, 1);
        }

        for (int i = 0; i < mScreen.specialSprites.size(); i++) {

            System.out.println("i " + i + "  " + mScreen.specialSprites.get(i).getX());

            if (mScreen.stackSprites.isEmpty() && i == 0) GameAssets.tray.draw(spriteBatch);
            mScreen.specialSprites.get(i).draw(spriteBatch);
        }
    }

    /**
     * Like drawStack, but the bottom sits at y 160 and every sprite takes breadStackC's current
     * scale for this draw only.
     */
    public static void drawStackHighlight(SpriteBatch batch, BaseScreen mScreen) {
        for (int i = 0; i < mScreen.stackSprites.size(); i++) {

            if (i > 0) {
                mScreen.stackSprites.get(i).setPosition(121, 164 + i * 10);
            } else {
                GameAssets.tray.draw(batch);
                mScreen.stackSprites.get(i).setPosition(121, 160);
            }

            mScreen.stackSprites.get(i).setOrigin(mScreen.stackSprites.get(0).getWidth() / 2, mScreen.stackSprites.get(0).getHeight() / 2);
            mScreen.stackSprites.get(i).setScale(GameAssets.breadStackC.getScaleX(), GameAssets.breadStackC.getScaleY());
            mScreen.stackSprites.get(i).draw(batch);
            mScreen.stackSprites.get(i).setScale(1, 1);
        }

        for (int i = 0; i < mScreen.specialSprites.size(); i++) {

            if (mScreen.stackSprites.isEmpty() && i == 0) GameAssets.tray.draw(batch);


            mScreen.specialSprites.get(i).setScale(GameAssets.breadStackC.getScaleX(), GameAssets.breadStackC.getScaleY());
            mScreen.specialSprites.get(i).draw(batch);
            mScreen.specialSprites.get(i).setScale(1, 1);

            mScreen.specialSprites.get(i).setPosition(0, 0);
        }
    }
    /**
     * Each call steps alpha by 0.02, down from 1 until it drops below 0.3, then up until it passes
     * 1, where it is clamped to 1; one cycle takes about 70 calls. drawItemList calls it once per
     * matching preview icon, so two pulsing items advance it twice per frame.
     */
    private float pulseAlpha() {
        if (!fadingIn) {
            alpha -= 0.02f;
            if (alpha < 0.3f) fadingIn = true;
        } else {
            alpha += 0.02f;
            if (alpha > 1) {
                fadingIn = false;
                alpha = 1f;
            }
        }
        return alpha;
    }

    /**
     * Points an animated arrow at the slot of the next recipe item: the side slot at (670, 280)
     * for ids 12 to 15, as in drawItemQueue, otherwise (600, 190). Nothing is drawn once every
     * recipe item is placed.
     */
    public static void drawNextHint(SpriteBatch batch, BaseScreen state) {

        TextureAtlas.AtlasSprite animSprite = GameAssets.arrowSmallAnimation.getKeyFrame(state.animTime, true);

        if (state.placed.size() == state.recipe.length) return;

        CakeCatalog.Ingredient next = state.recipe[state.placed.size()];

        if (next.getId() > 11 && next.getId() < 16) {
            animSprite.setPosition(670, 280);
        } else {
            animSprite.setPosition(600, 190);
        }

        animSprite.draw(batch);

    }

    /**
     * Once time is at or below 0, each frame adds its delta to totalTime; the timer sprite is
     * drawn in every case.
     */
    public static void drawTimer(SpriteBatch batch, float time, BaseScreen screen) {
        if (time <= 0) {
            screen.totalTime += Gdx.graphics.getDeltaTime();
        }

        GameAssets.timer.draw(batch);
    }


    public final void drawProgress(SpriteBatch batch, BaseScreen state, float delta) {
        if (state instanceof GameScreen) {
            if (state.phase != 3 && state.phase != 4) {
                time += delta;
            }
            // levelNumber is 1-based, so ids is read at levelNumber - 1. The tap hint shows only
            // in month 1 on levels whose id is 1.
            if (((GameScreen) state).levelData.number == 1 && ((GameScreen) state).levelData.ids[((GameScreen) state).levelNumber - 1] == 1) {
                if (state.placed.size() < state.recipe.length) {
                    TextureAtlas.AtlasSprite tapToSprite = GameAssets.tapHereAnimation.getKeyFrame(time, true);
                    // The hand is placed at the next recipe item's icon, using its atlas region
                    // offsets and 25 units higher.
                    tapToSprite.setPosition((state.recipe[state.placed.size()].getEffect().getAtlasRegion().offsetX), (state.recipe[state.placed.size()].getEffect().getAtlasRegion().offsetY + 25));
                    tapToSprite.draw(batch);
                }
            }
        }
    }

    /**
     * Until the slide finishes, this draws the dimmed backdrop and the goal panel with the score
     * and the level number. The day sprite is drawn once where it is and once moved to the panel's
     * x at y 50.
     */
    public static void drawScore(SpriteBatch batch, BaseScreen state) {
        if (!state.roundController.slideDone) {
            GameAssets.transparentBackgroundAlt.draw(batch);
            GameAssets.goal.setPosition(GameAssets.goal.getX(), 0);
            GameAssets.goal.draw(batch);

            GameAssets.day.draw(batch);
            GameAssets.day.setPosition(GameAssets.goal.getX(), 50);
            GameAssets.day.draw(batch);

            GameAssets.animDayFontAlt.getData().setScale(0.5f);
            GameAssets.animDayFontAlt.draw(batch, state.score + "", 445 + GameAssets.goal.getX() - 5, 275);

            GameScreen screen = (GameScreen) state;
            GameAssets.animDayFontAltTwo.draw(batch, "" + screen.levelNumber, 435 + GameAssets.goal.getX(), 325);
        }
        // The end-of-service panel shows when endShown is set and the panel has not slid out.
        if (state instanceof GameScreen) {
            GameScreen s = (GameScreen) state;
            if (!state.roundController.panelOut && s.endShown) {
                GameAssets.transparentBackgroundAlt.draw(batch);
                GameAssets.endOfService.setPosition(GameAssets.goal.getX(), 0);
                GameAssets.endOfService.draw(batch);
            }
        }
    }


    public static void drawButtons(SpriteBatch batch) {
        GameAssets.transparentBackgroundArrow.draw(batch);
        GameAssets.quitButton.draw(batch);
        GameAssets.yesButton.draw(batch);
        GameAssets.noButton.draw(batch);
    }

    /**
     * cakeEnabled is indexed by id - 1, so ids start at 1. Locked items draw at alpha 0.3, and on
     * level select enabled items draw fully with no later draw. On the game screen, items in
     * previewIcons pulse until the cake is generated, and the remaining enabled items draw fully.
     */
    public final void drawItemList(SpriteBatch batch, CakeCatalog.Ingredient[] ingredients, BaseScreen screen) {

        for (CakeCatalog.Ingredient ingredient : ingredients) {


            if (screen.touchHandler.cakeEnabled[ingredient.getId() - 1] == false) {
                ingredient.getEffect().draw(batch, 0.3f);
            } else {

                if (screen instanceof LevelSelectScreen) {
                    ingredient.getEffect().draw(batch);
                }
            }

            boolean drawn = false;

            // When previewIcons is set, it must hold at least one entry; a second entry is
            // optional.
            if (screen instanceof GameScreen && screen.previewIcons != null && !screen.roundController.cakeGenerated) {
                if (ingredient.getId() == screen.previewIcons[0].getId()) {
                    drawn = true;
                    ingredient.getEffect().draw(batch, pulseAlpha());
                }
                if (screen.previewIcons.length > 1 && ingredient.getId() == screen.previewIcons[1].getId()) {
                    drawn = true;
                    ingredient.getEffect().draw(batch, pulseAlpha());
                }
            }

            if (screen instanceof LevelSelectScreen) drawn = true;
            // A locked item keeps its dimmed draw from above.
            if (!drawn && screen.touchHandler.cakeEnabled[ingredient.getId() - 1]) ingredient.getEffect().draw(batch);
        }
    }

}
