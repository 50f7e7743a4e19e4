/*
 * Turns a touch point into actions according to screen.phase. In phase 1 it finds the touched
 * enabled ingredient, lets the screen's stepHandler take it and has the round controller check the
 * pile; in phases 3 and 4 it switches screen or phase from overlay buttons. All hit rectangles are
 * built once in the constructor from atlas region offsets and sizes, so GameAssets must be loaded
 * before a TouchHandler is created.
 */
package app.game;

import app.listener.GameAssets;

import app.screens.EndlessRound;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;

import app.model.CakeCatalog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import game.base.BaseScreen;
import game.base.RectUtils;
import game.screen.MainMenuScreen;
import game.screen.MenuScreen;

import java.util.ArrayList;

public final class TouchHandler {

	/**
	 * Filled in Ingredient.values() order; handleTouch treats index i as ingredient id i+1, so
	 * that order has to match the ids.
	 */
	public ArrayList<Rectangle> cakeBounds = new ArrayList<Rectangle>(18);
	/**
	 * Indexed by id minus 1, so ids must run from 1 to 18; all entries start false until
	 * enableCakes runs.
	 */
	public boolean[] cakeEnabled = new boolean[18];
	Rectangle quitBounds, noBounds, menuBounds, retryBounds, resumeBounds;

	public TouchHandler() {
		buildCakeBounds(CakeCatalog.Ingredient.values());

		TextureAtlas.AtlasRegion reg = GameAssets.quitButton.getAtlasRegion();
		quitBounds = new Rectangle(reg.offsetX, reg.offsetY,
				GameAssets.quitButton.getRegionWidth(), GameAssets.quitButton.getRegionHeight());

		TextureAtlas.AtlasRegion reg2 = GameAssets.noButton.getAtlasRegion();
		noBounds = new Rectangle(reg2.offsetX, reg2.offsetY,
				GameAssets.noButton.getRegionWidth(), GameAssets.noButton.getRegionHeight());

		TextureAtlas.AtlasRegion reg3 = GameAssets.pauseMenuButton.getAtlasRegion();
		menuBounds = new Rectangle(reg3.offsetX, reg3.offsetY,
				GameAssets.pauseMenuButton.getRegionWidth(), GameAssets.pauseMenuButton.getRegionHeight());

		TextureAtlas.AtlasRegion reg4 = GameAssets.pauseRetry.getAtlasRegion();
		retryBounds = new Rectangle(reg4.offsetX, reg4.offsetY,
				GameAssets.pauseRetry.getRegionWidth(), GameAssets.pauseRetry.getRegionHeight());

		TextureAtlas.AtlasRegion reg5 = GameAssets.pauseResume.getAtlasRegion();
		resumeBounds = new Rectangle(reg5.offsetX, reg5.offsetY,
				GameAssets.pauseResume.getRegionWidth(), GameAssets.pauseResume.getRegionHeight());
	}

	private void buildCakeBounds(final CakeCatalog.Ingredient[] ingredients) {
		System.out.print("llalal");
		for (CakeCatalog.Ingredient ing : ingredients) {
			TextureAtlas.AtlasRegion reg = ing.getSprite()
					.getAtlasRegion();
			Rectangle bounds = new Rectangle(reg.offsetX, reg.offsetY,
					reg.getRegionWidth(), reg.getRegionHeight());

			cakeBounds.add(bounds);

		}
	}

	public final void enableCakes(final CakeCatalog.Ingredient[] values) {
		for (CakeCatalog.Ingredient ing : values) {
			cakeEnabled[ing.getId() - 1] = true;
		}
	}

	public final void disableCakes(final int[] values) {
		for (int i : values) {
			// Same id-minus-1 indexing as enableCakes, but taking raw ids.
			cakeEnabled[i - 1] = false;
		}
	}

	public final void handleTouch(Vector3 touchPoint, BaseScreen screen) {

		for (int i = 0; i < cakeBounds.size(); i++) {
			// Mode 1 accepts cake taps, mode 3 shows quit and no, and mode 4 shows menu, retry
			// and resume.
			if (screen.phase == 1) {
				// A hit on a disabled ingredient keeps scanning, while the first enabled hit is
				// handled and ends the scan.
				if (RectUtils.containsPoint(cakeBounds.get(i),
						touchPoint.x, touchPoint.y)) {

					if (cakeEnabled[i]) {
						System.out.println("Touched " + i);
						screen.stepHandler.handle(i + 1, screen);

						if (screen instanceof GameScreen
								|| screen instanceof EndlessRound) {
							// Only game and endless screens evaluate, and only with a non-empty
							// pile, since an empty one would reach evaluateStack as a single null
							// entry.
							if (!screen.placed.isEmpty()) {
								screen.roundController.evaluateStack(screen.placed, screen.recipe,
										screen);
							}

						}
						break;
					}
				}

			}
		}

		if (screen.phase == 3) {
			// check buttons
			if (RectUtils.containsPoint(quitBounds,
					touchPoint.x, touchPoint.y)) {
				screen.game.setScreen(new MainMenuScreen(
						screen.game));
			} else if (RectUtils.containsPoint(noBounds,
					touchPoint.x, touchPoint.y)) {
				// Returning to phase 1 closes the overlay and lets ingredient taps through again.
				screen.phase = 1;
			}
		} else if (screen.phase == 4) {
			if (RectUtils.containsPoint(menuBounds,
					touchPoint.x, touchPoint.y)) {
				screen.game.setScreen(new MenuScreen(
						screen.game));
			} else if (RectUtils.containsPoint(retryBounds,
					touchPoint.x, touchPoint.y)) {
				// Retry rebuilds the same screen type with the same level, and with the same stage
				// on GameScreen.
				if (screen instanceof GameScreen) {
					screen.game
							.setScreen(new GameScreen(
									screen.game, ((GameScreen) screen).levelData,
									((GameScreen) screen).levelNumber));
				} else if (screen instanceof EndlessRound) {
					screen.game
							.setScreen(new EndlessRound(
									screen.game, ((EndlessRound) screen).difficulty));
				} else if (screen instanceof LevelSelectScreen) {
					screen.game
							.setScreen(new LevelSelectScreen(
									screen.game));
				}
			} else if (RectUtils.containsPoint(resumeBounds,
					touchPoint.x, touchPoint.y)) {
				screen.phase = 1;
			}

		}
	}
}
