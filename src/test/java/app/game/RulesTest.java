/*
 * Drives the game headless and checks the round rules directly. A fresh LevelSelectScreen, used as
 * a sandbox, is built before each test, and handle feeds ingredient ids to its StepHandler. Other
 * tests call RoundController, Wobble and LevelLoader on their own. The last one saves and loads
 * progress through Level, with platform storage paths pointed at temporary folders.
 */
package app.game;

import static app.model.CakeCatalog.Ingredient.*;
import static org.junit.Assert.*;

import app.listener.GameAssets;
import app.listener.GameCallback;
import app.model.CakeCatalog.Ingredient;
import app.model.LevelData.Challenge;
import app.screens.LevelLoader;
import app.screens.LevelSelectScreen;
import com.vg.masterchefsandwich.GameInputAdapter;
import game.Harness;
import game.base.Settings;
import sandwich.catalog.IngredientSet;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the rounds rest on: handler choice, order checks, fillings, level file, saves. */
public class RulesTest {

	/**
	 * Launched once for the class with saves forgotten and no platform callbacks; every test
	 * shares it.
	 */
	static GameInputAdapter game;
	LevelSelectScreen screen;

	@BeforeClass
	public static void launch() {
		game = Harness.launch(null);
	}

	@Before
	public void sandbox() {
		screen = new LevelSelectScreen(game);
	}

	/**
	 * Waiting out the wobble matters: busyStackRefusesTaps shows that a tap sent while the stack
	 * animates is dropped. The loop steps in 0.05 s until Wobble reports inactive, so an animation
	 * that never ends would hang the test.
	 */
	private void handle(int... ids) {
		for (int id : ids) {
			screen.stepHandler.handle(id, screen);
			while (screen.wobble.isActive()) {
				screen.wobble.update(0.05f);
			}
		}
	}

	@Test
	public void stepHandlerPicksHandlerByIdAndStack() {
		// With nothing placed, a filling (4) and a top (17) are both ignored.
		handle(4, 17);
		assertTrue("fillings and tops need a bread first", screen.placed.isEmpty());
		handle(1);
		assertEquals(Arrays.asList(SubBottom), screen.placed);
		assertSame(GameAssets.subBottomStack, screen.stackSprites.get(0));
		assertEquals(IngredientSet.IngredientCatalog.footLong, screen.stepHandler.ingredients);
		// After a sub bottom, cakeEnabled[1] is off and the following id 2 is refused, leaving
		// only SubBottom and Egg.
		assertFalse("the sandbox locks the other breads", screen.touchHandler.cakeEnabled[1]);
		handle(2, 5);
		assertEquals(Arrays.asList(SubBottom, Egg), screen.placed);
		assertEquals(GameAssets.eggStack1.getAtlasRegion().name, screen.stackSprites.get(1).getAtlasRegion().name);
		assertNotSame(GameAssets.eggStack1, screen.stackSprites.get(1));
		// From ids 12, 13, 12, 18, 18, 3 the stack ends with one Fries and one Nuggets, in that
		// order, one SubTop and a BreadSlice. The specials go to specialSprites rather than
		// stackSprites, so stackSprites holds only four layers.
		handle(12, 13, 12, 18, 18, 3);
		assertEquals(Arrays.asList(SubBottom, Egg, Fries, Nuggets, SubTop, BreadSlice), screen.placed);
		assertEquals(Arrays.asList(GameAssets.frenchFriesStack, GameAssets.nuggetsStack), screen.specialSprites);
		assertEquals(4, screen.stackSprites.size());
	}

	@Test
	public void busyStackRefusesTaps() {
		// Unlike handle, these taps are sent without waiting: fish starts an animation, so the
		// bacon tap right after it is refused.
		handle(3);
		screen.stepHandler.handle(6, screen);
		screen.stepHandler.handle(7, screen);
		assertEquals(Arrays.asList(BreadSlice, Fish), screen.placed);
	}

	@Test
	public void diffCakesFindsTheLastNewItem() {
		// Each case yields one item: with one new item it is that item; with BurgerTop and
		// BurgerBottom both new, the result is BurgerBottom, the later one.
		Ingredient[] before = { SubBottom, SubTop };
		assertArrayEquals(new Ingredient[] { Cheese }, RoundController.diffCakes(before, new Ingredient[] { SubBottom, SubTop, Cheese }));
		assertArrayEquals(new Ingredient[] { BurgerBottom }, RoundController.diffCakes(before, new Ingredient[] { SubBottom, SubTop, BurgerTop, BurgerBottom }));
	}

	/**
	 * Replaces the screen's placed list with the pile and evaluates it with a new controller;
	 * score and counters build up on the shared screen across calls within one test.
	 */
	private RoundController evaluate(Ingredient[] recipe, Ingredient... pile) {
		RoundController controller = new RoundController();
		screen.placed.clear();
		screen.placed.addAll(Arrays.asList(pile));
		controller.evaluateStack(screen.placed, recipe, screen);
		return controller;
	}

