/*
 * Runs an untimed free-build stacking table using chapter Level31's cakes. Taps add ingredients
 * through TouchHandler, an undo button pops the last one, and a submit button resets the stack
 * through RoundController. render() handles input for phase 1 (build) or phases 3 and 4 (overlays
 * handled by TouchHandler), then draws the matching scene in one batch pass. The placed,
 * stackSprites and specialSprites lists, assigned here but declared in BaseScreen, are shared with
 * TouchHandler and must stay aligned on undo.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.vg.masterchefsandwich.GameInputAdapter;
import app.game.RoundController;
import app.game.TouchHandler;
import app.game.Wobble;
import app.listener.GameAssets;
import app.model.Campaign;
import app.model.CakeCatalog;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;
import sandwich.steps.StepHandler;

import java.util.ArrayList;

public final class LevelSelectScreen extends BaseScreen {

  /**
   * Drives the order-bell animation. It grows only while loading and resets to 0 when the
   * controller reports stepDone.
   */
  float elapsedTime;

  public OrthographicCamera camera = new OrthographicCamera(800, 480);
  SpriteBatch batch;
  ShapeRenderer shapeRenderer;
  public Vector3 touchPoint;
  Rectangle undoButtonBounds;
  Rectangle submitButtonBounds;
  Rectangle soundButtonBounds;
  Rectangle menuButtonBounds;
  /**
   * True from a submit until stepDone, and a second submit is refused meanwhile.
   */
  boolean loading;

  /**
   * Unlike GameScreen, this screen has no level data, timer or loader, and its cake set is fixed.
   */
  public LevelSelectScreen(BaseGame game) {
    super(game);
    camera.position.set(400, 240, 0);
    shapeRenderer = game.shapeRenderer;
    phase = 1;
    batch = game.batch;
    touchPoint = new Vector3();
    stepHandler = new StepHandler();

    roundController = new RoundController();
    touchHandler = new TouchHandler();

    wobble = new Wobble();
    stackSprites = new ArrayList<>();
    placed = new ArrayList<>();
    specialSprites = new ArrayList<>();

    cakeArray = Campaign.Chapter.Level31.getCakes();
    touchHandler.enableCakes(cakeArray);

    // Hit rectangles come from each sprite's atlas offset and region size in the camera's 800x480
    // space.
    TextureAtlas.AtlasRegion reloadRegion = GameAssets.reloadIcon.getAtlasRegion();
    undoButtonBounds = new Rectangle(
        reloadRegion.offsetX,
        reloadRegion.offsetY,
        GameAssets.reloadIcon.getRegionWidth(),
        GameAssets.reloadIcon.getRegionHeight());

    TextureAtlas.AtlasRegion orderBellRegion = GameAssets.orderBell.getAtlasRegion();
    submitButtonBounds = new Rectangle(
        orderBellRegion.offsetX,
        orderBellRegion.offsetY,
        GameAssets.orderBell.getRegionWidth(),
        GameAssets.orderBell.getRegionHeight());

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
  }

  @Override
  public void render(float delta) {
    switch (phase) {
      case 1:
        // The controller is updated on every build frame. When its step finishes, loading ends,
        // the bell rewinds and a new round is prepared.
        roundController.update(delta);
        if (roundController.stepDone) {
          loading = false;
          elapsedTime = 0.0f;
          roundController.stepDone = false;
          roundController.prepareRound(this);
          roundController.state = 0;
        }

        if (wobble.isActive()) {
          wobble.update(delta);
        }

        // A tap goes to the first button whose whole test passes, in the order sound, pause,
        // submit, undo. Anything else, including a submit tap while loading or an undo with
        // nothing placed, goes to handleTouch.
        if (roundController.state == 0 && Gdx.input.justTouched()) {
          camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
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
          } else if (RectUtils.containsPoint(submitButtonBounds, touchPoint.x, touchPoint.y)
              && !loading && !placed.isEmpty()) {
            if (Settings.soundEnabled) {
              GameAssets.orderCompleteSound.play(1.0f);
            }
            // State 1 shows the stack aligned until the controller finishes, and every cake is
            // enabled again for the next build.
            roundController.animateReset(this);
            loading = true;
            roundController.state = 1;
            touchHandler.enableCakes(cakeArray);
          } else if (RectUtils.containsPoint(undoButtonBounds, touchPoint.x, touchPoint.y)
              && !placed.isEmpty()) {
            // Ids 12-15 were added to specialSprites and all others to stackSprites. Undo pops from the
            // matching list so both stay aligned with placed.
            CakeCatalog.Ingredient current = placed.remove(placed.size() - 1);
            if (current.getId() > 11 && current.getId() < 16) {
              specialSprites.remove(specialSprites.size() - 1);
            } else {
              stackSprites.remove(stackSprites.size() - 1);
            }

            // If the stack is now empty, every cake is enabled again.
            if (placed.isEmpty()) {
              touchHandler.enableCakes(cakeArray);
            } else {
              // Undoing id 17 or 18 while other ingredients remain re-enables values 4-11, which
              // map to cakeEnabled[3] through [10] via b - 1.
              if (current.getId() > 16 && current.getId() < 19) {
                int[] fillings = new int[]{4, 5, 6, 7, 8, 9, 10, 11};
                for (int b : fillings) {
                  touchHandler.cakeEnabled[b - 1] = true;
                }
              }
            }
          } else {
            touchHandler.handleTouch(touchPoint, this);
          }
        }

        if (loading) {
          elapsedTime += delta;
        }
        break;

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

    Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    batch.enableBlending();
    batch.begin();
    shapeRenderer.setProjectionMatrix(camera.combined);
    shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

    switch (phase) {
      case 1:
        drawBackground();
        drawLevelPreview();
        break;

      case 3:
        drawBackground();
        drawLevelPreview();
        StepHandler.drawButtons(batch);
        break;

      case 4:
        drawBackground();
        drawLevelPreview();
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
   * In any state other than 0 or 1, with no active wobble, no stack is drawn.
   */
  private void drawLevelPreview() {
    stepHandler.drawItemList(batch, cakeArray, this);

    if (wobble.isActive()) {
      StepHandler.drawStackScaled(batch, this);
    } else if (roundController.state == 0) {
      StepHandler.drawStack(batch, this);
    } else if (roundController.state == 1) {
      StepHandler.drawStackAligned(batch, this);
    }
  }

  private void drawBackground() {
    GameAssets.background.draw(batch);
    if (Settings.musicEnabled) {
      GameAssets.soundOn.draw(batch);
    } else {
      GameAssets.soundOff.draw(batch);
    }
    GameAssets.reloadIcon.draw(batch);
    // The frame is picked without looping, so the bell holds its last frame until stepDone resets
    // elapsedTime.
    GameAssets.orderBellAnimation.getKeyFrame(elapsedTime, false).draw(batch);
    GameAssets.pauseButton.draw(batch);
  }

  /**
   * Whenever show runs, this screen switches to the pause overlay.
   */
  @Override
  public void show() {
    phase = 4;
  }

  /**
   * On resume, phase 3 is entered only when platform callbacks exist.
   */
  @Override
  public void resume() {
    if (GameInputAdapter.callbacks != null) {
      phase = 3;
    }
  }

  @Override
  public void pause() {
  }

  /**
   * Starts gameplay music at full volume when music is enabled and the track is not already
   * playing.
   */
  @Override
  public void hide() {
    if (Settings.musicEnabled && !GameAssets.gameplayMusic.isPlaying()) {
      GameAssets.gameplayMusic.setVolume(1.0f);
      GameAssets.gameplayMusic.play();
    }
  }

  /**
   * Stops the gameplay track that hide may have started.
   */
  @Override
  public void dispose() {
    GameAssets.gameplayMusic.stop();
  }
}
