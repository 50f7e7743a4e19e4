package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

import app.game.Level;
import app.listener.GameAssets;
import app.screens.GameScreen;
import app.model.PreviewIcon;
import com.vg.masterchefsandwich.GameInputAdapter;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;

/**
 * Month screen: a 5 by 6 grid of 30 level tiles for the month held in level (1 to 12), with arrows
 * to switch months. Tiles fly out from startPosition on entry, then fly back in and out again on
 * every switch.
 */
public final class LevelScreen extends BaseScreen
{
    /** Width used to wrap the month label. */
    float textWidth;

    /** Point the tiles gather at while switching months. */
    Vector2 startPosition = new Vector2();

    /** Whether the tiles are switching to another month. */
    boolean moving = false;

    /** Whether the tiles are moving back to the start position. */
    boolean returning = false;

    /** Whether the tiles are playing their first entry animation. */
    boolean entering = true;

    /** Left edge of the tile grid. */
    float gridLeft = 40;

    /** Distance of the tile grid from the top of the screen. */
    float gridTopOffset = 125;

    /** Horizontal spacing between tiles. */
    float columnSpacing = 30;

    /** Vertical spacing between tiles. */
    float rowSpacing = -10;
    
    /** The current target position of the animation. */
    Vector2 targetPosition = new Vector2();
    
    /** The current position of the animation. */
    Vector2 currentPosition = new Vector2();

    /** Whether the month switch goes forward. */
    boolean increasing = false;

    /** Position of the tile being drawn. */
    Vector2 tilePosition = new Vector2();

    /** camera represents the 2D view. */
    OrthographicCamera camera = new OrthographicCamera(800, 480);

    /** batch is for drawing textures. It's best to always have only one instance. */
    SpriteBatch batch;

    /** A vector to store screen touch coordinates in. */
    Vector3 touchPoint;

    /** ShapeRenderer is used to draw points, lines, rectangles, etc. */
    ShapeRenderer shapeRenderer;

    /** Touch bounds of the level tiles. */
    Rectangle[] tiles;

    /**
     * The button to go to the previous month.
     */
    Rectangle prevButtonBounds;

    /**
     * The button to go to the next month.
     */
    Rectangle nextButtonBounds;

    /** The month being shown. */
    int level;

    /**
     * Constructor. Sets up the camera, the tiles and the buttons.
     * 
     * @param game
     *            the game instance that all screens should have.
     */
    public LevelScreen(final BaseGame game)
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
        // One rectangle per tile. The tile at row x, column y lives at index x * 5 + x + y + 1 -
        // 1, which is x * 6 + y. So row 2, column 3 is index 15, and indexes 0 to 29 are each used
        // once.
        tiles = new Rectangle[30];
        // initialize the start position
        startPosition.set(camera.position.x, camera.position.y - 20);
        // create the bounds for the previous month button
        TextureAtlas.AtlasRegion back = GameAssets.arrowLeft.getAtlasRegion();
        // The atlas region's offsets serve as the button's position; width and height come from
        // the sprite.
        prevButtonBounds = new Rectangle(back.offsetX, back.offsetY,
                GameAssets.arrowLeft.getRegionWidth(),
                GameAssets.arrowLeft.getRegionHeight());
        // create the bounds for the next month button
        TextureAtlas.AtlasRegion next = GameAssets.arrowRight.getAtlasRegion();
        nextButtonBounds = new Rectangle(next.offsetX, next.offsetY, 
                GameAssets.arrowRight.getRegionWidth(),
                GameAssets.arrowRight.getRegionHeight());
        // load all the levels
        Level.loadAll();
        
