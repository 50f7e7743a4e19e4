/*
 * Shows the end-of-round results, counting each figure up on screen one after another and then
 * offering to continue. render moves phase from 0 to 6, each phase raising phaseProgress until it
 * reaches the value currentValue gives for that phase, and draws finished figures in full beside
 * the one still counting. After phase 6 a career result plays a banner timeline on stage, and its
 * completion sets ready, which the continue button needs; bonus results show no banner and accept
 * continue at once. Any other tap on the screen jumps straight to the final figures. Continue
 * replays the level, advances the level number or starts an endless round.
 */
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

public final class ScoreScreen extends BaseScreen
{
    /**
     * Per-phase targets: specialOrders, singleOrders and regularOrders for phases 0 to 2. Phase 3
     * uses target, or bestScore in bonus mode. Phase 4 uses roundScore, and phases 5 and 6 use bonus
     * and totalScore. In bonus mode, phases 5 and 6 have a target of 0.
     */
    int singleOrders, specialOrders, regularOrders, target, roundScore, bonus, levelNumber, level, totalScore, bestScore;

    int startCount = 0;

    /**
     * 0 to 6 count the figures in turn; 7 and above mean counting is over and every figure is
     * drawn in full.
     */
    int phase = 0;

    /**
     * Fractional counter for the current phase; it is drawn truncated, so only whole numbers
     * appear.
     */
    float phaseProgress = 0;

    SpriteBatch batch;

    Vector3 touchPoint;

    ShapeRenderer shapeRenderer;

    OrthographicCamera camera;

    /**
     * screenBounds covers the whole 800 by 480 view, so a tap that misses continue is still caught
     * by it.
     */
    Rectangle continueBounds, screenBounds;

    TweenManager stage;

    /**
     * cleared is set only in the constructor. It picks the cleared or failed banner and decides
     * whether continue advances or replays.
     */
    boolean ready, cleared, bonusMode, resultShown;

    /**
     * Set only in bonus mode, where it carries level into the next EndlessRound.
     */
    int levelForNext;

    public ScoreScreen(BaseGame game, int singleOrders, int specialOrders, int regularOrders, int target, int roundScore,
                       int bonus, int levelNumber, int level, int bestScore, int totalScore)
    {
        super(game);
        this.camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        // Loaded so Level.getLevel can supply the next GameScreen when continue is tapped.
        Level.loadAll();
        stage = new TweenManager();
        continueBounds = new Rectangle(GameAssets.resultContinue.getAtlasRegion().offsetX,
                GameAssets.resultContinue.getAtlasRegion().offsetY,
                GameAssets.resultContinue.getRegionWidth(),
                GameAssets.resultContinue.getRegionHeight());

        screenBounds = new Rectangle(0,0,800,480);

        this.singleOrders = singleOrders;
        this.specialOrders = specialOrders;
        this.regularOrders = regularOrders;
        this.target = target;
        this.roundScore = roundScore;
        this.bonus = bonus;
        this.levelNumber = levelNumber;
        this.level = level;
        this.bestScore = bestScore;
        this.totalScore = totalScore;

        // a target of -4 marks the bonus round
        if (target == -4){
            bonusMode = true;
            levelForNext = level;
        }
        else if (roundScore>=target)
            cleared = true;
    }

