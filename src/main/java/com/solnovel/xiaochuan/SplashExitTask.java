/*
 * When run, starts the Settings activity from the splash screen and then finishes the splash
 * activity.
 */
package com.solnovel.xiaochuan;

import android.content.Intent;

final class SplashExitTask implements Runnable {

	final SplashActivity activity;

	SplashExitTask(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(activity, Settings.class));
		activity.finish();
	}
}
