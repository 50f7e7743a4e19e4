package game.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.game.Level;
import app.listener.GameAssets;
import app.screens.EndlessRound;
import app.screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;

/**
 * Result screen that counts the values up one phase at a time, from 0 to 6. After the last phase
 * it animates the cleared or failed banner and waits for continue. In bonus mode the continue area
 * starts EndlessRound at once, with no ready check.
 */
public final class ScoreScreen extends BaseScreen
{
    /**
     * Per-phase targets: first, second and third for phases 0 to 2. Phase 3 uses fourthValue, or
     * bonusValue in bonus mode. Phase 4 uses fifthValue, and phases 5 and 6 use sixth and last. In
     * bonus mode, phases 5 and 6 have a target of 0.
     */
    int secondValue, firstValue, thirdValue, fourthValue, fifthValue, sixthValue, tickCount, level, lastValue, bonusValue;

    int startCount = 0;

    int phase = 0;

    float phaseProgress = 0;

    SpriteBatch batch;

    Vector3 touchPoint;

    ShapeRenderer shapeRenderer;

    OrthographicCamera camera;

    Rectangle continueBounds, screenBounds;

    TweenManager stage;

    /**
     * perfect is set only in the constructor. It picks the cleared or failed banner and decides
     * whether continue advances or replays.
     */
    boolean ready, perfect, bonusMode, resultShown;

    int levelForNext;

    public ScoreScreen(BaseGame game, int secondValue, int firstValue, int thirdValue, int fourthValue, int fifthValue,
                       int sixthValue, int tickCount, int level, int bonusValue, int lastValue)
    {
        super(game);
        this.camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        Level.loadAll();
        stage = new TweenManager();
        continueBounds = new Rectangle(GameAssets.resultContinue.getAtlasRegion().offsetX,
                GameAssets.resultContinue.getAtlasRegion().offsetY,
                GameAssets.resultContinue.getRegionWidth(),
                GameAssets.resultContinue.getRegionHeight());

        screenBounds = new Rectangle(0,0,800,480);

        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.tickCount = tickCount;
        this.level = level;
        this.bonusValue = bonusValue;
        this.lastValue = lastValue;

        // a fourth value of -4 marks the bonus round
        if (fourthValue == -4){
            bonusMode = true;
            // levelForNext is assigned only here, and is read only by the bonus continue.
            levelForNext = level;
        }
        else if (fifthValue>=fourthValue)
            perfect = true;
    }

    // value the counter of the current phase counts up to
    private int currentValue(){

        switch (phase) {
            case 0:
                return firstValue;
            case 1:
                return secondValue;
            case 2:
                return thirdValue;
            case 3:

                if (bonusMode)
                    return bonusValue;
                else
                    return fourthValue;

            case 4:

                if (bonusMode)
                    return fifthValue;
                else
                    return fifthValue;

            case 5:

                if (bonusMode)
                    return 0;
                else
                    return sixthValue;

            case 6:

                if (bonusMode)
                    return 0;
                else
                    return lastValue;

            default:
                return 0;
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        updateStage(delta);

        // Each frame adds 0.2 until the truncated progress equals the target, so a target of 10
        // takes about 50 frames. A negative target matches neither branch, so counting stops there
        // until a tap jumps to phase 7.
        if (phase<7) {

            if (currentValue() == (int) phaseProgress) {
                phase = phase + 1;
                phaseProgress = 0;
            } else if (currentValue() > (int) phaseProgress) {
                phaseProgress = phaseProgress + 0.2f;
            }
        }

        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (bonusMode){

                if (RectUtils.containsPoint(continueBounds, touchPoint.x, touchPoint.y)) {

                    game.setScreen(new EndlessRound(game, levelForNext));

                    MenuScreen.playStartSound();
                }
                else if (RectUtils.containsPoint(screenBounds,touchPoint.x,touchPoint.y))
                {
                    // A tap outside continue skips straight to phase 7, where the default case
                    // draws every final value.
                    phase = 7;
                }
            }

            else if (RectUtils.containsPoint(continueBounds, touchPoint.x, touchPoint.y) && ready) {

                MenuScreen.playStartSound();

                if (!perfect) {
                    // A non-perfect result replays the same level at the same tickCount.
                    game.setScreen(new GameScreen(game, Level.getLevel(level), tickCount));
                } else {
                    // A perfect result moves to the next tick. Past 30 it moves to the next level,
                    // wrapping 12 to 1, and restarts at tick 1. For example, level 12 tick 30
                    // becomes level 1 tick 1.
                    int nextTickCount = tickCount + 1;
                    if (nextTickCount>30){
                        level=level+1;
                        if (level>12)
                            level = 1;
                        nextTickCount=1;
                        // currentLevel is reset to 1 and saved whenever the level changes.
                        Settings.currentLevel=1;
                        Settings.setInt(Settings.levelKey,Settings.currentLevel);
                    }
                    game.setScreen(new GameScreen(game, Level.getLevel(level), nextTickCount));
                }

            }
            else if (RectUtils.containsPoint(screenBounds,touchPoint.x,touchPoint.y))
            {
                phase = 7;
            }

        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        batch.begin();
        GameAssets.gameBackground.draw(batch);

        if (bonusMode)
            GameAssets.resultTimeAttack.draw(batch);
        else
            GameAssets.resultCareerMode.draw(batch);

        if (bonusMode)
            GameAssets.resultRetry.draw(batch);


        int progressVal = (int)phaseProgress;

        // resultShown makes this run once, on the first frame after phase passes 6. The sequence
        // is never started in bonus mode.
        if (phase>6 && !resultShown && !bonusMode) {

            resultShown = true;

            TextureAtlas.AtlasSprite levelResult;

            if (perfect)
                levelResult = GameAssets.levelCleared;
            else
                levelResult = GameAssets.levelFailed;

            Timeline as = Timeline.createSequence()
                    .push(Tween.set(levelResult, 1).target(0, 0))
                    .push(Tween.set(levelResult, 5).target(0))
                    .push(Tween.set(levelResult, 3).target(3, 3));
            as.beginParallel();
            as = as.push(Tween.to(levelResult, 1, 1).target(0, 0))
                    .push(Tween.to(levelResult, 5, 1).target(1))
                    .push(Tween.to(levelResult, 3, 1).target(1, 1));
            as.end();
            as.setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            if (!ready) {
                                ready = true;
                            }
                        }
                    });

