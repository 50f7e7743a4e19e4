/*
 * Base for every screen: it keeps the owning game and public fields for stack, order and score
 * state. Handlers such as StepHandler and RoundController are passed the screen and update these
 * fields directly. Resize, dispose and back handling are empty unless a subclass overrides them.
 */
package game.base;

import app.game.RoundController;
import app.game.TouchHandler;
import app.game.Wobble;
import app.model.CakeCatalog;
import app.model.LevelData;
import app.screens.LevelLoader;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import java.util.ArrayList;

import sandwich.steps.StepHandler;

/**
 * State shared by every screen. The round screens fill the stack, order and score fields.
 */
public abstract class BaseScreen implements Screen {

	public BaseGame game;
	public int phase;
	public StepHandler stepHandler;
	public RoundController roundController;
	public TouchHandler touchHandler;
	public LevelLoader levelLoader;
	public Wobble wobble;
	public ArrayList<LevelData.Challenge> challenges;
	/**
	 * Ingredients in the order they were placed; RulesTest sees StepHandler append to it and
	 * RoundController check it against recipe.
	 */
	public ArrayList<CakeCatalog.Ingredient> placed;
	public ArrayList<AtlasSprite> stackSprites;
	public ArrayList<AtlasSprite> specialSprites;
	public CakeCatalog.Ingredient[] recipe;
	public CakeCatalog.Ingredient[] cakeArray;
	public CakeCatalog.Ingredient[] previewIcons;
	public float timeLeft, animTime, totalTime;
	/**
	 * score grows by the weight sum of each finished order; reaction holds 1-3 after a finished
	 * order and 4 or 5 after a wrong item, the range Icons.EffectSprite.forIndex accepts.
	 */
	public int score, targetScore, reaction, stackedCount, singleCount, specialCount, regularCount;

	public BaseScreen(BaseGame game) {
		this.game = game;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
	}

	public void onBackPressed() {
	}
}
