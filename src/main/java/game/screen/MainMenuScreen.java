/*
 * Shows the main menu, where a slide-in intro plays before taps on three mode buttons either open
 * another screen or raise a notice panel that an OK button closes. The constructor builds hit
 * rectangles from the sprites' atlas offsets and starts one tween timeline on a private
 * TweenManager. render advances that manager each frame, and the timeline's completion callback
 * sets ready, which every tap branch requires. menuOpen and selection together choose which notice
 * is drawn and whether closing it leads on to level selection. Flags in Level.getLevel(1).done
 * decide whether time attack opens directly and which notice the sandbox button raises.
 */
package game.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.game.Level;
import app.listener.GameAssets;
import app.screens.LevelSelectScreen;
import app.screens.TimeAttackScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import com.vg.masterchefsandwich.GameInputAdapter;

import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;

import java.util.HashMap;
import java.util.Map;

public final class MainMenuScreen extends BaseScreen
{
    SpriteBatch batch;

    /**
     * Reused for every tap; unproject overwrites it in place with camera coordinates.
     */
    Vector3 touchPoint;

    ShapeRenderer shapeRenderer;

    OrthographicCamera camera;

    /**
     * Fixed at construction from each sprite's atlas offset and region size; setPosition calls and
     * tweens move the sprites but leave these rectangles where they are.
     */
    Rectangle careerBounds, timeAttackBounds, sandboxBounds, closeBounds;

    /**
     * Advanced only by render, so the intro makes no progress while this screen is not rendered.
     */
    TweenManager stage;

    Map<String,String> labels;

    /**
     * ready stays false until the intro timeline completes; while menuOpen is true only the OK
     * button reacts.
     */
    boolean menuOpen, ready;

    /**
     * 0 means no notice, 1 the ten-levels notice, 2 the five-levels notice and 3 the changes
     * notice that leads to level selection.
     */
    int selection = 0;

