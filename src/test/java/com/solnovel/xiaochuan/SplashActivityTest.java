package com.solnovel.xiaochuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherOpensSettingsAfterTwoSeconds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class)
				.create().get();
		assertEquals(View.INVISIBLE, splash.textImage9.getVisibility());

		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Settings.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
