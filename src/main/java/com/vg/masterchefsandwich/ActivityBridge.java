package com.vg.masterchefsandwich;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.listener.GameCallback;

/**
 * Passes game callbacks to the activity. Ad display goes through the handler rather than a direct
 * call.
 */
public final class ActivityBridge implements GameCallback {

	/** The parent activity */
	MainActivity activity;
	Handler handler;

	public ActivityBridge(MainActivity act,Handler handler) {
		activity = act;
		this.handler=handler;
	}

	@Override
	public final void onShow() {
		// onShow ends the activity.
		activity.finish();
	}

	@Override
	public final String getTitle() {
		return activity.getInternalFilesPath();
	}

	@Override
	public final String getLabel() {
		return MainActivity.getExternalStoragePath();
	}

	@Override
	public final void onHide() {
		// Message 1 shows a ready interstitial or loads one.
		handler.sendEmptyMessage(1);
	}

	@Override
	public final void onPause() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
	}

	@Override
	public final void onResume() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.vg.masterchefsandwich")));
		
	}

}
