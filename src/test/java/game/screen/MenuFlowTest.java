/*
 * Runs the game from start-up through its menus using the Harness helpers, which launch the game,
 * advance frames and send taps and touches. Each test checks which screen is shown, the stored
 * settings and unlocks, and the calls the platform Recorder captured. Most tests reach the mode
 * select through modeSelect, which waits for the title menu's intro before tapping. Music and
 * Sound mocks are assigned into GameAssets fields before an action, so the test can verify which
 * playback calls that action makes.
 */
package game.screen;

import static game.Harness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import app.game.Level;
import app.listener.GameAssets;
import app.screens.GameScreen;
import app.screens.LevelSelectScreen;
import app.screens.LoadingScreen;
import app.screens.SplashScreen;
import app.screens.TimeAttackScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;

import game.base.Settings;

import java.util.Arrays;

import org.junit.Test;

/** From the start to a round: splash, loading, title menu, options, mode, month and level. */
public class MenuFlowTest {

	/**
	 * Collects each platform request as a string in its calls list, in the order made.
	 */
	Recorder platform = new Recorder();

	@Test
	public void splashThenLoadingThenTitleMenuWithFirstLaunchDefaults() {
		// Clears stored saves first, so the checks below see first-launch defaults.
		forgetSaves();
		start(null);
		assertTrue(screen() instanceof SplashScreen);
		// The splash is still shown after 29 frames and has given way to loading by frame 31.
		frames(29);
		assertTrue(screen() instanceof SplashScreen);
		frames(2);
		assertTrue(screen() instanceof LoadingScreen);
		toMenu();
		// The colour is given as 255, 120 and 21 over 255, with full alpha.
		assertEquals("the day label stays orange", new Color(1, 120 / 255f, 21 / 255f, 1), GameAssets.animDayFont.getColor());
		assertTrue(Settings.settingsCreated && Settings.musicEnabled && Settings.soundEnabled && Settings.vibrationEnabled);
		assertEquals(1, Settings.currentLevel);
		assertEquals(1, Settings.currentMonth);
		assertTrue(Level.getLevel(1).unlocked);
		assertFalse(Level.getLevel(2).unlocked);
	}

	@Test
	public void titleMenuOpensAfterItsIntroAndReachesThePlatform() {
		launch(platform);
		// The title starts at x -500 and has slid to 0 after 11 frames; a tap before then leaves
		// the menu open.
		assertEquals(-500, GameAssets.titleSprite.getX(), 0);
		tap(GameAssets.menuScreen);
		assertTrue("locked during the intro", screen() instanceof MenuScreen);
		frames(11);
		assertEquals(0, GameAssets.background1.getX(), 0);
		assertEquals(0, GameAssets.titleSprite.getX(), 0);
		// These four actions give four recorded calls; the list below is checked in this same
		// order.
		tap(GameAssets.pauseButtonAlt);
		tap(125, 60);
		tap(645, 60);
		game.keyDown(Keys.BACK);
		assertEquals(Arrays.asList("developer", "store", "exit", "developer"), platform.calls);
		tap(GameAssets.settings);
		assertTrue(screen() instanceof OptionsScreen);
		game.keyDown(Keys.BACK);
		assertTrue(screen() instanceof MenuScreen);
		// The mock replaces the menu music, so opening the mode select can be checked to pause it
		// and never play it.
		Music music = GameAssets.menuMusic = mock(Music.class);
		tap(GameAssets.menuScreen);
		assertTrue(screen() instanceof MainMenuScreen);
		verify(music).pause();
		verify(music, never()).play();
	}

	@Test
	public void optionsAreKeptAcrossARestart() {
		launch(null);
		frames(11);
		tap(GameAssets.settings);
		// The three taps at x 609 hit the option rows; after the restart music, sound and
		// vibration all read false, and music is false in storage too.
		tap(609, 262);
		tap(609, 352);
		tap(609, 170);
		restart(null);
		assertFalse("music", Settings.musicEnabled);
		assertFalse("sound effects", Settings.soundEnabled);
		assertFalse("vibration", Settings.vibrationEnabled);
		assertFalse(Settings.getBoolean(Settings.musicKey));
	}

