package game.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.game.Level;
import app.listener.GameAssets;
import com.vg.masterchefsandwich.GameInputAdapter;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;

/**
 * Top-level menu screen.
 */
public final class MenuScreen extends BaseScreen
{
    /** camera represents the 2D view.  */
    OrthographicCamera camera = new OrthographicCamera(800, 480);

    /** batch is for drawing textures. It's best to always have only one instance.  */
    SpriteBatch batch;

    /** A vector to store screen touch coordinates in.  */
    Vector3 touchPoint;

    /** ShapeRenderer is used to draw points, lines, rectangles, etc.  */
    ShapeRenderer shapeRenderer;

    /** Phase of the menu; time is counted while below 2.  */
    int phase;

    /** Whether the information panel is shown.  */
    boolean infoShown;

    /** Whether the information panel can be dismissed.  */
    boolean canDismiss;

    /** Runs the intro action sequence.  */
    TweenManager stage;

    /** Whether the menu buttons react to touches.  */
    boolean unlocked;
    
    /**
     * Boolean for whether the intro has started.
     */
    boolean introStarted;

    /**
     * The play button for touch detection.
     */
    Rectangle playButtonBounds;

    /**
     * The second menu button for touch detection.
     */
    Rectangle levelsButtonBounds;
    
    /**
     * The more games button for touch detection.
     */
    Rectangle moreGamesButtonBounds;

    /**
     * The bounds of the options button.
     */
    Rectangle optionsButtonBounds;

    /**
     * The bounds of the exit button.
     */
    Rectangle exitButtonBounds;

    /**
     * The information button for touch detection.
     */
    Rectangle infoButtonBounds;

    /**
     * The bounds of the screen for touch detection.
     */
    Rectangle screenBounds;

    /**
     * Time spent on the menu.
     */
    float elapsed;

