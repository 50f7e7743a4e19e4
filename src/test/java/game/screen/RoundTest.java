/*
 * Plays career rounds of January, opened through the title menu, mode select and month screen.
 * round taps the chosen level's tile and, in phase 1, waits for the banner to finish sliding. put
 * taps an item and allows 5 frames for it to land. finish sets the score, leaves 0.05 seconds,
 * waits for the score screen, taps it and waits until it is ready. The tests check building an
 * order and making a mistake, passing and failing a level, replay bonuses, the preview, the
 * December-to-January wrap, pausing and resuming.
 */
package game.screen;

import static app.model.CakeCatalog.Ingredient.*;
import static game.Harness.*;
import static org.junit.Assert.*;

import app.game.Level;
import app.listener.GameAssets;
import app.model.CakeCatalog.Ingredient;
import app.screens.GameScreen;

import game.base.Settings;

import java.util.Arrays;

import org.junit.Test;

/** A career round from the month screen: orders, preview, pause, its end and the score screen. */
public class RoundTest {

	Recorder platform = new Recorder();

	/** Opens the given level of January as the current one, and waits for the round's banner. */
	private GameScreen round(int number) {
		launch(platform);
		Settings.currentLevel = number;
		frames(11);
		tap(GameAssets.menuScreen);
		frames(25);
		tap(GameAssets.careerMode);
		LevelScreen months = (LevelScreen) screen();
		frames(60);
		// Tiles are zero-based, so level n sits at tile n - 1.
		tap(months.tiles[number - 1].x + 5, months.tiles[number - 1].y + 5);
		GameScreen round = (GameScreen) screen();
		// A round opening in phase 2 shows the new-items preview and is returned as it is.
		if (round.phase == 1) {
			until(() -> round.roundController.slideDone, 40);
		}
		return round;
	}

	private void put(Ingredient item) {
		tap(item.getEffect());
		frames(5);
	}

	@Test
	public void anOrderIsBuiltScoredAndReplaced() {
		GameScreen round = round(1);
		Ingredient[] order = round.recipe.clone();
		assertEquals(SubBottom, order[0]);
		put(order[0]);
		put(order[1]);
		assertEquals(Arrays.asList(order[0], order[1]), round.placed);
		// The score stays 0 until the third item completes the order, which then gives 3 and
		// counts one regular order.
		assertEquals(0, round.score);
		put(order[2]);
		assertEquals(3, round.score);
		assertEquals(1, round.regularCount);
		until(() -> round.roundController.state == 0, 30);
		assertTrue("the next order starts empty", round.placed.isEmpty());
		until(() -> round.roundController.stackDone, 20);
		// After the next order's stack is done, the first coin rests at y -50.
		assertEquals("the coins flew down", -50, GameAssets.coinSprites[0].getY(), 0.01f);
		assertTrue(round.timeLeft < 60);
	}

	@Test
	public void aWrongItemClearsTheStack() {
		GameScreen round = round(1);
		// Chooses an item that differs from the second one in the order: Lettuce if that is
		// Tomato, else Tomato.
		Ingredient wrong = round.recipe[1] == Tomato ? Lettuce : Tomato;
		put(SubBottom);
		put(wrong);
		// State 2 marks the wrong item, and the stack is cleared without scoring.
		assertEquals(2, round.roundController.state);
		until(() -> round.roundController.state == 0, 30);
		assertTrue(round.placed.isEmpty());
		assertEquals(0, round.score);
	}

	private ScoreScreen finish(GameScreen round, int score) {
		round.score = score;
		round.timeLeft = 0.05f;
		until(() -> screen() instanceof ScoreScreen, 80);
		ScoreScreen result = (ScoreScreen) screen();
		tap(400, 400);
		until(() -> result.ready, 40);
		return result;
	}