    public MainMenuScreen(BaseGame game)
    {
        super(game);
        // An 800 by 480 viewport centred at 400,240 spans 0..800 by 0..480, the space the bounds
        // and sprite positions use.
        this.camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        labels = new HashMap<>();
        stage = new TweenManager();
        careerBounds = new Rectangle(GameAssets.careerMode.getAtlasRegion().offsetX,
                GameAssets.careerMode.getAtlasRegion().offsetY,
                GameAssets.careerMode.getRegionWidth(),
                GameAssets.careerMode.getRegionHeight());

        timeAttackBounds = new Rectangle(GameAssets.timeAttackButton.getAtlasRegion().offsetX,
                GameAssets.timeAttackButton.getAtlasRegion().offsetY,
                GameAssets.timeAttackButton.getRegionWidth(),
                GameAssets.timeAttackButton.getRegionHeight());

        sandboxBounds = new Rectangle(GameAssets.chefMode.getAtlasRegion().offsetX,
                GameAssets.chefMode.getAtlasRegion().offsetY,
                GameAssets.chefMode.getRegionWidth(),
                GameAssets.chefMode.getRegionHeight());

        closeBounds = new Rectangle(GameAssets.changesOkButton.getAtlasRegion().offsetX,
                GameAssets.changesOkButton.getAtlasRegion().offsetY,
                GameAssets.changesOkButton.getRegionWidth(),
                GameAssets.changesOkButton.getRegionHeight());


        // Loaded here so Level.getLevel(1).done is available before any tap in render reads it.
        Level.loadAll();
        GameAssets.careerMode.setPosition(600, 0);
        GameAssets.timeAttackButton.setPosition(600, 0);
        GameAssets.chefMode.setPosition(600, 0);


        Timeline as = Timeline.createSequence()
                .push(Tween.set(GameAssets.burgerMenu, 1).target(200, 0))
                .push(Tween.set(GameAssets.burgerMenu, 5).target(0))
                .push(Tween.set(GameAssets.burgerMenu, 3).target(2, 2));
        // The three burgerMenu tweens run together for 0.5 s, then each button slides for 0.5 s in
        // turn, so the whole intro lasts about 2 s.
        as.beginParallel();
        as = as.push(Tween.to(GameAssets.burgerMenu, 1, 0.5f).target(0,0))
                .push(Tween.to(GameAssets.burgerMenu, 5, 0.5f).target(1))
                .push(Tween.to(GameAssets.burgerMenu, 3, 0.5f).target(1, 1));
        as.end();
        as = as.push(Tween.set(GameAssets.careerMode,1).target(600, 0));
        as.beginSequence();
        as = as.push(Tween.to(GameAssets.careerMode,1,0.5f).target(0,0));
        as.end();
        as = as.push(Tween.set(GameAssets.timeAttackButton,1).target(600, 0));
        as.beginSequence();
        as = as.push(Tween.to(GameAssets.timeAttackButton,1,0.5f).target(0,0));
        as.end();
        as = as.push(Tween.set(GameAssets.chefMode,1).target(600, 0));
        as.beginSequence();
        as = as.push(Tween.to(GameAssets.chefMode,1,0.5f).target(0,0));
        as.end();
        // With no triggers given, the callback fires on completion, so ready turns true only after
        // the last button has arrived.
        as.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        if (!ready){
                            ready = true;
                        }
                    }
                });

        as.start(stage);

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

            if (Gdx.input.justTouched()) {
                // Input y grows downward in pixels; unproject maps the tap into the camera space
                // the bounds use. Input is read before stage.update, so a tap in the frame the
                // intro ends is still ignored.
                camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));


                // The menuOpen checks make the close branch the only live one while a notice is
                // up, and the three mode branches the only live ones otherwise.
                if (RectUtils.containsPoint(careerBounds,touchPoint.x,touchPoint.y) && ready && !menuOpen)
                {
                    game.setScreen(new LevelScreen(game));
                    MenuScreen.playStartSound();
                }

                else if (RectUtils.containsPoint(closeBounds,touchPoint.x,touchPoint.y) && ready && menuOpen)
                {

                    menuOpen = false;

                    // Only the changes notice leads on; closing the other two notices just hides
                    // the panel.
                    if (selection == 3)
                        game.setScreen(new LevelSelectScreen(game));


                    MenuScreen.playStartSound();

                    selection = 0;

                }


                else if (RectUtils.containsPoint(timeAttackBounds,touchPoint.x,touchPoint.y) && ready && !menuOpen)
                {

                    // With done[9] set the tap opens time attack; otherwise it raises the
                    // ten-levels notice, e.g. done[9] false gives selection 1 and tenLevelsText
                    // until OK.
                    if (Level.getLevel(1).done[9]){

                        game.setScreen(new TimeAttackScreen(game));
                    }
                    else {

                        selection = 1;
                        menuOpen = true;
                    }

                    MenuScreen.playStartSound();
                }

                else if (RectUtils.containsPoint(sandboxBounds,touchPoint.x,touchPoint.y) && ready && !menuOpen)
                {

                    // With done[4] set the sandbox tap raises the changes notice whose OK opens
                    // LevelSelectScreen; without it the five-levels notice appears and OK only
                    // closes it.
                    if (Level.getLevel(1).done[4]){

                        menuOpen = true;
                        selection = 3;
                    }
                    else {

                        selection = 2;
                        menuOpen = true;}

                    MenuScreen.playStartSound();
                }



            }

        stage.update(delta);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        batch.begin();


        // Draw order sets layering: background, then burger and buttons, then the notice panel,
        // its text and the OK button on top.
        GameAssets.menuScreenBackground.draw(batch);
        GameAssets.burgerMenu.draw(batch);
        GameAssets.careerMode.draw(batch);
        GameAssets.chefMode.draw(batch);
        GameAssets.timeAttackButton.draw(batch);

        if (menuOpen) {

            GameAssets.changesBackground.draw(batch);

            if (selection == 1) {
                GameAssets.tenLevelsText.draw(batch);
            } else if (selection == 2) {
                GameAssets.fiveLevelsText.draw(batch);
            }
            else if (selection == 3){
                GameAssets.changesText.draw(batch);
            }

            GameAssets.changesOkButton.draw(batch);
        }

        batch.end();
        shapeRenderer.end();//ShapeRenderer handling

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // Only the volume drops to 0, so the music keeps playing silently and resume just raises
        // it again.
        GameAssets.menuMusic.setVolume(0);
    }

    @Override
    public void resume() {

        // Volume comes back only when musicEnabled is on, but pause always sets it to 0.
        if (Settings.musicEnabled)
            GameAssets.menuMusic.setVolume(1);

        // Restarts playback if the music was stopped, for example after the options screen turned
        // music off and on again.
        if (Settings.musicEnabled && !GameAssets.menuMusic.isPlaying())
            GameAssets.menuMusic.play();
    }

    @Override
    public void onBackPressed() {

        // Back returns to MenuScreen only when GameInputAdapter.callbacks is set; otherwise it is
        // ignored.
        if (GameInputAdapter.callbacks != null)
            game.setScreen(new MenuScreen(game));
    }
}
