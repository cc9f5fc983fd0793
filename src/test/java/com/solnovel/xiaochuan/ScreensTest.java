/*
 * Tests for the three screens: the splash screen's timed logo, text and sound sequence that ends
 * in Settings, the intents started by the Settings buttons, and Preview's live-wallpaper request.
 * Time moves by idling the main looper up to fixed offsets from a recorded start. Each started
 * intent is read back from the activity's shadow.
 */
package com.solnovel.xiaochuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashShowsLogoTextAndSoundThenOpensSettings() {
		MediaPlayer[] sound = new MediaPlayer[1];
		// Every media source reports a 1000 ms duration, and the created player is captured so its
		// playing state can be checked later.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = player);
		ShadowChoreographer.setPaused(true);
		// All timings below are offsets from this moment, taken before the activity is created.
		long start = SystemClock.uptimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class)
				.create().get();
		ImageView logo = splash.findViewById(R.id.splash_im_logo);
		assertNotNull(logo.getDrawable());
		// The logo carries a set of exactly two animations.
		assertEquals(2, ((AnimationSet) logo.getAnimation()).getAnimations().size());
		ImageView[] texts = { splash.textImage1, splash.textImage2, splash.textImage3,
				splash.textImage5, splash.textImage6, splash.textImage7, splash.textImage9 };
		for (ImageView text : texts) {
			assertNotNull(text.getDrawable());
			assertEquals(View.INVISIBLE, text.getVisibility());
		}
		// Back is consumed (true is returned), and the splash is still not finishing at 1999 ms.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		// The first text and the sound both start exactly at 500 ms.
		idleUntil(start + 499);
		assertEquals(View.INVISIBLE, texts[0].getVisibility());
		idleUntil(start + 500);
		assertEquals(View.VISIBLE, texts[0].getVisibility());
		assertTrue(sound[0].isPlaying());
		// Each further text appears 70 ms after the one before it: 570, 640, and so on up to 920
		// ms.
		for (int i = 1; i < texts.length; i++) {
			assertEquals(View.INVISIBLE, texts[i].getVisibility());
			idleUntil(start + 500 + 70 * i);
			assertEquals(View.VISIBLE, texts[i].getVisibility());
		}

		// At 2000 ms and not before, the splash starts Settings and finishes.
		idleUntil(start + 1999);
		assertFalse(splash.isFinishing());
		idleUntil(start + 2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Settings.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private static void idleUntil(long time) {
		// The idle length is the gap between the target uptime and the current uptime.
		ShadowLooper.idleMainLooper(time - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
	}

	@Test
	public void settingsOpensPagesOtherWallpapersAndPreview() {
		// A launchable entry is registered for one package only, so its button gives a component
		// intent while the other numbered buttons give market links.
		ResolveInfo installed = new ResolveInfo();
		installed.activityInfo = new ActivityInfo();
		installed.activityInfo.packageName = "com.solnovel.wow";
		installed.activityInfo.name = "com.solnovel.wow.Main";
		Settings settings = Robolectric.setupActivity(Settings.class);
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.solnovel.wow"), installed);

		assertEquals("http://www.studio.example", click(settings, R.id.btn_more_wallpaper).getDataString());
		assertEquals("http://www.studio.example/infor.php?cid=26",
				click(settings, R.id.btn_detail_rights).getDataString());
		assertEquals("market://details?id=com.solnovel.shengdanshu", click(settings, R.id.one).getDataString());
		assertEquals(new ComponentName("com.solnovel.wow", "com.solnovel.wow.Main"),
				click(settings, R.id.two).getComponent());
		assertEquals("market://details?id=com.solnovel.bob", click(settings, R.id.three).getDataString());
		assertEquals("market://details?id=com.solnovel.treehouse", click(settings, R.id.four).getDataString());
		// None of the page or app buttons finish Settings; only the set-wallpaper button does.
		assertFalse(settings.isFinishing());

		assertEquals(Preview.class.getName(), click(settings, R.id.btn_setwallpaper).getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	/**
	 * The button must have a drawable; the result is the next started intent, or null if the click
	 * started none.
	 */
	private static Intent click(Activity activity, int id) {
		ImageView button = activity.findViewById(id);
		assertNotNull(button.getDrawable());
		button.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void previewAsksForThisLiveWallpaper() {
		// Setup alone makes Preview ask the system to change the live wallpaper to this app's
		// PapershipService and then finish.
		Preview preview = Robolectric.setupActivity(Preview.class);
		Intent asked = shadowOf(preview).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.getAction());
		assertEquals(new ComponentName(preview, PapershipService.class),
				asked.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(preview.isFinishing());
	}
}
