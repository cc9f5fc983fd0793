/*
 * Reveals the splash text images one by one, reposting itself on the handler every 70 ms until the
 * sixth is visible.
 */
package com.solnovel.xiaochuan;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

final class SplashPulseTask implements Runnable {

	private final Handler handler;
	final SplashActivity activity;

	SplashPulseTask(SplashActivity splashActivity, Handler handler) {
		this.activity = splashActivity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		ImageView[] textImages = { activity.textImage2, activity.textImage3,
				activity.textImage5, activity.textImage6, activity.textImage7,
				activity.textImage9 };
		// stage must lie in 1..6 here: stage 1 reveals textImage2 and stage 6 reveals textImage9,
		// after which stage is 7 and nothing is reposted.
		textImages[activity.stage - 1].setVisibility(View.VISIBLE);
		activity.stage++;
		// 每次循环的时间间隔
		if (activity.stage <= textImages.length)
			handler.postDelayed(this, 70L);
	}
}
