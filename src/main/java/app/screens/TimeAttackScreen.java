/*
 * Shows the time-attack choice over the main menu and starts an EndlessRound for the picked limit.
 * The constructor builds a hit rectangle for each button from its atlas region. Each `render`
 * tests a new touch against them in order, then draws the menu and the popup. The 60, 90 and 120
 * second buttons pass difficulty 1, 2 and 3, which EndlessRound maps to those limits.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.listener.GameAssets;
import com.vg.masterchefsandwich.GameInputAdapter;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.RectUtils;
import game.base.Settings;
import game.screen.MainMenuScreen;
import game.screen.MenuScreen;

public final class TimeAttackScreen extends BaseScreen {

	OrthographicCamera camera;
	Rectangle easyButton, mediumButton, hardButton;
	SpriteBatch batch;
	Vector3 touchPoint;
	ShapeRenderer shapeRenderer;

	public TimeAttackScreen(BaseGame game) {
		super(game);

		camera = new OrthographicCamera(800, 480);
		camera.position.set(800 / 2, 480 / 2, 0);

		batch = game.batch;
		touchPoint = new Vector3();
		shapeRenderer = game.shapeRenderer;

		// Each rectangle uses the region's packed offset as its position and the region size as
		// its extent, in the 800x480 camera space.
		AtlasRegion region = GameAssets.timeAttack60Seconds.getAtlasRegion();
		easyButton = new Rectangle(region.offsetX, region.offsetY, GameAssets.timeAttack60Seconds.getRegionWidth(),
				GameAssets.timeAttack60Seconds.getRegionHeight());

		AtlasRegion region2 = GameAssets.timeAttack90Seconds.getAtlasRegion();
		mediumButton = new Rectangle(region2.offsetX, region2.offsetY,
				GameAssets.timeAttack90Seconds.getRegionWidth(), GameAssets.timeAttack90Seconds.getRegionHeight());

		AtlasRegion region3 = GameAssets.timeAttack120Seconds.getAtlasRegion();
		hardButton = new Rectangle(region3.offsetX, region3.offsetY,
				GameAssets.timeAttack120Seconds.getRegionWidth(), GameAssets.timeAttack120Seconds.getRegionHeight());
	}

	@Override
	public final void render(float delta) {

		if (Gdx.input.justTouched()) {
			// Turns window pixels into camera coordinates so they compare with the rectangles
			// above.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Rectangles are tested in this order, so where they overlap the shorter limit wins.
			if (RectUtils.containsPoint(easyButton, touchPoint.x, touchPoint.y)) {
				// The EndlessRound constructor waits for its level to load, so this call blocks
				// until the round is ready; the start sound plays only after the screen switch.
				game.setScreen(new EndlessRound(game, 1));
				MenuScreen.playStartSound();
			} else if (RectUtils.containsPoint(mediumButton, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EndlessRound(game, 2));
				MenuScreen.playStartSound();
			} else if (RectUtils.containsPoint(hardButton, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EndlessRound(game, 3));
				MenuScreen.playStartSound();
			}
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		shapeRenderer.begin(ShapeType.Line);
		batch.begin();

		// Drawn back to front: the main menu, then the popup background, then its three buttons.
		GameAssets.menuScreenBackground.draw(batch);
		GameAssets.careerMode.draw(batch);
		GameAssets.chefMode.draw(batch);
		GameAssets.timeAttackButton.draw(batch);
		GameAssets.timeAttackBackground.draw(batch);
		GameAssets.timeAttack60Seconds.draw(batch);
		GameAssets.timeAttack90Seconds.draw(batch);
		GameAssets.timeAttack120Seconds.draw(batch);

		batch.end();
		shapeRenderer.end();
	}

	@Override
	public final void show() {

	}

	@Override
	public final void hide() {

	}

	@Override
	public final void pause() {
		// Only with platform callbacks installed does pausing leave this popup for the main menu.
		if (GameInputAdapter.callbacks != null) {
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public final void resume() {
		// if menu music is enabled : play here
		if (Settings.musicEnabled) {
			GameAssets.menuMusic.setVolume(1);
		}
		if (Settings.musicEnabled) {
			if (!GameAssets.menuMusic.isPlaying()) {
				GameAssets.menuMusic.setVolume(1);
				GameAssets.menuMusic.play();
			}
		}
	}

	@Override
	public final void dispose() {
		// Mutes the shared menu music without stopping it.
		GameAssets.menuMusic.setVolume(0);
	}
	
}
