/*
 * Android host activity that preloads an interstitial ad, makes the window fullscreen and places
 * the libGDX game view inside a RelativeLayout. The game reaches it through ActivityBridge, whose
 * interstitial requests arrive as messages on messageHandler. Message 1 shows a ready ad or starts
 * a load. Message 2 shows a ready ad and sets exitAfterAd, so onDismissScreen finishes the
 * activity instead of loading another ad.
 */
package com.vg.masterchefsandwich;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements AdListener  {

	private InterstitialAd interstitialAd;
	/**
	 * Only message 2 sets this flag, and onDismissScreen reads it to choose between finishing and
	 * reloading.
	 */
	private boolean exitAfterAd;
	RelativeLayout layout;
	boolean adsEnabled;

	SharedPreferences preferences;

	/**
	 * A Handler built without a Looper binds to the thread that creates the activity, so
	 * handleMessage runs there.
	 */
	protected Handler messageHandler = new Handler() {
		@Override
		public final void handleMessage(final Message p_Msg) {
			switch (p_Msg.what) {
			case 1:
				if (interstitialAd.isReady()) {
					interstitialAd.show();
				} else {
					// When no ad is ready, nothing is shown. A load starts so that a later message
					// 1 may find one ready.
					interstitialAd.loadAd(new AdRequest());
				}
				break;
			case 2:
				if (interstitialAd.isReady()) {
					interstitialAd.show();
					exitAfterAd = true;
				} else {
					// If no ad is ready, the activity exits at once instead of waiting for a load.
					finish();
				}

				break;
			}
		}
	};

	@Override
	public void onCreate(final Bundle p_SavedInstance) {
		super.onCreate(p_SavedInstance);
		// The ad is created and its load begins before the game view exists, which gives it time
		// to be ready for the first request.
		interstitialAd = new InterstitialAd(this, AdIds.adUnitId);
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd(new AdRequest());
		AndroidApplicationConfiguration p_Config = new AndroidApplicationConfiguration();
		p_Config.useGL30 = false;
		p_Config.useWakelock = true;
		preferences = getSharedPreferences("sandWitch_Android", MODE_MULTI_PROCESS);
		adsEnabled = true;
		ActivityBridge bridge = new ActivityBridge(this, messageHandler);

		layout = new RelativeLayout(this);

		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		View gameView = initializeForView(new GameInputAdapter(bridge), p_Config);

		// These wrap-content, top-left params are the ones applied to the game view below.
		RelativeLayout.LayoutParams adParams = 
				  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


		layout.addView(gameView,adParams);
		setContentView(layout);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		// Dismissal either completes the exit flow or queues the next ad load.
		if (exitAfterAd) {
			finish();
		} else {
			interstitialAd.loadAd(new AdRequest());
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop(); // Always call the superclass method first

	}

	public final String getInternalFilesPath() {
		// Absolute path of the app-private internal files directory.
		return getFilesDir().getAbsolutePath();
	}

	/** @return The path to the external storage */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory()
				.getAbsolutePath();
	}

}
