/*
 * Checks the time attack and sandbox modes, which open from the mode select once levels 5 and 10
 * of January are done. modeSelect marks those levels and saves them before it taps through the
 * title menu. end sets a round's score and leaves it 0.05 seconds, then waits up to 80 frames for
 * the score screen. The Recorder captures each interstitial request that a finished timed round
 * makes.
 */
package game.screen;

import static app.model.CakeCatalog.Ingredient.*;
import static game.Harness.*;
import static org.junit.Assert.*;

import app.game.Level;
import app.listener.GameAssets;
import app.screens.EndlessRound;
import app.screens.LevelSelectScreen;
import app.screens.TimeAttackScreen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import game.base.Settings;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Time attack and the sandbox, opened from the mode select once their levels are done. */
public class ModesTest {

	Recorder platform = new Recorder();

	private void modeSelect() {
		launch(platform);
		Level.getLevel(1).done[4] = true;
		Level.getLevel(1).done[9] = true;
		Level.saveAll();
		frames(11);
		tap(GameAssets.menuScreen);
		frames(25);
	}

	private ScoreScreen end(EndlessRound round, int score) {
		round.score = score;
		// So little time is left that the round ends within a few frames.
		round.timeLeft = 0.05f;
		until(() -> screen() instanceof ScoreScreen, 80);
		return (ScoreScreen) screen();
	}

	@Test
	public void eachTimeAttackLengthKeepsItsBestScore() {
		modeSelect();
		tap(GameAssets.timeAttackButton);
		AtlasSprite[] buttons = { GameAssets.timeAttack60Seconds, GameAssets.timeAttack90Seconds,
				GameAssets.timeAttack120Seconds };
		String[] keys = { Settings.bestScore1Key, Settings.bestScore2Key, Settings.bestScore3Key };
		// For i from 0 to 2 the lengths are 60, 90 and 120 seconds, with best scores 5, 6 and 7
		// stored under their own keys.
		for (int i = 0; i < 3; i++) {
			game.setScreen(new TimeAttackScreen(game));
			tap(buttons[i]);
			EndlessRound round = (EndlessRound) screen();
			assertEquals(60 + 30 * i, round.timeLeft, 0);
			assertEquals(18, round.cakeArray.length);
			ScoreScreen result = end(round, 5 + i);
			assertTrue(result.bonusMode);
			assertEquals(5 + i, Settings.getFloat(keys[i]), 0);
			tap(GameAssets.resultContinue);
			// Continue starts another round, whose difficulty is i + 1.
			assertEquals(i + 1, ((EndlessRound) screen()).difficulty);
			end((EndlessRound) screen(), 1);
			assertEquals("a lower score keeps the best", 5 + i, Settings.getFloat(keys[i]), 0);
		}
		// Three lengths with two finished rounds each give six interstitials.
		assertEquals(Collections.nCopies(6, "interstitial"), platform.calls);
	}

	@Test
	public void theSandboxBuildsUndoesAndServes() {
		modeSelect();
		tap(GameAssets.chefMode);
		tap(GameAssets.changesOkButton);
		LevelSelectScreen sandbox = (LevelSelectScreen) screen();
		assertEquals(18, sandbox.cakeArray.length);
		tap(SubBottom.getEffect());
		tap(BurgerBottom.getEffect());
		tap(Egg.getEffect());
		frames(5);
		// BurgerBottom is not added on top of SubBottom, so only two items are placed.
		assertEquals(Arrays.asList(SubBottom, Egg), sandbox.placed);
		tap(GameAssets.reloadIcon);
		// The reload icon removes the last item, Egg, and its sprite.
		assertEquals(Arrays.asList(SubBottom), sandbox.placed);
		assertEquals(1, sandbox.stackSprites.size());
		tap(SubTop.getEffect());
		tap(GameAssets.orderBell);
		assertEquals(1, sandbox.roundController.state);
		// After the bell the order is served in state 1 and returns to state 0 within 30 frames,
		// emptied.
		until(() -> sandbox.roundController.state == 0, 30);
		assertTrue(sandbox.placed.isEmpty());
		// Ids start at 1, so the id minus 1 indexes cakeEnabled.
		assertTrue(sandbox.touchHandler.cakeEnabled[BurgerBottom.getId() - 1]);
	}
}
