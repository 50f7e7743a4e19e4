/*
 * Forwards the game's platform requests to the hosting MainActivity. Exit finishes the activity,
 * and the storage paths come from its getters. Store links open as view intents, and interstitial
 * requests are posted to the handler given at construction instead of being handled on the calling
 * thread.
 */
package com.vg.masterchefsandwich;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.listener.GameCallback;

public final class ActivityBridge implements GameCallback {

	/** The parent activity */
	MainActivity activity;
	Handler handler;

	public ActivityBridge(MainActivity act,Handler handler) {
		activity = act;
		this.handler=handler;
	}

	@Override
	public final void exitGame() {
		activity.finish();
	}

	@Override
	public final String getInternalFilesPath() {
		return activity.getInternalFilesPath();
	}

	@Override
	public final String getExternalStoragePath() {
		return MainActivity.getExternalStoragePath();
	}

	@Override
	public final void showInterstitial() {
		// Message 1 makes MainActivity's handler show a ready interstitial, or start loading one
		// if none is ready.
		handler.sendEmptyMessage(1);
	}

	@Override
	public final void openMoreGames() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
	}

	@Override
	public final void openStorePage() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.vg.masterchefsandwich")));
		
	}

}
