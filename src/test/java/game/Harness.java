package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.listener.GameCallback;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.vg.masterchefsandwich.GameInputAdapter;

import game.base.BaseScreen;
import game.base.Settings;
import game.screen.MenuScreen;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the game on libGDX's headless backend with a mocked GL, an 800 x 480 screen, a fixed frame
 * time and taps given in world coordinates. Frames are driven from the test's thread.
 */
public final class Harness {

	static final float delta = 0.1f;
	static int tapX, tapY;
	static boolean tapped;
	public static GameInputAdapter game;

	static {
		new HeadlessApplication(new ApplicationAdapter() {
		});
		GL20 gl = mock(GL20.class);
		AtomicInteger ids = new AtomicInteger();
		when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.incrementAndGet());
		when(gl.glCreateProgram()).thenAnswer(i -> ids.incrementAndGet());
		doAnswer(i -> status(i.getArgument(1), GL20.GL_COMPILE_STATUS, i.getArgument(2))).when(gl)
				.glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(i -> status(i.getArgument(1), GL20.GL_LINK_STATUS, i.getArgument(2))).when(gl)
				.glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return delta;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public boolean justTouched() {
				return tapped;
			}

			@Override
			public int getX() {
				return tapX;
			}

			@Override
			public int getY() {
				return tapY;
			}
		};
	}

	private static Object status(int pname, int wanted, IntBuffer out) {
		out.put(0, pname == wanted ? GL20.GL_TRUE : 0);
		return null;
	}

	/** A first launch, with no saved settings or progress, up to the title menu. */
	public static GameInputAdapter launch(GameCallback callbacks) {
		forgetSaves();
		return restart(callbacks);
	}

	/** Removes the saved settings and progress, as on a new install. */
	public static void forgetSaves() {
		Gdx.app.getPreferences("sandWitch_Android").clear();
		Gdx.app.getPreferences("sandWitch_Android").flush();
		new File("sandWitch.ser").delete();
	}

	/** A new start of the program, keeping what was saved: splash, loading, title menu. */
	public static GameInputAdapter restart(GameCallback callbacks) {
		start(callbacks);
		return toMenu();
	}

	/** Frames until the loading screen hands over to the title menu. */
	public static GameInputAdapter toMenu() {
		long deadline = System.currentTimeMillis() + 60000;
		while (!(screen() instanceof MenuScreen) && System.currentTimeMillis() < deadline) {
			game.render();
		}
		if (!(screen() instanceof MenuScreen)) {
			throw new AssertionError("no title menu: " + screen());
		}
		return game;
	}

	/** The program's start, before its first frame. */
	public static GameInputAdapter start(GameCallback callbacks) {
		Settings.introPlayed = false;
		game = new GameInputAdapter(callbacks);
		game.create();
		return game;
	}

	public static BaseScreen screen() {
		return game.getCurrentScreen();
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** Runs frames until the condition holds, at most the given number. */
	public static void until(java.util.function.BooleanSupplier condition, int most) {
		for (int i = 0; i < most && !condition.getAsBoolean(); i++) {
			game.render();
		}
	}

	/**
	 * A frame, then one with a touch at world (x, y), y growing upward. A screen sets up its camera
	 * in its first frame, so no touch comes before that.
	 */
	public static void tap(float x, float y) {
		game.render();
		touch(x, y);
	}

	/** A frame with a touch at world (x, y), y growing upward, on a screen past its first frame. */
	public static void touch(float x, float y) {
		tapX = (int) x;
		tapY = 480 - (int) y;
		tapped = true;
		game.render();
		tapped = false;
	}

	/** A tap at the middle of the touch area built from the sprite's region. */
	public static void tap(AtlasSprite sprite) {
		tap(sprite.getAtlasRegion().offsetX + sprite.getRegionWidth() / 2f,
				sprite.getAtlasRegion().offsetY + sprite.getRegionHeight() / 2f);
	}

	/** Platform callbacks that note each call. */
	public static final class Recorder implements GameCallback {
		public final java.util.List<String> calls = new java.util.ArrayList<>();

		public String getInternalFilesPath() {
			return "files";
		}

		public String getExternalStoragePath() {
			return "sdcard";
		}

		public void exitGame() {
			calls.add("exit");
		}

		public void showInterstitial() {
			calls.add("interstitial");
		}

		public void openMoreGames() {
			calls.add("developer");
		}

		public void openStorePage() {
			calls.add("store");
		}
	}
}
