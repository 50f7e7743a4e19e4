/*
 * Runs MainActivity under Robolectric, with ShadowAndroidGraphics replacing GL setup and native
 * loading turned off. It then checks the platform bridge the activity installs in
 * GameInputAdapter.callbacks. Before each test the activity's private interstitialAd field is
 * swapped for a Mockito spy so its calls can be verified. The tests cover window setup, the
 * storage paths, the two store intents and exit. They also cover how showing an ad or handling an
 * exit message depends on ad readiness and on when the activity finishes.
 */
package com.vg.masterchefsandwich;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.ads.InterstitialAd;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class MainActivityTest {

	private MainActivity activity;
	private InterstitialAd ad;

	@Before
	public void launch() throws Exception {
		// Stops libGDX from loading native libraries when the activity creates its game view.
		GdxNativesLoader.disableNativesLoading = true;
		// Cleared first, so the instanceof check sees a bridge installed by this activity rather
		// than one left by another test.
		GameInputAdapter.callbacks = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		// The spy wraps the created ad and is written back into the field, so the activity's own
		// calls pass through it and can be verified.
		ad = spy((InterstitialAd) field.get(activity));
		field.set(activity, ad);
	}

	@Test
	public void launchLoadsAdInstallsBridgeAndShowsGameViewFullscreen() {
		assertTrue(ad.isReady());
		assertTrue(GameInputAdapter.callbacks instanceof ActivityBridge);
		Window window = activity.getWindow();
		assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		// The game view must be the first child of the RelativeLayout placed as content.
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
	}

	@Test
	public void bridgeReportsInternalAndExternalPaths() {
		assertEquals(activity.getFilesDir().getAbsolutePath(), GameInputAdapter.callbacks.getInternalFilesPath());
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(),
				GameInputAdapter.callbacks.getExternalStoragePath());
	}

	@Test
	public void pauseOpensDeveloperPageAndResumeOpensStorePage() {
		GameInputAdapter.callbacks.openMoreGames();
		Intent developer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, developer.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
				developer.getDataString());
		GameInputAdapter.callbacks.openStorePage();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.vg.masterchefsandwich", store.getDataString());
	}

	@Test
	public void showFinishesActivity() {
		GameInputAdapter.callbacks.exitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hideShowsReadyAdThenLoadsAnotherAfterDismissal() {
		GameInputAdapter.callbacks.showInterstitial();
		// Idling the main looper runs the posted work: the ad is shown once and loadAd is called
		// once more, after which the ad is ready again and the activity stays open.
		shadowOf(Looper.getMainLooper()).idle();
		verify(ad).show();
		verify(ad).loadAd(any());
		assertTrue(ad.isReady());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitMessageShowsReadyAdAndFinishesAfterDismissal() {
		// Message 2 shows the ready ad but does not finish until the looper runs the dismissal.
		activity.messageHandler.handleMessage(Message.obtain(null, 2));
		verify(ad).show();
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitMessageWithoutReadyAdFinishesAtOnce() {
		// Message 1 leaves the ad not ready; message 2 then finishes the activity at once, without
		// idling the looper.
		activity.messageHandler.handleMessage(Message.obtain(null, 1));
		assertFalse(ad.isReady());
		activity.messageHandler.handleMessage(Message.obtain(null, 2));
		assertTrue(activity.isFinishing());
	}
}
