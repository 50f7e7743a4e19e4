/*
 * Runs one timed stacking round. The constructor reads the time limit and target score, picks the
 * chapter's cakes and a random challenge recipe, and blocks until a background loader task
 * finishes. render() first handles input and timing for the current phase and then draws that
 * phase in one batch pass. Phase 1 is play, phase 2 a new-item preview, phase 3 a button overlay
 * and phase 4 the pause overlay. In play, RoundController flags gate the countdown and the taps
 * passed to TouchHandler with this screen. Below -2.5 seconds the score gets a difficulty-scaled
 * bonus, progress and best counts are saved, and ScoreScreen takes over.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.vg.masterchefsandwich.GameInputAdapter;
import app.game.Level;
import app.game.RoundController;
import app.game.TouchHandler;
import app.game.Wobble;
import app.listener.GameAssets;
import app.model.Campaign;
import app.model.Icons;
import app.model.LevelData;
import app.model.PreviewIcon;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;
import game.screen.ScoreScreen;
import sandwich.steps.StepHandler;

import java.util.ArrayList;

public final class GameScreen extends BaseScreen {

  /**
   * Bonus added to the score when the round ends; it stays 0 unless the target was reached.
   */
  float carryOver = 0.0f;
  /**
   * Pack being played; its per-level arrays are indexed by levelNumber - 1, and the object is
   * written back into Level.levels when the round ends.
   */
  public Level levelData;

  /**
   * Multiplier for the end bonus, 0.5, 0.75 or 1.0, set at the end of the constructor.
   */
  float difficulty;
  public int levelNumber;
  /**
   * Set on the first play frame so animatePanelOut is started only once.
   */
  public boolean sessionStarted;
  /**
   * Guards animatePanelIn so it starts only on the first frame below -2.5 seconds.
   */
  public boolean endShown;
  /**
   * In the preview phase, false means pulseCup must be started on this frame.
   */
  public boolean pauseShown;
  /**
   * Makes the clock-music stop and buzzer happen only on the first frame below zero.
   */
  boolean warningPlayed;
  /**
   * Centring this 800x480 camera at (400, 240) in the constructor puts world (0, 0) at the
   * bottom-left, which is the space that atlas offsets and text positions use.
   */
  public OrthographicCamera camera = new OrthographicCamera(800, 480);
  SpriteBatch batch;
  ShapeRenderer shapeRenderer;
  public Vector3 touchPoint;
  /**
   * Hit areas built from each button sprite's atlas offset and region size, tested against
   * unprojected touches.
   */
  Rectangle resumeButtonBounds;
  Rectangle soundButtonBounds;
  Rectangle menuButtonBounds;

  public GameScreen(BaseGame game, Level levelData, int levelNumber) {
    super(game);
    camera.position.set(400, 240, 0);
    shapeRenderer = game.shapeRenderer;
    phase = 1;
    batch = game.batch;
    touchPoint = new Vector3();
    TextureAtlas.AtlasRegion resumeRegion = GameAssets.resultContinueAlt.getAtlasRegion();
    resumeButtonBounds = new Rectangle(
        resumeRegion.offsetX,
        resumeRegion.offsetY,
        GameAssets.resultContinueAlt.getRegionWidth(),
        GameAssets.resultContinueAlt.getRegionHeight());

    TextureAtlas.AtlasRegion soundRegion = GameAssets.soundOff.getAtlasRegion();
    soundButtonBounds = new Rectangle(
        soundRegion.offsetX,
        soundRegion.offsetY,
        GameAssets.soundOff.getRegionWidth(),
        GameAssets.soundOff.getRegionHeight());

    TextureAtlas.AtlasRegion pauseRegion = GameAssets.pauseButton.getAtlasRegion();
    menuButtonBounds = new Rectangle(
        pauseRegion.offsetX,
        pauseRegion.offsetY,
        GameAssets.pauseButton.getRegionWidth(),
        GameAssets.pauseButton.getRegionHeight());

    this.levelData = levelData;
    // Time limit and target are read with the caller's 1-based levelNumber, before that field is
    // overridden below.
    timeLeft = levelData.rewards[levelNumber - 1];

    stepHandler = new StepHandler();

    roundController = new RoundController();
    touchHandler = new TouchHandler();
    levelLoader = new LevelLoader();

    wobble = new Wobble();
    stackSprites = new ArrayList<>();
    placed = new ArrayList<>();
    specialSprites = new ArrayList<>();
    challenges = new ArrayList<>();

    this.levelNumber = levelNumber;

    targetScore = levelData.thresholds[levelNumber - 1];

    // Packs after the first reuse chapter 30. levelNumber is forced to 30 for the chapter lookup,
    // the loader task and the challenge filter, and the caller's value is restored afterwards.
    if (levelData.number > 1) {
      this.levelNumber = 30;
    }

    Campaign.Chapter currentChapter = Campaign.Chapter.values()[this.levelNumber - 1];

    if (levelData.number == 1) {
      // Only in pack 1, and only when the previous chapter's group differs case-insensitively, the
      // cakes that differ between the two chapters become preview icons. The >= 0 test keeps level
      // 1 from reading index -1.
      if (this.levelNumber - 2 >= 0 && !Campaign.Chapter.values()[this.levelNumber - 2].getGroupName()
          .equalsIgnoreCase(currentChapter.getGroupName())) {
        Campaign.Chapter prevChapter = Campaign.Chapter.values()[this.levelNumber - 2];
        previewIcons = RoundController.diffCakes(prevChapter.getCakes(), currentChapter.getCakes());
      }
    }

    cakeArray = currentChapter.getCakes();
    // The chapter's cakes become the tappable set, and wobble takes its candidates from the same
    // array.
    touchHandler.enableCakes(cakeArray);
    wobble.collectCandidates(cakeArray);

    // The task gets the 0-based chapter index and this screen.
    LevelLoader.LoaderTask task = levelLoader.new LoaderTask(this.levelNumber - 1, this);
    // Block until the loader thread signals that the level is ready.
    synchronized (this) {
      try {
        new Thread(task).start();
        wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    // Collects every challenge tied to the possibly overridden level. One is picked at random, and
    // its target, passed through randomizeFours, becomes the recipe.
    for (LevelData.Challenge challenge : LevelData.Challenge.values()) {
      if (challenge.getLevel() == this.levelNumber) {
        challenges.add(challenge);
      }
    }

    LevelData.Challenge randomChallenge = challenges.get(MathUtils.random(0, challenges.size() - 1));
    recipe = randomChallenge.getTarget();
    recipe = wobble.randomizeFours(recipe);

    // From here on levelNumber is the caller's value again, so score arrays, ScoreScreen and the
    // on-screen number use the real level.
    this.levelNumber = levelNumber;

    // A non-null preview makes the round start on the new-item screen, whose continue button
    // returns to phase 1.
    if (previewIcons != null) {
      phase = 2;
    }

    // Example: pack 1 level 12 gives 0.75, while level 25 or higher, or any later pack, gives 1.0.
    if (levelData.number == 1) {
      if (levelNumber < 11) {
        difficulty = 0.5f;
      } else if (levelNumber < 25) {
        difficulty = 0.75f;
      } else {
        difficulty = 1.0f;
      }
    } else {
      difficulty = 1.0f;
    }
  }

  @Override
  public void render(float delta) {
    // First pass: per-phase input and timing; nothing is drawn until the second switch below.
    switch (phase) {
      case 1:
        if (!sessionStarted) {
          roundController.animatePanelOut();
          sessionStarted = true;
        }

        // The clock runs only while the controller is idle (state 0) and the slide-in has
        // finished.
        if (roundController.state == 0 && roundController.slideDone) {
          timeLeft = timeLeft - delta;
        }

        // The branches are ordered by time. The round ends once the panel is out below -2.5 s.
        // Otherwise 0 to 10 s plays clock music, the first frame below 0 stops it and buzzes, and
        // the first frame below -2.5 s brings the panel in.
        if (timeLeft <= -2.5f && roundController.panelOut) {
          if (score >= targetScore) {
            // Example: score 120, target 100 and difficulty 0.75 give carryOver 15 and a final
            // score of 135.
            carryOver = Math.abs(score - targetScore) * difficulty;
          }
          score += (int) carryOver;

          if (targetScore <= score) {
            // Keeps the best score for this level.
            if (score > levelData.counts[levelNumber - 1]) {
              levelData.counts[levelNumber - 1] = score;
            }
            // Progress advances once per level, only when the unlock slot is not yet done and this
            // level and pack reach Settings.currentLevel and currentMonth.
            if (!levelData.done[Settings.currentLevel - 1]
                && levelNumber >= Settings.currentLevel
                && levelData.number >= Settings.currentMonth) {
              levelData.done[Settings.currentLevel - 1] = true;
              Settings.currentLevel += 1;
              // After level 30 the pack counter moves on. It wraps past 12 back to 1 before it is
              // stored, and level progress restarts at 1.
              if (Settings.currentLevel > 30) {
                Settings.currentMonth += 1;
                if (Settings.currentMonth > 12) {
                  Settings.currentMonth = 1;
                }
                Settings.setInt(Settings.monthKey, Settings.currentMonth);
                Level nextLevel = Level.getLevel(Settings.currentMonth);
                nextLevel.unlocked = true;
                // currentMonth is 1-based, so this fills the next pack's slot.
                Level.levels[Settings.currentMonth - 1] = nextLevel;
                Settings.currentLevel = 1;
              }
              Settings.setInt(Settings.levelKey, Settings.currentLevel);
            }

            // An interstitial is requested only when the target was reached and callbacks are set.
            if (GameInputAdapter.callbacks != null) {
              GameInputAdapter.callbacks.showInterstitial();
            }
          }

          // The pack is stored back by its 1-based number, and all levels are saved before the
          // screen switch.
          Level.levels[levelData.number - 1] = levelData;
          Level.saveAll();
          roundController.state = 5;
          // ScoreScreen gets the score without the bonus (120 in the example), the bonus (15) and,
          // as the last argument, the final total (135).
          game.setScreen(new ScoreScreen(
              game,
              singleCount,
              specialCount,
              regularCount,
              levelData.thresholds[levelNumber - 1],
              (score - (int) carryOver),
              ((int) carryOver),
              levelNumber,
              levelData.number,
              levelData.counts[levelNumber - 1], score));
        } else if (timeLeft > 0.0f && timeLeft < 10.0f) {
          // Clock music covers the last 10 seconds, only when Settings.soundEnabled is set.
          if (Settings.soundEnabled && !GameAssets.clockMusic.isPlaying()) {
            GameAssets.clockMusic.setVolume(1.0f);
            GameAssets.clockMusic.play();
          }
        } else if (timeLeft < 0.0f && !warningPlayed) {
          warningPlayed = true;
          GameAssets.clockMusic.stop();
          if (Settings.soundEnabled) {
            GameAssets.buzzerSound.play(1.0f);
          }
        } else if (timeLeft < -2.5f && !endShown) {
          endShown = true;
          roundController.animatePanelIn();
        }

        // Each completion flag is consumed and returns the controller to state 0. stepDone first
        // prepares the next round, and fillDone first clears the piles.
        roundController.update(delta);
        if (roundController.stepDone) {
          roundController.stepDone = false;
          roundController.prepareRound(this);
          roundController.state = 0;
        } else if (roundController.fillDone) {
          roundController.fillDone = false;
          RoundController.clearPiles(this);
          roundController.state = 0;
        }

        // Wobble advances only while active; drawScene also picks the stack style from it.
        if (wobble.isActive()) {
          wobble.update(delta);
        }

        // Taps are ignored while the controller is in any state other than 0.
        if (roundController.state == 0 && Gdx.input.justTouched()) {
          camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
          // Gameplay music starts on the first touch when Settings.musicEnabled is set.
          if (Settings.musicEnabled && !GameAssets.gameplayMusic.isPlaying()) {
            GameAssets.gameplayMusic.setVolume(1.0f);
            GameAssets.gameplayMusic.play();
          }
          // Buttons and stacking respond only while time remains and the slide-in is done. A tap
          // on the sound or pause button is also passed to handleTouch afterwards.
          if (timeLeft > 0.0f && roundController.slideDone) {
            // Toggling only changes the gameplay volume and the persisted musicKey, so the track
            // keeps playing while muted.
            if (RectUtils.containsPoint(soundButtonBounds, touchPoint.x, touchPoint.y)) {
              if (Settings.musicEnabled) {
                GameAssets.gameplayMusic.setVolume(0.0f);
                Settings.musicEnabled = false;
                Settings.setBoolean(Settings.musicKey, Settings.musicEnabled);
              } else {
                GameAssets.gameplayMusic.setVolume(1.0f);
                Settings.musicEnabled = true;
                Settings.setBoolean(Settings.musicKey, Settings.musicEnabled);
              }
            } else if (RectUtils.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
              phase = 4;
            }

            touchHandler.handleTouch(touchPoint, this);
          }
        }

        break;

      case 2:
        if (Gdx.input.justTouched()) {
          camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
          // Only the continue button leaves the preview phase.
          if (RectUtils.containsPoint(resumeButtonBounds, touchPoint.x, touchPoint.y)) {
            phase = 1;
          }
        }
        break;

      // Phases 3 and 4 send every tap to TouchHandler with this screen; no other input or timing
      // is handled for them here.
      case 3:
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
    }

    // Second pass: clear to white, point both renderers at the camera, and draw the current phase
    // inside one begin/end pair.
    Gdx.gl.glClearColor(1, 1, 1, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);

    batch.enableBlending();
    batch.begin();
    shapeRenderer.setProjectionMatrix(camera.combined);
    shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

    switch (phase) {
      case 1:
        // animTime advances only in phase 1.
        animTime += delta;
        drawScoreBoard();
        drawScene(delta);
        drawLevelNumber();
        stepHandler.drawProgress(batch, this, delta);
        StepHandler.drawScore(batch, this);
        break;

      case 2:
        roundController.update(delta);
        GameAssets.newItemBackground.draw(batch);

        // When the scale animation reports done, pauseShown is cleared, so pulseCup restarts on
        // this same frame and the pulse repeats while the preview is up.
        if (roundController.scaleDone) {
          roundController.scaleDone = false;
          pauseShown = false;
        }

        if (!pauseShown) {
          roundController.pulseCup();
          pauseShown = true;
        }

        // Only the first preview icon is shown, scaled to match levelFailedAlt's current scale.
        previewIcons[0].getSprite().setScale(GameAssets.levelFailedAlt.getScaleX(),
            GameAssets.levelFailedAlt.getScaleY());
        previewIcons[0].getSprite().draw(batch);
        previewIcons[0].getLabel().draw(batch);
        GameAssets.resultContinueAlt.draw(batch);
        break;

      case 3:
        drawScoreBoard();
        drawScene(delta);
        drawLevelNumber();
        stepHandler.drawProgress(batch, this, delta);
        StepHandler.drawButtons(batch);
        break;

      // The pause overlay draws the play scene underneath it, but phase 4 does not update the
      // timer or the controller.
      case 4:
        drawScoreBoard();
        drawScene(delta);
        drawLevelNumber();
        stepHandler.drawProgress(batch, this, delta);
        StepHandler.drawScore(batch, this);
        GameAssets.transparentBackground.draw(batch);
        GameAssets.pauseMenuButton.draw(batch);
        GameAssets.pauseRetry.draw(batch);
        GameAssets.pauseResume.draw(batch);
        break;
    }

    batch.end();
    shapeRenderer.end();
  }

  /**
   * Shows the pack badge and the caller's level number at a fixed spot near the top.
   */
  private void drawLevelNumber() {
    PreviewIcon.Badge.forPack(levelData.number).draw(batch);
    GameAssets.gameScreenFont.getData().setScale(0.3f);
    GameAssets.gameScreenFont.draw(batch, "" + levelNumber, 256, 461);
  }

  /**
   * The stack style follows the controller state, but an active wobble takes precedence over every
   * state.
   */
  private void drawScene(float delta) {
    stepHandler.drawItemList(batch, cakeArray, this);
    GameAssets.instructionBoard.draw(batch);

    if (wobble.isActive()) {
      StepHandler.drawStackScaled(batch, this);
      StepHandler.drawItemQueue(batch, this, recipe);
    } else if (roundController.state == 0) {
      StepHandler.drawStack(batch, this);
      StepHandler.drawItemQueue(batch, this, recipe);
    } else if (roundController.state == 1) {
      StepHandler.drawStackAligned(batch, this);
    } else if (roundController.state == 2) {
      StepHandler.drawItemQueue(batch, this, recipe);
      StepHandler.drawStackHighlight(batch, this);
    } else {
      StepHandler.drawStackScaled(batch, this);
      StepHandler.drawItemQueue(batch, this, recipe);
    }

    StepHandler.drawNextHint(batch, this);
    // While the stack animation runs, the coins animate from two looping clocks. offsetY gains an
    // extra 0.03 each frame, so the second coin of each pair runs ahead of the first.
    if (!roundController.stackDone && roundController.stacked) {
      roundController.offsetX += delta;
      roundController.offsetY += 0.03f + delta;
      TextureAtlas.AtlasSprite sprite =
          GameAssets.coinAnimation.getKeyFrame(roundController.offsetX, true);
      TextureAtlas.AtlasSprite altSprite =
          GameAssets.coinAnimation.getKeyFrame(roundController.offsetY, true);

      sprite.setPosition(GameAssets.coinSprites[0].getX(), GameAssets.coinSprites[0].getY());
      sprite.draw(batch);

      altSprite.setPosition(GameAssets.coinSprites[1].getX(), GameAssets.coinSprites[1].getY());
      altSprite.draw(batch);

      // Coins 0-1 are drawn at any tier; tiers 2 and 3 add coins 2-3, and tier 3 adds coins 4-5.
      if (roundController.tier == 2 || roundController.tier == 3) {
        sprite.setPosition(GameAssets.coinSprites[2].getX(), GameAssets.coinSprites[2].getY());
        sprite.draw(batch);

        altSprite.setPosition(GameAssets.coinSprites[3].getX(), GameAssets.coinSprites[3].getY());
        altSprite.draw(batch);
      }

      if (roundController.tier == 3) {
        sprite.setPosition(GameAssets.coinSprites[4].getX(), GameAssets.coinSprites[4].getY());
        sprite.draw(batch);

        altSprite.setPosition(GameAssets.coinSprites[5].getX(), GameAssets.coinSprites[5].getY());
        altSprite.draw(batch);
      }
    }

    // State 2 overlays the wrong marker and, for the listed stacked counts, an effect chosen by
    // reaction.
    if (roundController.state == 2) {
      GameAssets.wrong.draw(batch);

      // The effect sprite is drawn only for these stacked counts.
      if (stackedCount == 0 || stackedCount == 2 || stackedCount == 5
          || stackedCount == 8 || stackedCount == 12 || stackedCount == 15) {
        Icons.EffectSprite.forIndex(reaction).draw(batch);
      }
    }
  }

  private void drawScoreBoard() {
    GameAssets.background.draw(batch);
    // The sound icon follows musicEnabled, the flag that the sound button in render toggles.
    if (Settings.musicEnabled) {
      GameAssets.soundOn.draw(batch);
    } else {
      GameAssets.soundOff.draw(batch);
    }
    StepHandler.drawTimer(batch, timeLeft, this);
    GameAssets.animDayFont.getData().setScale(0.4f);
    GameAssets.animDayFont.draw(batch, "" + score, 543, 110);
    GameAssets.animDayFont.draw(batch, "" + targetScore, 545, 58);
    GameAssets.pauseButton.draw(batch);

    // Example: 75.4 s prints 1:15 and 65 s prints 1:05. Under 10 s the zero pad is fixed, so 7.3 s
    // prints 0:07, and zero or below prints 0:00.
    if (timeLeft >= 10.0f) {
      GameAssets.digitalFont.draw(batch,
          ((int) timeLeft / 60) + ((int) timeLeft % 60 < 10 ? ":0" : ":") + ((int) timeLeft % 60),
          GameAssets.timer.getAtlasRegion().offsetX + 55,
          GameAssets.timer.getAtlasRegion().offsetY + 40);
    } else if (timeLeft > 0 && timeLeft < 10.0f) {
      GameAssets.digitalFont.draw(batch,
          ((int) timeLeft / 60) + ":0" + ((int) timeLeft % 60),
          GameAssets.timer.getAtlasRegion().offsetX + 55,
          GameAssets.timer.getAtlasRegion().offsetY + 40);
    } else {
      GameAssets.digitalFont.draw(batch, "0:00",
          GameAssets.timer.getAtlasRegion().offsetX + 55,
          GameAssets.timer.getAtlasRegion().offsetY + 40);
    }
  }

  /**
   * Whenever show runs, the phase becomes 4, replacing the 1 or 2 set in the constructor.
   */
  @Override
  public void show() {
    phase = 4;
  }

  /**
   * On resume, phase 3 is entered only when platform callbacks exist; otherwise the phase is kept.
   */
  @Override
  public void resume() {
    if (GameInputAdapter.callbacks != null) {
      phase = 3;
    }
  }

  /**
   * Only the gameplay music is paused here.
   */
  @Override
  public void pause() {
    GameAssets.gameplayMusic.pause();
  }

  /**
   * In phase 1 this switches to gameplay music if it is not playing. In phase 2 it brings menu
   * music to full volume and starts it if needed. Other phases leave audio unchanged.
   */
  @Override
  public void hide() {
    if (Settings.musicEnabled && !GameAssets.gameplayMusic.isPlaying() && phase == 1) {
      GameAssets.menuMusic.setVolume(0.0f);
      GameAssets.gameplayMusic.setVolume(1.0f);
      GameAssets.gameplayMusic.play();
    } else if (Settings.musicEnabled && phase == 2) {
      GameAssets.menuMusic.setVolume(1.0f);
      if (!GameAssets.menuMusic.isPlaying()) {
        GameAssets.menuMusic.setVolume(1.0f);
        GameAssets.menuMusic.play();
      }
    }
  }

  /**
   * Stops the two tracks this screen starts; the GameAssets objects themselves are not disposed
   * here.
   */
  @Override
  public void dispose() {
    GameAssets.clockMusic.stop();
    GameAssets.gameplayMusic.stop();
  }
}
