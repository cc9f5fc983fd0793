/*
 * Runs 500 ms into the splash. It sets stage to 1, shows the first text image, posts
 * SplashPulseTask 70 ms later on the same handler, and plays the splash sound at half volume.
 */
package com.solnovel.xiaochuan;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

final class SplashSoundTask implements Runnable {

	private final Handler handler;
	final SplashActivity activity;

	SplashSoundTask(SplashActivity splashActivity, Handler handler) {
		this.activity = splashActivity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		activity.stage = 1;
		activity.textImage1.setVisibility(View.VISIBLE);
		// 每次循环的时间间隔
		handler.postDelayed(new SplashPulseTask(activity, handler), 70L);
		// MediaPlayer.create returns null when the resource cannot be prepared, and the next line
		// would then throw.
		MediaPlayer mediaPlayer = MediaPlayer.create(activity,
				R.raw.sound);
		mediaPlayer.setVolume(0.5f, 0.5f);
		// Releasing the player on completion frees it once the sound finishes.
		mediaPlayer.setOnCompletionListener(MediaPlayer::release);
		mediaPlayer.start();
	}
}