	@Test
	public void evaluateStackScoresFinishedOrdersByWeight() {
		Ingredient[] sub = { SubBottom, Tomato, SubTop };
		// A correct but unfinished prefix leaves state 0; a full match gives state 1.
		assertEquals(0, evaluate(sub, SubBottom, Tomato).state);
		RoundController done = evaluate(sub, SubBottom, Tomato, SubTop);
		assertEquals(1, done.state);
		// Tier follows the specials in the order: none gives 1, Fries gives 2, Fries and IceCream
		// give 3.
		assertEquals(1, done.tier);
		assertEquals(3, screen.score);
		assertEquals(1, screen.regularCount);
		assertTrue(screen.reaction >= 1 && screen.reaction <= 3);
		assertEquals(2, evaluate(new Ingredient[] { SubBottom, Egg, Fish, SubTop, Fries }, SubBottom, Egg, Fish, SubTop, Fries).tier);
		assertEquals(1, screen.specialCount);
		assertEquals(3, evaluate(new Ingredient[] { BreadSlice, Egg, Fish, BreadSlice, Fries, IceCream }, BreadSlice, Egg, Fish, BreadSlice, Fries, IceCream).tier);
		evaluate(new Ingredient[] { Nuggets }, Nuggets);
		assertEquals(1, screen.singleCount);
		// The sum of the four finished orders' weights: 1+1+1 for the sub, 1+1+1+1+2 with fries,
		// 1+1+1+1+2+2 with fries and ice cream, and 2 for the lone nuggets.
		assertEquals(3 + 6 + 8 + 2, screen.score);
	}

	@Test
	public void evaluateStackFailsOnAWrongItem() {
		RoundController wrong = evaluate(new Ingredient[] { SubBottom, Tomato, SubTop }, SubBottom, Lettuce);
		assertEquals(2, wrong.state);
		assertEquals(0, screen.score);
		assertTrue(screen.reaction == 4 || screen.reaction == 5);
		// One 0.6 s update is enough for the fail animation to set fillDone.
		wrong.update(0.6f);
		assertTrue("the fail shrink completes", wrong.fillDone);
	}

	@Test
	public void randomizeFoursPicksDifferentNeighbouringFillings() {
		Wobble wobble = new Wobble();
		// Candidates are collected from a list whose fillings are Egg and Fish. The 50 runs check
		// that both Cheese slots become different candidates while the breads stay.
		wobble.collectCandidates(new Ingredient[] { SubBottom, Egg, Fish, SubTop });
		for (int i = 0; i < 50; i++) {
			Ingredient[] recipe = wobble.randomizeFours(new Ingredient[] { SubBottom, Cheese, Cheese, SubTop });
			assertEquals(SubBottom, recipe[0]);
			assertEquals(SubTop, recipe[3]);
			assertTrue(recipe[1] == Egg || recipe[1] == Fish);
			assertTrue(recipe[2] == Egg || recipe[2] == Fish);
			assertNotSame(recipe[1], recipe[2]);
		}
	}

	@Test
	public void levelLoaderMatchesNamesPerLevel() {
		// loadLevel(5, 1) fills Comb1 with level 6, one above the first argument; that level sets
		// no fifth order, so Comb5 stays at level 0 with no target.
		LevelLoader.loadLevel(5, 1);
		assertEquals(6, Challenge.Comb1.getLevel());
		assertArrayEquals(new Ingredient[] { BurgerBottom, Cheese, BurgerTop }, Challenge.Comb1.getTarget());
		assertEquals(0, Challenge.Comb5.getLevel());
		assertNull(Challenge.Comb5.getTarget());
		LevelLoader.loadLevel(29, 1);
		// Level 30 fills all six orders, and no target contains a null item.
		for (Challenge challenge : Challenge.values()) {
			assertEquals(30, challenge.getLevel());
			assertFalse(Arrays.asList(challenge.getTarget()).contains(null));
		}
	}

	@Test
	public void progressSavesAndMovesFromTheOldFolder() throws Exception {
		File files = Files.createTempDirectory("files").toFile();
		File external = Files.createTempDirectory("sdcard").toFile();
		// Callbacks point internal files and external storage at two temporary folders.
		GameInputAdapter.callbacks = new GameCallback() {
			public String getInternalFilesPath() { return files.getPath(); }
			public String getExternalStoragePath() { return external.getPath(); }
			public void exitGame() {}
			public void showInterstitial() {}
			public void openMoreGames() {}
			public void openStorePage() {}
		};
		try {
			Settings.settingsCreated = false;
			Level.saveAll();
			// The save folder is moved into external storage; loadAll is then expected to move it
			// back, leaving nothing there.
			new File(files, ".sandWitch").renameTo(new File(external, ".sandWitch"));
			Level.loadAll();
			assertFalse(new File(external, ".sandWitch").exists());
			Level.getLevel(1).done[3] = true;
			Level.getLevel(2).unlocked = true;
			Settings.settingsCreated = true;
			// The second save runs over the file the first one wrote.
			Level.saveAll();
			Level.saveAll();
			Level.loadAll();
		} finally {
			// Clearing the static callbacks in finally keeps them out of other tests even if a
			// step throws.
			GameInputAdapter.callbacks = null;
		}
		assertTrue(new File(files, ".sandWitch/sandWitch.ser").exists());
		assertTrue(Level.getLevel(1).done[3]);
		assertTrue(Level.getLevel(2).unlocked);
		assertFalse(Level.getLevel(3).unlocked);
		// Level 1's first threshold and reward equal Campaign's Level1 values, 12 and 60.
		assertEquals(12, Level.getLevel(1).thresholds[0]);
		assertEquals(60, Level.getLevel(1).rewards[0]);
	}
}
