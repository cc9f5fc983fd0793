/*
 * Tests that drive the wallpaper renderer through its engine. Each test starts the service with a
 * loopback registration server, takes the scene parts from the renderer's root object, and then
 * feeds in visibility changes, touches and idled main-looper time. The checks cover rotation,
 * textures, animations, picking, the shortcut broadcast and the startup report. Report threads are
 * joined before the server stops.
 */
package com.solnovel.xiaochuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.solnovel.RegistrationServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rajawali.b_2;

@RunWith(RobolectricTestRunner.class)
public class PaperboatRendererTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private RegistrationServer server;
	private WallpaperService.Engine engine;
	private PaperboatRenderer renderer;
	/**
	 * Found in start(): scene is the root's first child, stars the renderer's starGroup, and the
	 * ripples are named children of scene.
	 */
	private b_2 scene, stars, rippleLeft, rippleRight;
	/**
	 * The two animated models at root indices 1 and 2.
	 */
	private rajawali.a.a.a dzc, xzc;

	/**
	 * The server URL is committed under the "regist" preferences before start(), so the report
	 * sent when the service starts reaches this server.
	 */
	@Before
	public void startScene() throws Exception {
		server = new RegistrationServer();
		app.getSharedPreferences("regist", Context.MODE_PRIVATE).edit()
				.putString("url", server.url()).commit();
		start();
	}

	/**
	 * The engine gets surface-created before the 480x800 surface change, and the renderer builds
	 * its scene on surface creation, so the lookups below rely on this order.
	 */
	private void start() throws Exception {
		PapershipService service = Robolectric.setupService(PapershipService.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		// mRenderer is private to the service, so it is read by reflection.
		renderer = field(service, "mRenderer");
		scene = renderer.rootObject.a(0);
		dzc = (rajawali.a.a.a) renderer.rootObject.a(1);
		xzc = (rajawali.a.a.a) renderer.rootObject.a(2);
		stars = field(renderer, "starGroup");
		rippleLeft = scene.a("lianyi_01");
		rippleRight = scene.a("lianyi_02");
	}

	@After
	public void stopServer() throws Exception {
		// Waits for reports still being sent, so none is cut off when the server stops.
		awaitReports();
		server.stop();
	}

	/**
	 * Finds report threads by simple class name among all live threads and joins each one; if none
	 * is running, it returns at once.
	 */
	private static void awaitReports() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getSimpleName().equals("RegistrationThread"))
				thread.join();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/**
	 * The top-left pixel serves as a fingerprint to tell textures apart.
	 */
	private int colour(int drawableId) {
		return BitmapFactory.decodeResource(app.getResources(), drawableId).getPixel(0, 0);
	}

	/** The colour of the texture last put on the object. */
	private static int colour(b_2 object) {
		// Textures are listed in the order they were added, so the last is the newest; an object
		// with no textures throws here.
		List<rajawali.e.i> textures = object.r();
		return textures.get(textures.size() - 1).bitmap.getPixel(0, 0);
	}

	private static void frames(int count) {
		// At a 16 ms frame delay, each 16 ms step lets the engine draw one frame.
		ShadowLooper.idleMainLooper(16L * count, TimeUnit.MILLISECONDS);
	}

	private void touch(int action, float x) {
		// Sends a touch at y 400 straight to the renderer, bypassing the engine.
		renderer.a(MotionEvent.obtain(0, 0, action, x, 400, 0));
	}

	@Test
	public void sceneLoadsWholeAndEachStartReportsWhileUnregistered() throws Exception {
		assertEquals(6, scene.n());
		assertSame(renderer.lightSource, scene.a("shore").light);
		assertTrue(scene.a("al_water").material instanceof rajawali.e.h);
		assertNull(scene.a("zhichuang_01").light);
		assertEquals("dzcy", dzc.animation);
		assertEquals("xzcy", xzc.animation);
		assertEquals(colour(DrawableIds.zhichuang), colour(dzc));
		assertEquals(colour(DrawableIds.zhichuang), colour(xzc));
		assertEquals(colour(DrawableIds.xxx_00000), colour(rippleLeft));
		assertEquals(colour(DrawableIds.xxx_00001), colour(rippleRight));
		assertEquals(54, stars.n());

		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		assertEquals(1, broadcasts.size());
		Intent shortcut = broadcasts.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(SplashActivity.class.getName(), ((Intent) shortcut
				.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

		// The server refuses every report, so "isreg" stays false and a second start reports
		// again, while the shortcut broadcast is not repeated.
		String report = server.nextReport(20);
		assertTrue(report, report.startsWith("o2products_") && report.contains("_wallpaperpaperboat_"));
		awaitReports();
		assertFalse(app.getSharedPreferences("regist", Context.MODE_PRIVATE).getBoolean("isreg", false));
		start();
		assertNotNull(server.nextReport(20));
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void turnsByItselfFollowsDragAndFlingAndStopsWhenHidden() {
		engine.onVisibilityChanged(true);
		frames(10);
		// Idle turning is 0.1 per frame about Y, so 10 frames give 1.0.
		assertEquals(1.0f, renderer.rootObject.rotation.b, 1e-4f);

		touch(MotionEvent.ACTION_DOWN, 300);
		touch(MotionEvent.ACTION_MOVE, 200);
		// A 100 px drag to the left turns the scene at once by 100·π/36 ≈ 8.73, which is π/36 per
		// pixel.
		float speed = (float) (100 * Math.PI / 36);
		assertEquals(1.0f + speed, renderer.rootObject.rotation.b, 1e-4f);
		touch(MotionEvent.ACTION_UP, 200);
		float[] turns = new float[40];
		for (int i = 0; i < turns.length; i++) {
			float before = renderer.rootObject.rotation.b;
			frames(1);
			turns[i] = renderer.rootObject.rotation.b - before;
		}
		// After release, the fling starts at half the drag turn, and the second frame turns 2/3 of
		// the first. By the 40th frame it has settled back to the 0.1 idle turn, and the stars
		// turn with the root.
		assertEquals(speed / 2, turns[0], 1e-4f);
		assertEquals(speed / 2 * 2 / 3, turns[1], 1e-4f);
		assertEquals(0.1f, turns[39], 1e-4f);
		assertEquals(renderer.rootObject.rotation.b, stars.rotation.b, 1e-4f);

		// A drag to the right leaves the idle turn reversed, at -0.1 per frame.
		touch(MotionEvent.ACTION_DOWN, 200);
		touch(MotionEvent.ACTION_MOVE, 300);
		touch(MotionEvent.ACTION_UP, 300);
		frames(40);
		float turned = renderer.rootObject.rotation.b;
		frames(1);
		assertEquals(-0.1f, renderer.rootObject.rotation.b - turned, 1e-4f);

		// Once hidden, no frames are drawn, so the rotation stays exactly where it was.
		engine.onVisibilityChanged(false);
		turned = renderer.rootObject.rotation.b;
		frames(10);
		assertEquals(turned, renderer.rootObject.rotation.b, 0);
	}

	@Test
	public void tapOnBoatPlaysItNextPatternAndFastRipples() throws Exception {
		rajawali.util.c picker = field(renderer, "picker");
		// A 15 px move counts as a drag and asks the picker nothing, while a 5 px move counts as a
		// tap and asks at the release x.
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 85);
		touch(MotionEvent.ACTION_UP, 85);
		assertNull(picker.asked);
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 95);
		touch(MotionEvent.ACTION_UP, 95);
		assertEquals(95, picker.asked.x, 0);

		// Each pick, whichever model it hits, moves both models to the next pattern; after four
		// others the cycle is back on the plain zhichuang texture.
		int[] patterns = { DrawableIds.zhichuang_000, DrawableIds.zhichuang_002,
				DrawableIds.zhichuang_003, DrawableIds.zhichuang_99, DrawableIds.zhichuang };
		for (int i = 0; i < patterns.length; i++) {
			// The picker only records the point asked, so its listener is called directly with the
			// picked object.
			picker.listener.a(i % 2 == 0 ? dzc : xzc);
			assertEquals(colour(patterns[i]), colour(dzc));
			assertEquals(colour(patterns[i]), colour(xzc));
		}
		// Picking switches the animations from dzcy/xzcy to dzcd/xzcd.
		assertEquals("dzcd", dzc.animation);
		assertEquals("xzcd", xzc.animation);

		engine.onVisibilityChanged(true);
		int[] ripples = new int[60];
		// In each of 60 frames at least one star's x scale must change; the left ripple's texture
		// is sampled after each frame.
		for (int frame = 0; frame < 60; frame++) {
			float[] scales = new float[stars.n()];
			for (int i = 0; i < scales.length; i++)
				scales[i] = stars.a(i).i().a;
			frames(1);
			boolean twinkled = false;
			for (int i = 0; i < scales.length; i++)
				twinkled |= scales[i] != stars.a(i).i().a;
			assertTrue(twinkled);
			ripples[frame] = colour(rippleLeft);
		}
		// This assumes the xxx_ ids are consecutive. After a tap, texture n shows at frame 2n+1,
		// so xxx_00019 shows at frame 39. The cycle is back on xxx_00000 at frames 44 and 58 and
		// reaches xxx_00001 at 59.
		for (int frame = 0; frame < 20; frame++)
			assertEquals(colour(DrawableIds.xxx_00000 + frame), ripples[2 * frame + 1]);
		assertEquals(colour(DrawableIds.xxx_00019), ripples[43]);
		assertEquals(colour(DrawableIds.xxx_00000), ripples[44]);
		assertEquals(colour(DrawableIds.xxx_00000), ripples[58]);
		assertEquals(colour(DrawableIds.xxx_00001), ripples[59]);
		// Both ripples end on the same texture.
		assertEquals(colour(rippleLeft), colour(rippleRight));
	}
}