    /**
     * Constructor. Sets up the menu and loads the settings.
     * 
     * @param game
     *            the game instance that all screens should have.
     */
    public MenuScreen(final BaseGame game)
    {
        // game
        super(game);
        // create the camera
        camera.position.set(800 / 2f, 480 / 2f, 0);
        // get our batch from the game instance
        batch = game.batch;
        // create the Vector3 that is used to translate touch coordinates
        // into world coordinates
        touchPoint = new Vector3();
        // get the shape renderer from the game instance
        shapeRenderer = game.shapeRenderer;
        // create the stage
        stage = new TweenManager();
        // check if the intro should be played
        if (!introStarted && !Settings.introPlayed)
        {
            // create an action sequence
            Timeline sequence = Timeline.createSequence();
            // slide the background and the title in from the left
            sequence.push(Tween.to(GameAssets.background1, 1, 0.5f).target(0, 0))
                    .push(Tween.to(GameAssets.titleSprite, 1, 0.5f).target(0, 0));
            // create the callback that unlocks the menu
            sequence.setCallback(new TweenCallback()
            {
                // Runs when the intro sequence finishes, and the guard makes repeat calls do
                // nothing. Setting introPlayed makes later MenuScreen instances skip the intro
                // and start unlocked.
                @Override
                public void onEvent(int type, BaseTween<?> source)
                {
                    // check if the menu was already unlocked
                    if (!unlocked)
                    {
                        unlocked = true;
                        // remember that the intro has finished
                        Settings.introPlayed = true;
                    }
                }
            });
            // start the sequence on the stage
            sequence.start(stage);
            // set introStarted to true
            introStarted = true;
        }
        // check if previously completed
        if (Settings.introPlayed)
        {
            // Otherwise play, levels and more games ignore touches until the intro callback fires;
            // options and exit never wait for it.
            unlocked = true;
        }
        // create the bounds for the play button
        TextureAtlas.AtlasRegion start = GameAssets.menuScreen.getAtlasRegion();
        // Atlas offsets give the button position, the sprite gives its size.
        playButtonBounds = new Rectangle(start.offsetX, start.offsetY,
                GameAssets.menuScreen.getRegionWidth(),
                GameAssets.menuScreen.getRegionHeight());
        // create the bounds for the second menu button
        TextureAtlas.AtlasRegion levels = GameAssets.settings.getAtlasRegion();
        levelsButtonBounds = new Rectangle(levels.offsetX, levels.offsetY,
                GameAssets.settings.getRegionWidth(),
                GameAssets.settings.getRegionHeight());
        // create the bounds for the more games button
        TextureAtlas.AtlasRegion moreGames = GameAssets.pauseButtonAlt.getAtlasRegion();
        moreGamesButtonBounds = new Rectangle(moreGames.offsetX, moreGames.offsetY,
                GameAssets.pauseButtonAlt.getRegionWidth(),
                GameAssets.pauseButtonAlt.getRegionHeight());
        // create the bounds for the options button
        optionsButtonBounds = new Rectangle(50, 25, 150, 70);
        // create the bounds for the exit button
        exitButtonBounds = new Rectangle(800 - 50 - 180, 25, 150, 70);
        // create the bounds for the information button
        TextureAtlas.AtlasRegion info = GameAssets.facebookIcon.getAtlasRegion();
        infoButtonBounds = new Rectangle(info.offsetX, info.offsetY,
                GameAssets.facebookIcon.getRegionWidth(),
                GameAssets.facebookIcon.getRegionHeight());
        // create the bounds of the screen
        screenBounds = new Rectangle(0, 0, 800, 480);
        // check if the settings have been initialised
        Settings.settingsCreated = Settings.getBoolean(Settings.settingsCreatedKey);
        // First launch writes default progress and settings before the reads below, so those reads
        // get the defaults. Level.saveAll runs before Level.loadAll for the same reason.
        if (!Settings.settingsCreated)
        {
            // create all the levels
            Level.saveAll();
            // set that settings have been created
            Settings.settingsCreated = true;
            // save this boolean
            Settings.setBoolean(Settings.settingsCreatedKey, Settings.settingsCreated);
            // create the initial settings
            Settings.setInt(Settings.intSetting3Key, 0);
            // currentLevel and currentMonth start at 1. LevelScreen compares currentLevel with
            // 1-based tile numbers and uses currentMonth as a month from 1 to 12.
            Settings.setInt(Settings.levelKey, 1);
            Settings.setInt(Settings.monthKey, 1);
            // save sound on
            Settings.setBoolean(Settings.musicKey, true);
            // save fx on
            Settings.setBoolean(Settings.soundKey, true);
            Settings.setBoolean(Settings.vibrationKey, true);
            // save float settings to zero
            Settings.setFloat(Settings.bestScore1Key, 0f);
            Settings.setFloat(Settings.bestScore2Key, 0f);
            Settings.setFloat(Settings.bestScore3Key, 0f);
            Settings.setFloat(Settings.floatSetting4Key, 0f);
            Settings.setFloat(Settings.floatSetting5Key, 0f);
        }
        // load the progress of the various levels
        Level.loadAll();
        // set the values of the settings
        Settings.currentMonth = Settings.getInt(Settings.monthKey);
        Settings.currentLevel = Settings.getInt(Settings.levelKey);
        Settings.intSetting3 = Settings.getInt(Settings.intSetting3Key);
        // float
        Settings.bestScore1 = Settings.getFloat(Settings.bestScore1Key);
        Settings.bestScore2 = Settings.getFloat(Settings.bestScore2Key);
        Settings.bestScore3 = Settings.getFloat(Settings.bestScore3Key);
        Settings.floatSetting4 = Settings.getFloat(Settings.floatSetting4Key);
        Settings.floatSetting5 = Settings.getFloat(Settings.floatSetting5Key);
        // sound
        Settings.musicEnabled = Settings.getBoolean(Settings.musicKey);
        // fx
        Settings.soundEnabled = Settings.getBoolean(Settings.soundKey);
        Settings.vibrationEnabled = Settings.getBoolean(Settings.vibrationKey);
        // check if the intro has already finished
        if (!Settings.introPlayed)
        {
            // initial positions
            GameAssets.background1.setPosition(-500, 0);
            // -500 puts these sprites left of the 800 wide view until the intro is done.
            GameAssets.titleSprite.setPosition(-500, 0);
            GameAssets.settings.setPosition(0, 0);
            GameAssets.menuScreen.setPosition(0, 0);
        }
        else
        {
            // initial positions
            GameAssets.background1.setPosition(0, 0);
            GameAssets.titleSprite.setPosition(0, 0);
            GameAssets.settings.setPosition(0, 0);
            GameAssets.menuScreen.setPosition(0, 0);
        }
        // check if sound is enabled
        if (Settings.musicEnabled)
        {
            // play the menu music
            GameAssets.menuMusic.play();
        }
    }