	@Test
	public void aPassedLevelOpensTheNextAndAFailedOneIsReplayed() {
		GameScreen round = round(1);
		// An excess of 10 gives a bonus of 5, stored with the score as target + 15; level 2 is
		// saved as current, and one interstitial is requested.
		ScoreScreen passed = finish(round, round.targetScore + 10);
		assertTrue(passed.cleared);
		assertEquals(round.targetScore + 10, passed.roundScore);
		assertEquals("half the excess as bonus", 5, passed.bonus);
		assertEquals(Arrays.asList("interstitial"), platform.calls);
		assertEquals(2, Settings.getInt(Settings.levelKey));
		assertTrue(Level.getLevel(1).done[0]);
		assertEquals(round.targetScore + 15, Level.getLevel(1).counts[0]);
		tap(GameAssets.resultContinue);
		GameScreen next = (GameScreen) screen();
		assertEquals(2, next.levelNumber);

		// Level 2 opens on its preview, and this tap moves it on so its banner can slide in.
		tap(GameAssets.resultContinueAlt);
		until(() -> next.roundController.slideDone, 40);
		// One point short fails: level 2 stays current, level 2 is not marked done, no further ad
		// is requested and continue replays level 2.
		ScoreScreen failed = finish(next, next.targetScore - 1);
		assertFalse(failed.cleared);
		assertEquals(2, Settings.currentLevel);
		assertFalse(Level.getLevel(1).done[1]);
		assertEquals(1, platform.calls.size());
		tap(GameAssets.resultContinue);
		assertEquals(2, ((GameScreen) screen()).levelNumber);
	}

	@Test
	public void replayingALevelGivesItsBonusButNoProgress() {
		launch(null);
		Settings.currentLevel = 15;
		// Level 13 is replayed while level 15 is current.
		game.setScreen(new GameScreen(game, Level.getLevel(1), 13));
		GameScreen round = (GameScreen) screen();
		until(() -> round.roundController.slideDone, 40);
		ScoreScreen result = finish(round, round.targetScore + 20);
		// An excess of 20 gives 15, three quarters, and neither the current level nor level 13's
		// done flag changes.
		assertEquals("three quarters of the excess from level 11", 15, result.bonus);
		assertEquals(15, Settings.currentLevel);
		assertFalse(Level.getLevel(1).done[12]);
	}

	@Test
	public void aNewGroupOpensWithTheNewItemsPreview() {
		GameScreen round = round(2);
		// Level 2 opens in phase 2, previewing Cheese, and the preview shrinks below full scale
		// within 3 frames.
		assertEquals(2, round.phase);
		assertArrayEquals(new Ingredient[] { Cheese }, round.previewIcons);
		frames(3);
		assertTrue("the preview pulses", GameAssets.levelFailedAlt.getScaleX() < 1);
		tap(GameAssets.resultContinueAlt);
		assertEquals(1, round.phase);
	}

	@Test
	public void theLastLevelOfTheLastMonthLeadsToTheFirst() {
		launch(null);
		Settings.currentLevel = 30;
		Settings.currentMonth = 12;
		// The last level of month 12 is opened while it is current.
		game.setScreen(new GameScreen(game, Level.getLevel(12), 30));
		GameScreen december = (GameScreen) screen();
		until(() -> december.roundController.slideDone, 40);
		assertTrue(finish(december, december.targetScore + 10).cleared);
		tap(GameAssets.resultContinue);
		GameScreen round = (GameScreen) screen();
		// Clearing it continues at level 1 of month 1, and level 1 is stored.
		assertEquals(1, round.levelNumber);
		assertEquals(1, round.levelData.number);
		assertEquals(1, Settings.getInt(Settings.levelKey));
	}

	@Test
	public void musicTogglePauseMenuAndResumeDialog() {
		GameScreen round = round(1);
		// The music toggle turns music off and stores that at once.
		tap(GameAssets.soundOn);
		assertFalse(Settings.musicEnabled);
		assertFalse(Settings.getBoolean(Settings.musicKey));
		tap(GameAssets.pauseButton);
		// Phase 4 is the pause menu; resume returns to phase 1, and retry builds a new round of
		// the same level.
		assertEquals(4, round.phase);
		tap(GameAssets.pauseResume);
		assertEquals(1, round.phase);
		tap(GameAssets.pauseButton);
		tap(GameAssets.pauseRetry);
		GameScreen retry = (GameScreen) screen();
		assertNotSame(round, retry);
		assertEquals(1, retry.levelNumber);

		game.pause();
		game.resume();
		// Pausing and resuming the app puts the round in phase 3, a dialog: no returns to play,
		// and quit goes to the mode select.
		assertEquals(3, retry.phase);
		tap(GameAssets.noButton);
		assertEquals(1, retry.phase);
		game.pause();
		game.resume();
		tap(GameAssets.quitButton);
		assertTrue(screen() instanceof MainMenuScreen);

		round(1);
		tap(GameAssets.pauseButton);
		// The pause menu's menu button leaves for the title menu.
		tap(GameAssets.pauseMenuButton);
		assertTrue(screen() instanceof MenuScreen);
	}
}