	/**
	 * Launches the game, waits out the title intro and opens the mode select.
	 */
	private MainMenuScreen modeSelect() {
		launch(null);
		frames(11);
		tap(GameAssets.menuScreen);
		return (MainMenuScreen) screen();
	}

	@Test
	public void modeSelectKeepsTimeAttackAndSandboxLockedUntilLevelsAreDone() {
		MainMenuScreen modes = modeSelect();
		tap(GameAssets.timeAttackButton);
		// Taps before the 25 frames of slide-in are ignored.
		assertFalse("buttons wait for their slide-in", modes.menuOpen);
		frames(25);
		assertTrue(modes.ready);
		tap(GameAssets.timeAttackButton);
		assertTrue(modes.menuOpen);
		// With levels 5 and 10 not done, time attack only opens a dialog with selection 1, and the
		// sandbox opens one with selection 2; OK closes it without leaving.
		assertEquals(1, modes.selection);
		tap(GameAssets.changesOkButton);
		tap(GameAssets.chefMode);
		assertEquals(2, modes.selection);
		tap(GameAssets.changesOkButton);
		assertFalse(modes.menuOpen);
		assertSame(modes, screen());

		// Indexes are zero-based, so this marks levels 5 and 10 as done.
		Level.getLevel(1).done[4] = true;
		Level.getLevel(1).done[9] = true;
		Level.saveAll();
		// A fresh mode select is built so it reads the unlocks just saved.
		game.setScreen(modes = new MainMenuScreen(game));
		frames(25);
		tap(GameAssets.timeAttackButton);
		assertTrue(screen() instanceof TimeAttackScreen);
		game.setScreen(modes = new MainMenuScreen(game));
		frames(25);
		tap(GameAssets.chefMode);
		assertEquals(3, modes.selection);
		tap(GameAssets.changesOkButton);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void monthScreenOpensTheCurrentLevelAndSwitchesMonths() {
		modeSelect();
		frames(25);
		tap(GameAssets.careerMode);
		LevelScreen months = (LevelScreen) screen();
		frames(60);
		// Tile 1 is level 2, which is still locked at first launch.
		tap(months.tiles[1].x + 5, months.tiles[1].y + 5);
		assertSame("a locked level stays shut", months, screen());
		tap(GameAssets.arrowRight);
		// The month slides in over 80 frames, and month 2's first tile stays locked.
		frames(80);
		assertEquals(2, months.level);
		tap(months.tiles[0].x + 5, months.tiles[0].y + 5);
		assertSame("a locked month stays shut", months, screen());
		tap(GameAssets.arrowLeft);
		frames(80);
		assertEquals(1, months.level);
		// Back in month 1, tile 0 opens a round of level 1 with January's data.
		tap(months.tiles[0].x + 5, months.tiles[0].y + 5);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(1, ((GameScreen) screen()).levelNumber);
		assertSame(Level.getLevel(1), ((GameScreen) screen()).levelData);
	}

	@Test
	public void aTouchWhereTilesStillOverlapOpensOneLevel() {
		modeSelect();
		// With levels 1 and 2 done and level 3 current, one frame in, the first three tiles still
		// overlap.
		Level.getLevel(1).done[0] = Level.getLevel(1).done[1] = true;
		Level.saveAll();
		Settings.currentLevel = 3;
		frames(25);
		tap(GameAssets.careerMode);
		LevelScreen months = (LevelScreen) screen();
		frames(1);
		float x = months.tiles[2].x + 1, y = months.tiles[2].y + 1;
		assertTrue("tiles 1 to 3 are still flying out together", months.tiles[0].contains(x, y));
		Sound button = GameAssets.buttonSound = mock(Sound.class);
		touch(x, y);
		// One tap on shared ground plays the button sound once and opens a single round.
		verify(button, times(1)).play(1);
		assertTrue(screen() instanceof GameScreen);
	}
}