        // create all the bounds rectangles for touch
        // detection. The tiles move out from the center
        for (int x = 0; x < 5; x++)
        {
            for (int y = 0; y < 6; y++)
            {
                // Only width and height of these rectangles last. resetTiles below moves every
                // tile to startPosition, and layoutTiles sets the real grid positions. Both sizes
                // are 30 less than the locked icon region.
                tiles[x * 5 + x + y + 1 - 1] = new Rectangle(gridLeft + (y * 
                        (GameAssets.levelLocked.getWidth() - 30 + columnSpacing)), 
                        480f - gridTopOffset - (x * (GameAssets.levelLocked
                        .getHeight() - 20 + rowSpacing)), 
                        GameAssets.levelLocked.getRegionWidth() - 30,
                        GameAssets.levelLocked.getRegionHeight() - 30);
            }
        }
        // start the tiles at their start position
        resetTiles();
        // play the tab sound
        if (Settings.soundEnabled)
        {
            // Sounds play only while soundEnabled is on; playErrorSound and the month switch use
            // the same check.
            GameAssets.monthTabOutSound.play(1);
        }
        // set the level
        level = Settings.currentMonth;
    }

    /**
     * Reset the tiles.
     */
    private void resetTiles()
    {
        // Stacks every tile on startPosition. All 30 entries must be filled, so this can only run
        // after the constructor's loop.
        for (Rectangle tile : tiles)
        {
            tile.x = startPosition.x;
            tile.y = startPosition.y;
        }
    }

    /**
     * Set the final positions of the tiles.
     */
    private void layoutTiles()
    {
        for (int x = 0; x < 5; x++)
        {
            for (int y = 0; y < 6; y++)
            {
                // Same slot formula as targetPosition in moveTile; change both together. With full
                // icon width w, column 2 sits at gridLeft + 2 * (w + 30).
                tiles[x * 5 + x + y + 1 - 1].x = gridLeft + (y * 
                        (GameAssets.levelLocked.getWidth() + columnSpacing));
                tiles[x * 5 + x + y + 1 - 1]
                        .y = 480f - gridTopOffset - (x * (GameAssets.levelLocked
                        .getHeight() + rowSpacing));
            }
        }
    }

    /**
     * Move the tile to the correct location with the correct time.
     * 
     * @param x
     *            the x grid position.
     * @param y
     *            the y grid position.
     * @param delta
     *            the delta time.
     * @return the modified tile position.
     */
    private Vector2 moveTile(final int x, final int y, final float delta)
    {
        // Target slot for this tile, identical to layoutTiles. rowSpacing is negative, so rows are
        // spaced 10 less than the icon height.
        targetPosition.set(gridLeft + (y * 
                (GameAssets.levelLocked.getWidth() + columnSpacing)),
                480f - gridTopOffset - (x * (GameAssets.levelLocked.getHeight() 
                + rowSpacing)));
        currentPosition.set(tiles[x * 5 + x + y + 1 - 1].x,
                tiles[x * 5 + x + y + 1 - 1].y);
        // Moves a fraction delta * 2.5 of the remaining distance, about 0.042 at 60 frames per
        // second. The tile slows as it nears the slot and never lands exactly, hence the 0.2
        // tolerance below. A delta above 0.4 makes the fraction exceed 1 and overshoots.
        currentPosition.lerp(targetPosition, delta * 2.5f);
        // check if it's done
        if (Math.abs(currentPosition.x - targetPosition.x) <= 0.2f 
                && Math.abs(currentPosition.y - targetPosition.y) <= 0.2f 
                && !returning)
        {
            // The first tile within 0.2 ends the phase for all of them, and layoutTiles snaps
            // every tile to its slot. returning stays true afterwards, which keeps this block from
            // firing again and stops render from moving tiles until the next switch.
            moving = false;
            returning = true;
            entering = false;
            // reposition the tiles
            layoutTiles();
        }
        // This is the shared currentPosition field, not a copy; a caller that keeps it sees it
        // change on the next call.
        return currentPosition;
    }

    /**
     * Handles one touch, then advances the animation, then draws. Touch tests use the tile
     * rectangles as the previous frame left them.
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
            // check the month tiles
            if (Level.getLevel(level).unlocked)
            {
                // Index i is tile number i + 1. The tile whose number equals currentLevel opens
                // even when not done. Other tiles open only when done and otherwise play the error
                // sound. One touch opens one level, even where tiles still overlap.
                for (int i = 0; i < tiles.length; i++)
                {
                    // the current tile
                    if (i == (Settings.currentLevel - 1))
                    {
                        // check if contains
                        if (RectUtils.containsPoint(tiles[i], 
                                touchPoint.x, touchPoint.y))
                        {
                            // GameScreen gets the 1-based tile number.
                            game.setScreen(new GameScreen(game, 
                                    Level.getLevel(level), i + 1));
                            MenuScreen.playStartSound();
                            break;
                        }
                    }
                    else if (RectUtils.containsPoint(tiles[i], 
                            touchPoint.x, touchPoint.y) 
                            && Level.getLevel(level).done[i])
                    {
                        game.setScreen(new GameScreen(game, 
                                Level.getLevel(level), i + 1));
                        MenuScreen.playStartSound();
                        break;
                    }
                    else if (RectUtils.containsPoint(tiles[i], touchPoint.x,
                            touchPoint.y) 
                            && !Level.getLevel(level).done[i])
                    {
                        playErrorSound();
                    }
                }
            }
            else
            {
                // In a locked month any touch plays the error sound, including touches on the
                // arrows.
                playErrorSound();
            }

            // check if the next button was pushed
            if (RectUtils.containsPoint(nextButtonBounds, touchPoint.x, touchPoint.y)
                    && level < 12 && !moving)
            {
                // go to the next level
                increasing = true;
                // reposition the tiles
                layoutTiles();
                // move the tiles back to the start
                returning = true; 
                // returning together with moving makes render pull the tiles to startPosition;
                // level changes only when they arrive. The !moving guard ignores presses during a
                // switch.
                moving = true;
                // play sound
                MenuScreen.playStartSound();
                if (Settings.soundEnabled)
                {
                    GameAssets.monthTabInSound.play(1);
                }
            }
            // check if the previous button was pushed
            else if (RectUtils.containsPoint(prevButtonBounds, touchPoint.x,
                    touchPoint.y) && level > 1 && !moving)
            {
                // go to the previous level
                increasing = false;
                // reposition the tiles
                layoutTiles();
                // move the tiles back to the start
                returning = true; 
                moving = true;
                // play sound
                MenuScreen.playStartSound();
                if (Settings.soundEnabled)
                {
                    GameAssets.monthTabInSound.play(1);
                }
            }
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
        GameAssets.background2.draw(batch);

        // loop through each tile
        for (int x = 0; x < 5; x++)
        {
            for (int y = 0; y < 6; y++)
            {
                // Once tilePosition has been assigned from moveTile or currentPosition it is the
                // same object, so this also zeroes currentPosition. Every use of currentPosition
                // sets it from a tile first.
                tilePosition.set(0, 0);
                if (entering)
                {
                    // move the tile
                    tilePosition = moveTile(x, y, delta);

                }
                // not returning and moving
                if (!returning && moving)
                {
                    // move the tile
                    tilePosition = moveTile(x, y, delta);
                }
                // returning and moving
                else if (returning && moving)
                {
                    // move the current tiles
                    currentPosition.set(tiles[x * 5 + x + y + 1 - 1].x,
                            tiles[x * 5 + x + y + 1 - 1].y);
                    // Gathering uses delta * 2, slower than the outward 2.5, with a looser
                    // tolerance of 1. The first tile within 1 of startPosition ends the gather for
                    // all tiles.
                    currentPosition.lerp(startPosition, delta * 2F);
                    // check if it's done moving
                    if (Math.abs(currentPosition.x - startPosition.x) <= 1 
                            && Math.abs(currentPosition.y - startPosition.y) <= 1 
                            && returning)
                    {
                        // the tiles are back at the start
                        returning = false;
                        // check the direction of the switch
                        if (increasing)
                        {
                            // increment the level
                            level++;
                            // check the bounds
                            if (level > 12)
                            {
                                // level stays within 1 to 12 even apart from the button checks.
                                level = 12;
                            }
                        }
                        else
                        {
                            // decrement the level
                            level--;
                            // check the bounds
                            if (level <= 0)
                            {
                                level = 1;
                            }
                        }
                        // reset the tiles
                        resetTiles();
                        // play a sound
                        if (Settings.soundEnabled)
                        {
                            // The new month's tiles start flying out next frame, since moving is
                            // still true and returning is now false.
                            GameAssets.monthTabOutSound.play(1);
                        }
                    }
                    // set the temp tile position
                    tilePosition = currentPosition;
                }
                // make sure the parameters aren't 0
                if (tilePosition.x == 0)
                {
                    // No branch moved this tile this frame, signalled by an x of 0, so the tile
                    // keeps its stored position.
                    tilePosition.set(tiles[x * 5 + x + y + 1 - 1].x,
                            tiles[x * 5 + x + y + 1 - 1].y);
                }
                // store the tile position
                tiles[x * 5 + x + y + 1 - 1].x = tilePosition.x;
                // Writing back lets the next frame's lerp continue from here and keeps the touch
                // bounds on the drawn tile.
                tiles[x * 5 + x + y + 1 - 1].y = tilePosition.y;
                // draw the tiles
                if (!Level.getLevel(level).done[x * 5 + x + y + 1 - 1])
                {
                    // A locked month shows only locked icons. Icons are drawn 15 below the tile's
                    // y and 30 smaller than their region, the same size as the touch rectangle.
                    if (!Level.getLevel(level).unlocked)
                    {
                        // if it's locked draw the locked icon
                        batch.draw(GameAssets.levelLocked, tilePosition.x,
                                tilePosition.y - 15,
                                GameAssets.levelLocked.getWidth() - 30,
                                GameAssets.levelLocked.getHeight() - 30);
                    }
                    else
                    {
                        // x * 5 + x + y + 1 is the 1-based tile number, so it compares directly
                        // with currentLevel.
                        if ((x * 5 + x + y + 1) != Settings.currentLevel)
                        {
                            // not the current tile, draw the locked icon
                            batch.draw(GameAssets.levelLocked, tilePosition.x,
                                    tilePosition.y - 15,
                                    GameAssets.levelLocked.getWidth() - 30,
                                    GameAssets.levelLocked.getHeight() - 30);
                        }
                        else
                        {
                            // the current tile, draw the complete icon
                            batch.draw(GameAssets.levelComplete, tilePosition.x,
                                    tilePosition.y - 15,
                                    GameAssets.levelComplete.getWidth() - 30,
                                    GameAssets.levelComplete.getHeight() - 30);
                        }
                    }
                }
                // if it's completed draw the complete icon
                else
                {
                    batch.draw(GameAssets.levelComplete, tilePosition.x,
                            tilePosition.y - 15,
                            GameAssets.levelComplete.getWidth() - 30,
                            GameAssets.levelComplete.getHeight() - 30);
                }
                // if it's done draw the number
                if (Level.getLevel(level).done[x * 5 + x + y + 1 - 1])
                {
                    // draw the sprite
                    GameAssets.numberSprites[x * 5 + x + y + 1 - 1]
                            .setPosition(tilePosition.x, tilePosition.y);
                    // numberSprites is indexed by the 0-based tile index and needs at least 30
                    // entries. Numbers show on done tiles and on the current tile of an unlocked
                    // month.
                    GameAssets.numberSprites[x * 5 + x + y + 1 - 1].draw(batch);
                }
                // also draw the number of the current tile
                else if (Level.getLevel(level).unlocked 
                        && (x * 5 + x + y + 1) == Settings.currentLevel)
                {
                    // draw the sprite
                    GameAssets.numberSprites[x * 5 + x + y + 1 - 1]
                            .setPosition(tilePosition.x, tilePosition.y);
                    GameAssets.numberSprites[x * 5 + x + y + 1 - 1].draw(batch);
                }
            }
        }
        // draw the information panel
        GameAssets.panel.draw(batch);
        // draw the arrows
        if (level <= 1)
        {
            // no previous arrow
            GameAssets.arrowRight.draw(batch);
            // At a bound the unusable arrow is drawn with 0.3; the touch handler enforces the same
            // 1 to 12 limits.
            GameAssets.arrowLeft.draw(batch, 0.3F);
        }
        else if (level >= 12)
        {
            // no next arrow
            GameAssets.arrowRight.draw(batch, 0.3F);
            GameAssets.arrowLeft.draw(batch);
        }
        // draw two arrows
        else
        {
            GameAssets.arrowLeft.draw(batch);
            GameAssets.arrowRight.draw(batch);
        }
        // draw the month label
        GameAssets.resultScreenFontAlt.getData().setScale(0.8f);
        // get the text bounds
        textWidth = new GlyphLayout(GameAssets.resultScreenFontAlt,
                "September  ").width;
        // The scale must be set before getBounds, since the measured width depends on it. The wrap
        // width is that of "September  " at scale 0.8, giving a centred box from x 330. The scale
        // stays on the shared font after this screen.
        GameAssets.resultScreenFontAlt.draw(batch, 
                PreviewIcon.getLabel(level),
                330, 467, textWidth, Align.center, true);
        // End batch
        batch.end();
        // end the shape renderer
        shapeRenderer.end();
    }

    /**
     * Play the error sound.
     */
    private static void playErrorSound()
    {
        if (Settings.soundEnabled)
        {
            GameAssets.lockedSound.play(1);
        }
    }

    @Override
    public void show()
    {
        // nothing required
    }

    @Override
    public void hide()
    {
        // nothing required
    }

    /**
     * Back only leaves for MainMenuScreen when callbacks is set; otherwise the key does nothing
     * here.
     */
    @Override
    public void onBackPressed()
    {
        // check if a handler for this exists
        if (GameInputAdapter.callbacks != null)
        {
            // go back to the main menu
            game.setScreen(new MainMenuScreen(game));
        }
    }

    /**
     * pause mutes instead of stopping, so this restores volume 1 and starts the music only if it
     * is not already playing. Nothing happens while musicEnabled is off.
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
     * Muting keeps the track position; resume turns the volume back up.
     */
    @Override
    public void pause()
    {
        // mute the menu music
        GameAssets.menuMusic.setVolume(0f);
    }
}
