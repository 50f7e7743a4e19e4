package game.base;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Holds the current screen and the shared batch and shape renderer. Input methods come from the
 * subclass.
 */
public abstract class BaseGame implements ApplicationListener, InputProcessor {

	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	private BaseScreen currentScreen;

	public abstract BaseScreen createFirstScreen();

	@Override
	public void create() {
		setScreen(createFirstScreen());
	}

	/**
	 * The replaced screen is hidden, then disposed. The new one is not shown: each screen's
	 * constructor sets it up.
	 */
	public void setScreen(BaseScreen screen) {
		if (currentScreen != null) {
			currentScreen.hide();
			currentScreen.dispose();
		}
		currentScreen = screen;
	}

	public BaseScreen getCurrentScreen() {
		return currentScreen;
	}

	@Override
	public void render() {
		currentScreen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		currentScreen.pause();
	}

	@Override
	public void resume() {
		currentScreen.resume();
	}

	@Override
	public void dispose() {
	}
}
