/*
 * Stand-in for the ad service's SDK: a full-screen ad that needs no network. loadAd makes it
 * ready; show presents it and posts its dismissal to the main looper, as the person closing the
 * ad would.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
		listener.onReceiveAd(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		listener.onPresentScreen(this);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onDismissScreen(InterstitialAd.this);
			}
		});
	}
}
