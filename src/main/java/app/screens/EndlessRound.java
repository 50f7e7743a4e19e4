/*
 * Runs one timed round on level 30. The constructor sets the time limit and stored best score from
 * the difficulty, loads the level's challenges on a worker thread while it waits, then picks a
 * random target recipe. Each render frame runs the countdown, RoundController and Wobble updates
 * and touch handling, then draws; `phase` chooses play (1), button overlay (3) or pause menu (4)
 * for both input and drawing. The screen passes itself to RoundController, TouchHandler and
 * StepHandler, which read and change its shared round state. Once `timeLeft` reaches -3 it saves
 * any new best score and switches to ScoreScreen.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

import app.listener.GameAssets;
import app.game.RoundController;
import app.game.TouchHandler;
import app.game.Wobble;
import app.model.Campaign.Chapter;
import app.model.Icons;
import app.model.LevelData.Challenge;
import com.vg.masterchefsandwich.GameInputAdapter;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;
import game.screen.ScoreScreen;
import sandwich.steps.StepHandler;

public final class EndlessRound extends BaseScreen {

	/**
	 * Ensures the clock music is stopped and the buzzer played only on the first frame the
	 * countdown goes below zero.
	 */
	boolean musicStopped;
	public OrthographicCamera camera;
	ShapeRenderer shapeRenderer;
	SpriteBatch batch;
	public Vector3 touchPoint;
	Rectangle soundButton;
	Rectangle menuButton;
	/**
	 * Holds this difficulty's best score, cast to int from the stored float, and is passed to
	 * ScoreScreen.
	 */
	int bestTime;
	public int levelId;
	/**
	 * Initial time limit in whole seconds, for example 90 for difficulty 2.
	 */
	public int startTime;
	public int difficulty;

	public EndlessRound(BaseGame game, int difficulty) {
		super(game);

		camera = new OrthographicCamera(800, 480);
		camera.position.set(800 / 2, 480 / 2, 0);

		shapeRenderer = game.shapeRenderer;

		// Phase 1 enables the countdown, gameplay input and the plain HUD in `render`.
		phase = 1;

		batch = game.batch;
		touchPoint = new Vector3();

		AtlasRegion region1 = GameAssets.soundOff.getAtlasRegion();
		soundButton = new Rectangle(region1.offsetX,
				region1.offsetY, GameAssets.soundOff.getRegionWidth(), GameAssets.soundOff.getRegionHeight());
		AtlasRegion region2 = GameAssets.pauseButton.getAtlasRegion();
		menuButton = new Rectangle(region2.offsetX,
				region2.offsetY, GameAssets.pauseButton.getRegionWidth(), GameAssets.pauseButton.getRegionHeight());

		// Difficulty 1 gives 60 s and 2 gives 90 s; any other value, not just 3, falls through to
		// 120 s.
		if (difficulty == 1) {
			bestTime = (int) Settings.bestScore1;
			this.timeLeft = 60;
		} else if (difficulty == 2) {
			this.timeLeft = 90;
			bestTime = (int) Settings.bestScore2;
		} else {
			bestTime = (int) Settings.bestScore3;
			this.timeLeft = 120;
		}
		startTime = (int) timeLeft;
		this.difficulty = difficulty;

		stepHandler = new StepHandler();
		roundController = new RoundController();
		touchHandler = new TouchHandler();
		levelLoader = new LevelLoader();
		wobble = new Wobble();

		stackSprites = new ArrayList<>();
		placed = new ArrayList<>();
		specialSprites = new ArrayList<>();
		challenges = new ArrayList<>();

		// Chapter and loader indexes are zero-based, so level 30 reads index 29.
		this.levelId = 30;
		cakeArray = Chapter.values()[levelId - 1].getCakes();

		touchHandler.enableCakes(cakeArray);
		wobble.collectCandidates(cakeArray);

		// LoaderTask records this screen as the object to notify once `loadLevel` finishes.
		LevelLoader.LoaderTask task = levelLoader.new LoaderTask(levelId - 1, this);
		// load the level before starting the gameplay
		synchronized (this) {
			try {
				new Thread(task).start();
				this.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// determine all the available challenges in this level
		for (Challenge challenge : Challenge.values()) {
			// The loader stores level index + 1, so index 29 marks its challenges with level 30
			// and they match `levelId`.
			if (challenge.getLevel() == levelId) {
				this.challenges.add(challenge);
			}
		}
		// pick a random challenge as the target
		recipe = challenges.get(MathUtils.random(0, challenges.size() - 1)).getTarget();
		recipe = wobble.randomizeFours(recipe);
	}

	@Override
	public final void render(float delta) {
		switch (phase) {
		case 1:
			// The clock only runs in state 0, so stacking and fill animations in other states
			// pause the countdown.
			if (roundController.state == 0) {
				timeLeft -= delta;
			}
			// The round ends three seconds after the display reaches 0:00. Touches already stop at
			// zero, so that gap lets the buzzer play; for example, 60 s on difficulty 1 ends after
			// 63 s of state-0 time.
			if (timeLeft <= -3) {
				if (difficulty == 1) {
					// `>=` means a tie also rewrites the setting; each difficulty has its own
					// field and its own persistence key.
					if (score >= Settings.bestScore1) {
						bestTime = score;
						Settings.bestScore1 = score;
						Settings.setFloat(Settings.bestScore1Key, Settings.bestScore1);
					}
				} else if (difficulty == 2) {
					if (score >= Settings.bestScore2) {
						bestTime = score;
						Settings.bestScore2 = score;
						Settings.setFloat(Settings.bestScore2Key, Settings.bestScore2);
					}
				} else {
					if (score >= Settings.bestScore3) {
						bestTime = score;
						Settings.bestScore3 = score;
						Settings.setFloat(Settings.bestScore3Key, Settings.bestScore3);
					}
				}
				// State 5 is not 0, so if this screen renders again, neither the countdown nor
				// touch handling runs.
				roundController.state = 5;
				game.setScreen(new ScoreScreen(game, singleCount, specialCount, regularCount, -4,
						score, 100, levelId, difficulty, bestTime, 11));
				// The interstitial is requested only when platform callbacks are installed.
				if (GameInputAdapter.callbacks != null) {
					GameInputAdapter.callbacks.showInterstitial();
				}
			} else {
				// The `isPlaying` check keeps the ten-second clock from restarting every frame; at
				// exactly 0 neither branch runs.
				if (timeLeft > 0 && timeLeft < 10) {
					if (Settings.soundEnabled) {
						if (!GameAssets.clockMusic.isPlaying()) {
							GameAssets.clockMusic.setVolume(1);
							GameAssets.clockMusic.play();
						}
					}
				} else if (timeLeft < 0) {
					if (!musicStopped) {
						musicStopped = true;
						GameAssets.clockMusic.stop();
						if (Settings.soundEnabled) {
							GameAssets.buzzerSound.play(1);
						}
					}
				}
			}

			roundController.update(delta);

			// `stepDone` is checked first, so only one flag is handled per frame; both paths
			// return to state 0, which restarts the clock and input.
			if (roundController.stepDone) {
				roundController.stepDone = false;
				roundController.prepareRound(this);
				roundController.state = 0;
			} else if (roundController.fillDone) {
				roundController.fillDone = false;
				roundController.clearPiles(this);
				roundController.state = 0;
			}

			if (wobble.isActive()) {
				wobble.update(delta);
			}

			if (roundController.state == 0) {
				if (Gdx.input.justTouched()) {
					// Maps window pixels into the camera's 800x480 space, where the button
					// rectangles are defined.
					camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
					if (timeLeft > 0) {
						if (RectUtils.containsPoint(soundButton, touchPoint.x, touchPoint.y)) {
							// This button toggles music only, by gameplay-music volume, and saves
							// the choice; sound effects use `soundEnabled`.
							if (Settings.musicEnabled) {
								GameAssets.gameplayMusic.setVolume(0);
								Settings.musicEnabled = false;
								Settings.setBoolean(Settings.musicKey, Settings.musicEnabled);
							} else {
								GameAssets.gameplayMusic.setVolume(1);
								Settings.musicEnabled = true;
								Settings.setBoolean(Settings.musicKey, Settings.musicEnabled);
							}
						} else if (RectUtils.containsPoint(menuButton, touchPoint.x, touchPoint.y)) {
							phase = 4;
						}
						// Every touch, including one on a button, also goes to the touch handler
						// in the same frame.
						touchHandler.handleTouch(touchPoint, this);
					}
				}
			}
			break;

		case 3:
			// In phases 3 and 4 touches skip the state and time checks, and the countdown does not
			// run.
			if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				touchHandler.handleTouch(touchPoint, this);
			}
			break;

		case 4:
			if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				touchHandler.handleTouch(touchPoint, this);
			}
			break;

		default:
			break;
		}

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();

		// render calls
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		shapeRenderer.setProjectionMatrix(camera.combined);
		// Batch and shape renderer both stay open for the phase's drawing and are closed in the
		// same order they were begun.
		shapeRenderer.begin(ShapeType.Line);
		switch (phase) {
		case 1:
			// animTime only grows while the round is in state 1.
			animTime += delta;
			drawTopBar();
			drawHud(delta);
			break;

		case 3:
			drawTopBar();
			drawHud(delta);
			stepHandler.drawButtons(batch);
			break;

		case 4:
			drawTopBar();
			drawHud(delta);
			// The pause overlay goes on top of the full HUD, so the round stays visible behind it.
			GameAssets.transparentBackground.draw(batch);
			GameAssets.pauseMenuButton.draw(batch);
			GameAssets.pauseRetry.draw(batch);
			GameAssets.pauseResume.draw(batch);
			break;
		default:
			break;
		}

		batch.end();
		shapeRenderer.end();
	}

	/**
	 * Picks the stack drawing style by priority: an active wobble first, then the round state (0
	 * normal, 1 aligned, 2 highlighted with the queue, any other scaled).
	 */
	private void drawHud(float delta) {
		stepHandler.drawItemList(batch, this.cakeArray, this);
		GameAssets.instructionBoard.draw(batch);
		if (wobble.isActive()) {
			stepHandler.drawStackScaled(batch, this);
			stepHandler.drawItemQueue(batch, this, recipe);
		} else if (roundController.state == 0) {
			stepHandler.drawStack(batch, this);
			stepHandler.drawItemQueue(batch, this, recipe);
		} else if (roundController.state == 1) {
			stepHandler.drawStackAligned(batch, this);
		} else if (roundController.state == 2) {
			stepHandler.drawItemQueue(batch, this, recipe);
			stepHandler.drawStackHighlight(batch, this);
		} else {
			stepHandler.drawStackScaled(batch, this);
			stepHandler.drawItemQueue(batch, this, recipe);
		}
		stepHandler.drawNextHint(batch, this);
		// The coins animate only after stacking and before `stackDone`; the two offsets serve as
		// animation times, and Y gains an extra 0.03 per frame so the two coins drift out of step.
		if (!roundController.stackDone && roundController.stacked) {
			// update the sprite offsets using delta time
			roundController.offsetX += delta;
			roundController.offsetY += 0.03f + delta;
			// get the frame to display based on the offset
			// draw the sprites to the screen
			AtlasSprite cs1 = GameAssets.coinAnimation.getKeyFrame(roundController.offsetX, true);
			AtlasSprite cs2 = GameAssets.coinAnimation.getKeyFrame(roundController.offsetY, true);
			cs1.setPosition(GameAssets.coinSprites[0].getX(), GameAssets.coinSprites[0].getY());
			cs1.draw(batch);

			cs2.setPosition(GameAssets.coinSprites[1].getX(), GameAssets.coinSprites[1].getY());
			cs2.draw(batch);
			// Tier 2 adds a second coin pair and tier 3 a third; any other tier shows only the
			// first pair.
			if (roundController.tier == 2 || roundController.tier == 3) {
				cs1.setPosition(GameAssets.coinSprites[2].getX(), GameAssets.coinSprites[2].getY());
				cs1.draw(batch);
				cs2.setPosition(GameAssets.coinSprites[3].getX(), GameAssets.coinSprites[3].getY());
				cs2.draw(batch);
			}
			if (roundController.tier == 3) {
				cs1.setPosition(GameAssets.coinSprites[4].getX(), GameAssets.coinSprites[4].getY());
				cs1.draw(batch);
				cs2.setPosition(GameAssets.coinSprites[5].getX(), GameAssets.coinSprites[5].getY());
				cs2.draw(batch);
			}
		}
		// State 2 shows the wrong-order marker along with the highlighted stack.
		if (roundController.state == 2) {
			GameAssets.wrong.draw(batch);
			// The effect sprite is drawn only when stackedCount equals one of these values.
			if (stackedCount == 0 || stackedCount == 2 || stackedCount == 5 || stackedCount == 8
					|| stackedCount == 12 || stackedCount == 15) {
				Icons.EffectSprite.forIndex(reaction).draw(batch);
			}
		}
	}

	/**
	 * The background is drawn first so all later top-bar and HUD sprites appear over it.
	 */
	private void drawTopBar() {
		GameAssets.background.draw(batch);
		if (Settings.musicEnabled) {
			GameAssets.soundOn.draw(batch);
		} else {
			GameAssets.soundOff.draw(batch);
		}
		stepHandler.drawTimer(batch, this.timeLeft, this);
		GameAssets.pauseButton.draw(batch);
		// The scale is set every frame on the shared font, so other screens using it see 0.4 too.
		GameAssets.animDayFont.getData().setScale(0.4f);
		GameAssets.animDayFont.draw(batch, "" + score, 543, 110);
		// For example, 75.4 seconds shows "1:15" and 65 shows "1:05". Below ten a "0" is inserted,
		// so 7.2 shows "0:07". At or below zero it shows "0:00".
		if (timeLeft >= 10) {
			GameAssets.digitalFont.draw(batch, (int) timeLeft / 60 + ((int) timeLeft % 60 < 10 ? ":0" : ":") + (int) timeLeft % 60, GameAssets.timer.getAtlasRegion().offsetX + 55, GameAssets.timer.getAtlasRegion().offsetY + 40);
		} else if (timeLeft > 0 && timeLeft < 10) {
			GameAssets.digitalFont.draw(batch, (int) timeLeft / 60 + ":" + "0" + (int) timeLeft % 60, GameAssets.timer.getAtlasRegion().offsetX + 55, GameAssets.timer.getAtlasRegion().offsetY + 40);
		} else {
			GameAssets.digitalFont.draw(batch, "0:00", GameAssets.timer.getAtlasRegion().offsetX + 55, GameAssets.timer.getAtlasRegion().offsetY + 40);
		}
	}

	@Override
	public final void show() {
		// Showing the screen opens the pause menu, so the countdown, which only runs in phase 1,
		// stays still until the phase changes.
		this.phase = 4;
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void pause() {
		if (GameInputAdapter.callbacks != null) {
			// Phase 3 stops the countdown; without platform callbacks, pausing leaves the phase
			// alone.
			this.phase = 3;
		}
	}

	@Override
	public final void resume() {
		// Gameplay music restarts on resume only when music is enabled and not already playing.
		if (Settings.musicEnabled) {
			if (!GameAssets.gameplayMusic.isPlaying()) {
				GameAssets.gameplayMusic.setVolume(1);
				GameAssets.gameplayMusic.play();
			}
		}
	}

	@Override
	public final void dispose() {
		// Only stops the shared music; the assets belong to GameAssets and are not freed here.
		GameAssets.gameplayMusic.stop();
	}

}
