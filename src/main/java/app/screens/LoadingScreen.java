/*
 * Shows a splash with a stepped progress bar while an AssetManager loads the game's atlases,
 * music, sounds and fonts. The constructor loads the splash atlas directly and queues the rest.
 * Each `render` advances loading through `update`, which returns true once the queue is empty. The
 * first such frame hands the manager to GameAssets and builds the MenuScreen, which is shown 40
 * finished frames later. `dispose` frees only the splash atlas and sound created here.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import app.listener.GameAssets;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.screen.MenuScreen;

public final class LoadingScreen extends BaseScreen {

	int stage = 1;
	/**
	 * Guards the one-time setup, since `update` keeps returning true on every frame after loading
	 * ends.
	 */
	boolean assetsLoaded;
	/**
	 * Counts frames since loading finished; the switch happens when it equals 40, so it fires
	 * once.
	 */
	int readyFrames;
	OrthographicCamera camera;
	MenuScreen nextScreen;
	SpriteBatch batch;
	public AssetManager assetManager;

	TextureAtlas loadingAtlas;
	Sound loadingSound;

	AtlasSprite background, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5;
	AtlasSprite title;

	public LoadingScreen(BaseGame game, SpriteBatch batch) {
		super(game);

		this.batch = batch;
		assetManager = new AssetManager();

		camera = new OrthographicCamera(800, 480);
		camera.position.set(800 / 2, 480 / 2, 0);

		// Loaded at once, outside the manager, so the splash can draw from the first frame; the
		// manager later loads this path again as its own asset.
		loadingAtlas = new TextureAtlas("data/UI/loading screen/uiLoading");
		loadingSound = Gdx.audio.newSound(Gdx.files.internal("data/UI/loading screen/loadingSound.ogg"));

		background = new AtlasSprite(loadingAtlas.findRegion("LoadingScreen"));
		progressBar1 = new AtlasSprite(loadingAtlas.findRegion("LoadingSub1"));
		progressBar2 = new AtlasSprite(loadingAtlas.findRegion("LoadingSub2"));
		progressBar3 = new AtlasSprite(loadingAtlas.findRegion("LoadingSub3"));
		progressBar4 = new AtlasSprite(loadingAtlas.findRegion("LoadingSub4"));
		progressBar5 = new AtlasSprite(loadingAtlas.findRegion("LoadingSub5"));
		title = new AtlasSprite(loadingAtlas.findRegion("Title"));

		// `load` only queues; nothing is read until `update` runs in `render`.
		assetManager.load("data/arrows/arrow", TextureAtlas.class);
		assetManager.load("data/changes/changesPacker", TextureAtlas.class);
		assetManager.load("data/UI/levelcselectionscreen/uiLevel", TextureAtlas.class);
		assetManager.load("data/UI/result screen/uiResult", TextureAtlas.class);
		assetManager.load("data/UI/time attack pop up/uiTimeAttack", TextureAtlas.class);

		assetManager.load("data/Sound/menu.ogg", Music.class);
		assetManager.load("data/Sound/gameplay.ogg", Music.class);

		assetManager.load("data/Sound/itemselect.ogg", Sound.class);
		assetManager.load("data/Sound/monthtabin.ogg", Sound.class);
		assetManager.load("data/Sound/monthtabout.ogg", Sound.class);
		assetManager.load("data/Sound/locked2.ogg", Sound.class);
		assetManager.load("data/Sound/button2.ogg", Sound.class);
		assetManager.load("data/Sound/order-complete.ogg", Sound.class);
		assetManager.load("data/Sound/order-incomplete.ogg", Sound.class);
		assetManager.load("data/Sound/buzzer1.ogg", Sound.class);
		assetManager.load("data/Sound/clock10sec.ogg", Sound.class);
		assetManager.load("data/Sound/signcross2.ogg", Sound.class);
		assetManager.load("data/Sound/signtick1.ogg", Sound.class);

		assetManager.load("data/font/coinstore.fnt", BitmapFont.class);
		assetManager.load("data/font/ResultScreen.fnt", BitmapFont.class);
		assetManager.load("data/font/scoreFont.fnt", BitmapFont.class);
		assetManager.load("data/font/digital.fnt", BitmapFont.class);
		assetManager.load("data/font/gameScreenFont_60px.fnt", BitmapFont.class);
		assetManager.load("data/font/newResultFont.fnt", BitmapFont.class);
		assetManager.load("data/font/gameScreenFont.fnt", BitmapFont.class);
		assetManager.load("data/font/animDayText_60px.fnt", BitmapFont.class);

		assetManager.load("data/UI/MenuScreen/menusheet.txt", TextureAtlas.class);
		assetManager.load("data/UI/loading screen/uiLoading", TextureAtlas.class);

	}

	@Override
	public final void show() {

	}

	@Override
	public final void hide() {

	}

	@Override
	public final void pause() {

	}

	@Override
	public final void resume() {

	}

	@Override
	public final void render(float delta) {
		// Each `update` call does part of the queued work, so loading is spread across frames.
		if (assetManager.update()) {

			// if finished loading

			readyFrames++;

			if (!assetsLoaded) {
				// GameAssets gets the finished manager once; MenuScreen is built after that.
				GameAssets.loadAssets(assetManager);
				assetsLoaded = true;
				nextScreen = new MenuScreen(game);
			}

			// switch screens a few frames after loading finished
			if (readyFrames == 40) {
				game.setScreen(nextScreen);
			}
		}

		Gdx.gl.glClearColor(0.5f, 0.5f, 0.7f, 0.1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		// Drawing the sprite as a region places the background at the origin, whatever position
		// the sprite holds.
		batch.draw(background, 0,0);
		// Bands by progress: up to 0.2 shows bar 1, up to 0.4 bar 2, up to 0.6 bar 3, up to 0.75
		// bar 4 and up to 0.95 bar 5. At 0.5 bar 3 is drawn; above 0.95 no bar is drawn.
		if (assetManager.getProgress() <= 0.2f) {
			progressBar1.draw(batch);
		} else if (assetManager.getProgress() > 0.2f && assetManager.getProgress() <=0.4f) {
			progressBar2.draw(batch);
		} else if (assetManager.getProgress() > 0.4f && assetManager.getProgress() <=0.6f) {
			progressBar3.draw(batch);
		} else if (assetManager.getProgress() > 0.6f && assetManager.getProgress() <=0.75f) {
			progressBar4.draw(batch);
		} else if (assetManager.getProgress() > 0.75f && assetManager.getProgress() <=0.95f) {
			progressBar5.draw(batch);
		} 
		batch.end();

	}

	@Override
	public final void dispose() {
		// Assets held by the AssetManager stay loaded for GameAssets.
		loadingAtlas.dispose();
		loadingSound.dispose();
	}

}
