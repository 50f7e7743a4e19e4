/*
 * Shows a logo for about three seconds, then replaces itself with LoadingScreen, which gets the
 * same batch.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.base.BaseGame;
import game.base.BaseScreen;

public final class SplashScreen extends BaseScreen {

  private SpriteBatch batch;
  private BaseGame game;
  private OrthographicCamera camera;

  int screenWidth = 800;
  int screenHeight = 400;
  boolean visible = true;
  float splashTimer = 0.0f;
  private float elapsedTime;

  /**
   * Static and public, so the loaded texture can be reached from other classes after this screen
   * is replaced.
   */
  public static Texture logoTexture;
  private TextureRegion logoRegion;

  public SplashScreen(BaseGame game, SpriteBatch batch) {
    super(game);
    this.game = game;
    // The 800x400 camera is centred on (400, 200), so world (0, 0) is the bottom-left corner.
    camera = new OrthographicCamera(screenWidth, screenHeight);
    camera.position.set(screenWidth / 2, screenHeight / 2, 0);

    this.batch = batch;
    logoTexture = new Texture(Gdx.files.internal("data/VascoSplash.jpg"));
    logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    // A 256x256 region that starts at pixel (2, 60) of the image.
    logoRegion = new TextureRegion(logoTexture, 2, 60, 256, 256);
  }

  @Override
  public void show() {
  }

  @Override
  public void pause() {
  }

  @Override
  public void resume() {
  }

  @Override
  public void render(float delta) {
    // Time comes from Gdx.graphics rather than the delta argument. After more than 3 s the next
    // screen is set, but this frame still draws.
    splashTimer += Gdx.graphics.getDeltaTime();
    if (splashTimer > 3) {
      game.setScreen(new LoadingScreen(game, batch));
    } else {
      elapsedTime += Gdx.graphics.getDeltaTime();
    }
    camera.update();
    Gdx.gl.glClearColor(1, 1, 1, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    batch.setProjectionMatrix(camera.combined);

    batch.enableBlending();
    batch.begin();
    // Drawn at (142, -128) with origin (0, 0) and scale 2, so the 512x512 logo spans x 142 to 654
    // and y -128 to 384.
    batch.draw(logoRegion,
        (screenWidth / 2) - (logoRegion.getRegionWidth() / 2) - 130,
        (screenHeight / 2) - (logoRegion.getRegionHeight() / 2) - 200,
        0,
        0,
        logoRegion.getRegionWidth(),
        logoRegion.getRegionHeight(),
        2,
        2,
        0);
    batch.end();
  }

  @Override
  public void hide() {
  }

  @Override
  public void dispose() {
  }
}