    /**
     * Only one branch handles a touch, in this order. Play, levels and more games need the menu
     * unlocked and no info panel. While the panel is up and can be dismissed, options and exit are
     * unreachable.
     */
    @Override
    public void render(final float delta)
    {
        // check if a point is touched
        if (Gdx.input.justTouched())
        {
            // check which point was touched
            // convert screen coordinates to world coordinates
            camera.unproject(touchPoint.set(Gdx.input.getX(),
                    Gdx.input.getY(), 0));
            // check the locations of the touch points
            if (RectUtils.containsPoint(playButtonBounds, 
                    touchPoint.x, touchPoint.y)
                    && unlocked
                    && !infoShown)
            {
                playStartSound();
                game.setScreen(new MainMenuScreen(game));
            }
            else if (RectUtils.containsPoint(levelsButtonBounds, 
                    touchPoint.x, touchPoint.y)
                    && unlocked
                    && !infoShown)
            {
                playStartSound();
                game.setScreen(new OptionsScreen(game));
            }
            else if (RectUtils.containsPoint(moreGamesButtonBounds, 
                    touchPoint.x, touchPoint.y)
                    && unlocked
                    && !infoShown)
            {
                // With no callbacks set, this button does nothing.
                if (GameInputAdapter.callbacks != null)
                {
                    GameInputAdapter.callbacks.openMoreGames();
                }
            }
            else if (infoShown && canDismiss)
            {
                // The panel closes on a touch inside the screen but outside the info button.
                if (!RectUtils.containsPoint(infoButtonBounds, touchPoint.x,
                        touchPoint.y)
                        && RectUtils.containsPoint(screenBounds, touchPoint.x,
                                touchPoint.y))
                {
                    infoShown = false;
                }
            }
            else if (RectUtils.containsPoint(optionsButtonBounds, touchPoint.x,
                    touchPoint.y))
            {
                if (GameInputAdapter.callbacks != null)
                {
                    GameInputAdapter.callbacks.openStorePage();
                }
            }
            else if (RectUtils.containsPoint(exitButtonBounds, touchPoint.x,
                    touchPoint.y))
            {
                if (GameInputAdapter.callbacks != null)
                {
                    GameInputAdapter.callbacks.exitGame();
                }
            }
            // make sure the menu music is playing
            if (game.getCurrentScreen() == this)
            {
                // Runs on every touch that leaves the menu on screen. It restores the volume and
                // restarts the music if it stopped; a touch that switched screens leaves it paused.
                resume();
            }
        }
        // update the stage
        stage.update(delta);
        // elapsed only grows while phase is below 2.
        if (phase < 2)
        {
            elapsed += delta;
        }
        // clear the screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update the camera
        camera.update();
        // Set the batch's projection matrix
        batch.setProjectionMatrix(camera.combined);
        // set the blending mode
        batch.enableBlending();
        // begin ShapeRenderer
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        // Begin batching sprites
        batch.begin();

        // Draw the background
        GameAssets.background1.draw(batch);
        GameAssets.titleSprite.draw(batch);
        // draw the second menu button
        GameAssets.settings.draw(batch);
        // draw the bottom buttons
        batch.draw(GameAssets.moreGamesRegion, 25, 25);
        // 800 - 170 - 60 = 570, the same x as exitButtonBounds (800 - 50 - 180), so that 150 by 70
        // touch area starts at this image's left edge.
        batch.draw(GameAssets.rateUsRegion, 800 - 170 - 60, 25);
        // draw the foreground
        GameAssets.menuScreen.draw(batch);
        // End batch
        batch.end();
        // end the shape renderer
        shapeRenderer.end();
    }

    @Override
    public void show()
    {

    }

    /**
     * Pauses the music, then mutes it through pause; resume brings the volume back and restarts
     * playback if needed.
     */
    @Override
    public void hide()
    {
        // pause the main menu music
        GameAssets.menuMusic.pause();
        // pause
        this.pause();
    }

    /**
     * Play the starting sound.
     */
    public static void playStartSound()
    {
        // Static so LevelScreen can share it; silent while soundEnabled is off.
        if (Settings.soundEnabled)
        {
            // play the button sound
            GameAssets.buttonSound.play(1);
        }
    }

    /**
     * Back opens more games instead of leaving the menu, and does nothing when callbacks is not
     * set.
     */
    @Override
    public void onBackPressed()
    {
        // go to more games
        if (GameInputAdapter.callbacks != null)
        {
            GameInputAdapter.callbacks.openMoreGames();
        }
    }

    /**
     * pause mutes rather than stops, so this first restores volume 1, then starts playback only if
     * the track is not playing. Both steps are skipped while musicEnabled is off.
     */
    @Override
    public void resume()
    {
        // check if sound is enabled
        if (Settings.musicEnabled)
        {
            GameAssets.menuMusic.setVolume(1f);
        }
        // only play the audio if it isn't playing
        if (Settings.musicEnabled 
                && !GameAssets.menuMusic.isPlaying())
        {
            // set the music volume
            GameAssets.menuMusic.setVolume(1);
            // play the menu music
            GameAssets.menuMusic.play();
        }
    }

    /**
     * Muting keeps the track position for resume.
     */
    @Override
    public void pause()
    {
        // mute the menu music
        GameAssets.menuMusic.setVolume(0f);
    }

}
