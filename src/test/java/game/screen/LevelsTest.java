/*
 * Drives each of the 30 levels of month 1 through every challenge of its round without the menus.
 * For each challenge the recipe is set from the challenge's target, and each ingredient's button
 * is touched through the round's touch handler. The test then checks that the round reaches state
 * 1 and that the score rises. Between challenges it resets the round's state and clears the stack,
 * so each order starts empty.
 */
package game.screen;

import static game.Harness.*;
import static org.junit.Assert.*;

import app.game.Level;
import app.model.CakeCatalog.Ingredient;
import app.model.LevelData.Challenge;
import app.screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;

/** Every order of every January level can be built with the buttons its round shows. */
public class LevelsTest {

	@Test
	public void everyOrderOfEveryLevelIsBuildableFromItsButtons() {
		launch(null);
		for (int number = 1; number <= 30; number++) {
			GameScreen round = new GameScreen(game, Level.getLevel(1), number);
			assertFalse(round.challenges.isEmpty());
			// Phase 1 is the building phase: the preview tests leave phase 2 for 1 on a tap, so
			// this skips that step.
			round.phase = 1;
			for (Challenge challenge : round.challenges) {
				// The buttons touched below follow this recipe, built by the wobble from the
				// challenge's target.
				round.recipe = round.wobble.randomizeFours(challenge.getTarget());
				int before = round.score;
				for (Ingredient item : round.recipe) {
					AtlasSprite button = item.getEffect();
					// Adding 5 to the region's offset puts the touch inside the button rather than
					// on its corner.
					round.touchHandler.handleTouch(new Vector3(button.getAtlasRegion().offsetX + 5,
							button.getAtlasRegion().offsetY + 5, 0), round);
					// Steps the wobble in 0.05 second frames until it stops, so the next touch
					// meets an idle round.
					while (round.wobble.isActive()) {
						round.wobble.update(0.05f);
					}
				}
				assertEquals("level " + number + " " + challenge, 1, round.roundController.state);
				assertTrue(round.score > before);
				// Resets the finished order so the next challenge is judged from an empty stack.
				round.roundController.state = 0;
				round.placed.clear();
				round.stackSprites.clear();
				round.specialSprites.clear();
			}
		}
	}
}