            as.start(stage);
        }

        // Finished phases draw their final value, and the current phase draws the truncated
        // progress. Bonus mode puts bonusValue and fifthValue in the 600,273 and 600,173 slots and
        // never draws fourth, sixth or last.
        switch (phase){

            case 0:
                GameAssets.newResultFont.draw(batch, ""+progressVal, 277, 265);
                break;
            case 1:
                GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
                GameAssets.newResultFont.draw(batch, ""+progressVal, 277, 172);
                break;
            case 2:
               GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
               GameAssets.newResultFont.draw(batch,""+progressVal, 277, 74);
                break;
            case 3:
               GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
               GameAssets.newResultFont.draw(batch,""+thirdValue, 277, 74);

               if (!bonusMode)
                    GameAssets.newResultFont.draw(batch,""+progressVal, 400, 382);
               else
                    GameAssets.newResultFont.draw(batch,""+progressVal, 600, 273);

                break;
            case 4:
               GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
               GameAssets.newResultFont.draw(batch,""+thirdValue, 277, 74);

               if (!bonusMode) {

                   GameAssets.newResultFont.draw(batch, "" + fourthValue, 400, 382);
                   GameAssets.newResultFont.draw(batch, "" + progressVal, 600, 273);
               }
               else {
                   GameAssets.newResultFont.draw(batch,""+bonusValue, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+progressVal, 600, 173);
               }
                break;
            case 5:
               GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
               GameAssets.newResultFont.draw(batch,""+thirdValue, 277, 74);

               if (!bonusMode)
               {
                   GameAssets.newResultFont.draw(batch,""+fourthValue, 400, 382);
                   GameAssets.newResultFont.draw(batch,""+fifthValue, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+progressVal, 600, 173);
               }
               else{
                   GameAssets.newResultFont.draw(batch,""+bonusValue, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+fifthValue, 600, 173);
               }
                break;

            case 6:
               GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
               GameAssets.newResultFont.draw(batch,""+thirdValue, 277, 74);

               if (!bonusMode) {

                   GameAssets.newResultFont.draw(batch, "" + fourthValue, 400, 382);
                   GameAssets.newResultFont.draw(batch, "" + fifthValue, 600, 273);
                   GameAssets.newResultFont.draw(batch, "" + sixthValue, 600, 173);
                   GameAssets.newResultFont.draw(batch, "" + progressVal, 600, 91);
               }
               else {
                   GameAssets.newResultFont.draw(batch,""+bonusValue, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+fifthValue, 600, 173);
               }
                break;
            default:
                GameAssets.newResultFont.draw(batch,""+firstValue, 277, 265);
                GameAssets.newResultFont.draw(batch, ""+secondValue, 277, 172);
                GameAssets.newResultFont.draw(batch,""+thirdValue, 277, 74);

                if (!bonusMode)
                {
                    GameAssets.newResultFont.draw(batch,""+fourthValue, 400, 382);
                    GameAssets.newResultFont.draw(batch,""+fifthValue, 600, 273);
                    GameAssets.newResultFont.draw(batch,""+sixthValue, 600, 173);
                    GameAssets.newResultFont.draw(batch,""+lastValue, 600, 91);
                }
                else
                {
                    GameAssets.newResultFont.draw(batch,""+bonusValue, 600, 273);
                    GameAssets.newResultFont.draw(batch,""+fifthValue, 600, 173);
                }
                break;
        }

        if (resultShown) {
            GameAssets.levelBack.draw(batch);

            if (perfect)
                GameAssets.levelCleared.draw(batch);
            else
                GameAssets.levelFailed.draw(batch);

            // The button appears only once ready. Whichever graphic is shown, taps are tested
            // against continueBounds.
            if (ready) {
                if (perfect) {
                    GameAssets.resultContinue.draw(batch);
                }
                else
                {
                    GameAssets.resultRetry.draw(batch);
                }
            }
        }


        batch.end();
        shapeRenderer.end();//ShapeRenderer handling
    }

    private void updateStage(float delta)
    {
        stage.update(delta);
    }

    @Override
    public void hide() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void resume()
    {

        if (Settings.musicEnabled)
        GameAssets.menuMusic.setVolume(1);

        if (Settings.musicEnabled){
            if (!GameAssets.menuMusic.isPlaying()) {

                GameAssets.menuMusic.setVolume(1);
                GameAssets.menuMusic.play();
            }
        }

    }

    @Override
    public void pause()
    {
        // Pause mutes the music rather than stopping it; resume restores the volume.
        GameAssets.menuMusic.setVolume(0);

    }
}
