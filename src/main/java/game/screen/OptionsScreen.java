/*
 * Shows the settings page with toggles for music, sound and vibration. Each tap flips the matching
 * flag in Settings, stores it through Settings.setBoolean and plays the start sound. render then
 * draws a tick beside each enabled option, so the page reflects the current flags every frame.
 * pause and resume mute and restore the menu music in the same way as the other menu screens.
 */
package game.screen;

import app.listener.GameAssets;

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

public final class OptionsScreen extends BaseScreen
{

    SpriteBatch batch;

    Vector3 touchPoint;

    ShapeRenderer shapeRenderer;

    OrthographicCamera camera;

    Rectangle  musicBounds, soundBounds, vibrationBounds;

    public OptionsScreen(BaseGame game)
    {
        super(game);
        // The same 800 by 480 camera as the other menus, so the hard-coded bounds and tick
        // positions are in that space.
        this.camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;

        // Boxes are 100x100 in camera space: vibration covers y 125–225, music 212–312 and sound
        // 302–402. Where they overlap, the music branch is tested first and wins.
        musicBounds = new Rectangle(559,212,100,100);
        soundBounds = new Rectangle(559,302,100,100);
        vibrationBounds = new Rectangle(559,125,100,100);

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        if (Gdx.input.justTouched()) {
            // Converts the tap from screen pixels, with y growing downward, into camera
            // coordinates before the bounds tests.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (RectUtils.containsPoint(musicBounds,touchPoint.x,touchPoint.y))
            {
                // Turning musicEnabled off also stops the menu music. Turning it on does not start
                // playback here; resume does.
                if (Settings.musicEnabled) {
                    GameAssets.menuMusic.stop();
                    Settings.musicEnabled = false;
                }
                else
                    Settings.musicEnabled = true;

                // Stored after the flag changes, so the saved value is always the new one.
                Settings.setBoolean(Settings.musicKey, Settings.musicEnabled);

                MenuScreen.playStartSound();
            }
            else if (RectUtils.containsPoint(soundBounds,touchPoint.x,touchPoint.y))
            {
                if (Settings.soundEnabled) {

                    Settings.soundEnabled = false;
                }
                else
                    Settings.soundEnabled = true;

                Settings.setBoolean(Settings.soundKey, Settings.soundEnabled);

                MenuScreen.playStartSound();
            }
            else if (RectUtils.containsPoint(vibrationBounds,touchPoint.x,touchPoint.y))
            {
                // Vibration only changes its flag and stored value here; nothing else in this
                // screen reacts to it.
                if (Settings.vibrationEnabled) {

                    Settings.vibrationEnabled = false;
                }
                else
                    Settings.vibrationEnabled = true;

                Settings.setBoolean(Settings.vibrationKey, Settings.vibrationEnabled);

                MenuScreen.playStartSound();
            }

        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        batch.begin();

        GameAssets.settingsBackground.draw(batch);

        // Ticks are drawn at fixed spots at x 550: music at y 217, sound at 319 and vibration at
        // 109, independent of the bounds rectangles.
        if (Settings.musicEnabled)
            batch.draw(GameAssets.rightSettings,550,217, GameAssets.rightSettings.getWidth(),GameAssets.rightSettings.getHeight());
        if (Settings.soundEnabled)
            batch.draw(GameAssets.rightSettings,550,319, GameAssets.rightSettings.getWidth(),GameAssets.rightSettings.getHeight());
        if (Settings.vibrationEnabled)
            batch.draw(GameAssets.rightSettings,550,109, GameAssets.rightSettings.getWidth(),GameAssets.rightSettings.getHeight());

        batch.end();
        shapeRenderer.end();//ShapeRenderer handling
    }

    @Override
    public void hide() {

    }

    @Override
    public void onBackPressed() {
        // Returns to MenuScreen only when GameInputAdapter.callbacks is set; otherwise back is
        // ignored.
        if (GameInputAdapter.callbacks != null)
            game.setScreen(new MenuScreen(game));
    }

    @Override
    public void resume()
    {

        if (Settings.musicEnabled)
            GameAssets.menuMusic.setVolume(1);

        // Playback restarts only when musicEnabled is on and the music is not already playing.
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
        // Mutes rather than stops, so the music keeps its place and resume only has to raise the
        // volume.
        GameAssets.menuMusic.setVolume(0);

    }
}