    // value the counter of the current phase counts up to
    private int currentValue(){

        switch (phase) {
            case 0:
                return specialOrders;
            case 1:
                return singleOrders;
            case 2:
                return regularOrders;
            case 3:

                if (bonusMode)
                    return bestScore;
                else
                    return target;

            // Both branches return roundScore, so phase 4 counts the same figure in either mode.
            case 4:

                if (bonusMode)
                    return roundScore;
                else
                    return roundScore;

            case 5:

                // A value of 0 ends the phase on its first frame because (int)0 already equals it.
                if (bonusMode)
                    return 0;
                else
                    return bonus;

            case 6:

                if (bonusMode)
                    return 0;
                else
                    return totalScore;

            // Phase 7 and beyond give 0, but render stops counting before it asks.
            default:
                return 0;
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // Tweens advance before counting and input, so a banner that finishes this frame sets
        // ready in time for this frame's tap.
        updateStage(delta);

        if (phase<7) {

            // Counting is per frame and ignores delta: 0.2 per frame means a value of 10 takes
            // about 50 frames. Steps below 1 mean the truncated count cannot skip past the value.
            // A negative value is never matched nor above the count, so counting waits at that
            // phase until a tap sets phase 7.
            if (currentValue() == (int) phaseProgress) {
                phase = phase + 1;
                phaseProgress = 0;
            } else if (currentValue() > (int) phaseProgress) {
                phaseProgress = phaseProgress + 0.2f;
            }
        }

        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // In bonus mode continue works at once, without waiting for ready.
            if (bonusMode){

                if (RectUtils.containsPoint(continueBounds, touchPoint.x, touchPoint.y)) {

                    game.setScreen(new EndlessRound(game, levelForNext));

                    MenuScreen.playStartSound();
                }
                else if (RectUtils.containsPoint(screenBounds,touchPoint.x,touchPoint.y))
                {
                    // Skips the counting only; bonus mode draws no banner, so continue remains the
                    // next step.
                    phase = 7;
                }
            }

            else if (RectUtils.containsPoint(continueBounds, touchPoint.x, touchPoint.y) && ready) {

                MenuScreen.playStartSound();

                if (!cleared) {
                    // A failed result replays the same level at the same levelNumber.
                    game.setScreen(new GameScreen(game, Level.getLevel(level), levelNumber));
                } else {
                    // A cleared result moves to the next level number. Past 30 it moves to the next
                    // level, wrapping 12 to 1, and restarts at number 1. For example, level 12
                    // number 30 becomes level 1 number 1.
                    int nextLevelNumber = levelNumber + 1;
                    if (nextLevelNumber>30){
                        // This changes the level field itself, so the new level is kept on this
                        // screen as well as passed to the next GameScreen.
                        level=level+1;
                        if (level>12)
                            level = 1;
                        nextLevelNumber=1;
                        // currentLevel is reset to 1 and saved whenever the level changes.
                        Settings.currentLevel=1;
                        Settings.setInt(Settings.levelKey,Settings.currentLevel);
                    }
                    game.setScreen(new GameScreen(game, Level.getLevel(level), nextLevelNumber));
                }

            }
            else if (RectUtils.containsPoint(screenBounds,touchPoint.x,touchPoint.y))
            {
                // Jumping to phase 7 lets the banner timeline start later in this same render
                // call.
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


        // Truncated once, so every counting row shows the same whole number in a frame.
        int progressVal = (int)phaseProgress;

        // resultShown makes the banner timeline start only once, on the first frame after counting
        // ends.
        if (phase>6 && !resultShown && !bonusMode) {

            resultShown = true;

            TextureAtlas.AtlasSprite levelResult;

            if (cleared)
                levelResult = GameAssets.levelCleared;
            else
                levelResult = GameAssets.levelFailed;

            // Snaps the banner to its starting values, then runs its three tweens together for 1
            // s.
            Timeline as = Timeline.createSequence()
                    .push(Tween.set(levelResult, 1).target(0, 0))
                    .push(Tween.set(levelResult, 5).target(0))
                    .push(Tween.set(levelResult, 3).target(3, 3));
            as.beginParallel();
            as = as.push(Tween.to(levelResult, 1, 1).target(0, 0))
                    .push(Tween.to(levelResult, 5, 1).target(1))
                    .push(Tween.to(levelResult, 3, 1).target(1, 1));
            as.end();
            // With no triggers given the callback fires on completion, so ready turns true after
            // about a second of stage updates.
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
        // progress. Bonus mode puts bestScore and roundScore in the 600,273 and 600,173 slots and
        // never draws target, bonus or totalScore.
        switch (phase){

            // Left column at x 277 holds special, single and regular orders at y 265, 172 and 74;
            // target sits at 400,382 and the right column at x 600 runs from 273 down to 91.
            case 0:
                GameAssets.newResultFont.draw(batch, ""+progressVal, 277, 265);
                break;
            case 1:
                GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
                GameAssets.newResultFont.draw(batch, ""+progressVal, 277, 172);
                break;
            case 2:
               GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
               GameAssets.newResultFont.draw(batch,""+progressVal, 277, 74);
                break;
            case 3:
               GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
               GameAssets.newResultFont.draw(batch,""+regularOrders, 277, 74);

               if (!bonusMode)
                    GameAssets.newResultFont.draw(batch,""+progressVal, 400, 382);
               else
                    GameAssets.newResultFont.draw(batch,""+progressVal, 600, 273);

                break;
            case 4:
               GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
               GameAssets.newResultFont.draw(batch,""+regularOrders, 277, 74);

               if (!bonusMode) {

                   GameAssets.newResultFont.draw(batch, "" + target, 400, 382);
                   GameAssets.newResultFont.draw(batch, "" + progressVal, 600, 273);
               }
               else {
                   GameAssets.newResultFont.draw(batch,""+bestScore, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+progressVal, 600, 173);
               }
                break;
            case 5:
               GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
               GameAssets.newResultFont.draw(batch,""+regularOrders, 277, 74);

               if (!bonusMode)
               {
                   GameAssets.newResultFont.draw(batch,""+target, 400, 382);
                   GameAssets.newResultFont.draw(batch,""+roundScore, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+progressVal, 600, 173);
               }
               else{
                   GameAssets.newResultFont.draw(batch,""+bestScore, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+roundScore, 600, 173);
               }
                break;

            case 6:
               GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
               GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
               GameAssets.newResultFont.draw(batch,""+regularOrders, 277, 74);

               if (!bonusMode) {

                   GameAssets.newResultFont.draw(batch, "" + target, 400, 382);
                   GameAssets.newResultFont.draw(batch, "" + roundScore, 600, 273);
                   GameAssets.newResultFont.draw(batch, "" + bonus, 600, 173);
                   // Career phase 6 counts totalScore into the lowest slot at 600,91.
                   GameAssets.newResultFont.draw(batch, "" + progressVal, 600, 91);
               }
               else {
                   GameAssets.newResultFont.draw(batch,""+bestScore, 600, 273);
                   GameAssets.newResultFont.draw(batch,""+roundScore, 600, 173);
               }
                break;
            // Reached by finishing the count or by a tap; every final figure is drawn and nothing
            // counts any more.
            default:
                GameAssets.newResultFont.draw(batch,""+specialOrders, 277, 265);
                GameAssets.newResultFont.draw(batch, ""+singleOrders, 277, 172);
                GameAssets.newResultFont.draw(batch,""+regularOrders, 277, 74);

                if (!bonusMode)
                {
                    GameAssets.newResultFont.draw(batch,""+target, 400, 382);
                    GameAssets.newResultFont.draw(batch,""+roundScore, 600, 273);
                    GameAssets.newResultFont.draw(batch,""+bonus, 600, 173);
                    GameAssets.newResultFont.draw(batch,""+totalScore, 600, 91);
                }
                else
                {
                    GameAssets.newResultFont.draw(batch,""+bestScore, 600, 273);
                    GameAssets.newResultFont.draw(batch,""+roundScore, 600, 173);
                }
                break;
        }

        // The banner and its backing are drawn over the figures; the button appears only once
        // ready is set, when the banner animation ends.
        if (resultShown) {
            GameAssets.levelBack.draw(batch);

            if (cleared)
                GameAssets.levelCleared.draw(batch);
            else
                GameAssets.levelFailed.draw(batch);

            if (ready) {
                if (cleared) {
                    GameAssets.resultContinue.draw(batch);
                }
                else
                {
                    // A failed result shows resultRetry, but the tap is still tested against
                    // continueBounds.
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

    /**
     * Back does nothing on this screen; the only way out is the continue button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void resume()
    {

        // Restores the volume and restarts playback only when musicEnabled is on.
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
        // Mutes without stopping, so resume only has to raise the volume.
        GameAssets.menuMusic.setVolume(0);

    }
}
