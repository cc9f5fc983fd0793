/*
 * Runs a live scene built from a wall, two tappable models, two rippling planes and 54 twinkling
 * stars, and turns it with touch. Setup loads the scene, builds the stars, sends a launcher
 * shortcut once and starts the registration check. Each frame, onUpdate applies inertial spin
 * after a fling or a slow automatic turn otherwise, steps the ripple textures every frameInterval
 * frames and twinkles randomly picked stars. Touch events share the rotation fields with onUpdate.
 * When a(b_2) is called with either model, both models switch to the next pattern and the ripples
 * step faster until their cycle wraps.
 */
package com.solnovel.xiaochuan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.solnovel.BaseRenderer;
import com.solnovel.RegistrationChecker;
import com.solnovel.SceneLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;
import rajawali.e.i;
import rajawali.g.k;

/**
 * implement a simple scene rotation
 * 
 */

public final class PaperboatRenderer extends BaseRenderer implements
rajawali.util.e {

	/**
	 * Set on release: true when rotateSpeed was zero or negative. It picks the sign of the
	 * automatic turn.
	 */
	private boolean swipeLeft;
	private float swipeDelta;
	float lastTouchX;
	/**
	 * Integer sum of the move deltas since the last touch-down; each += truncates toward zero. A
	 * total under 10 counts as a tap.
	 */
	private int dragOffset;
	/**
	 * The step from the latest move event; it is decayed each frame while spinning.
	 */
	private float rotateSpeed;
	private boolean spinning;
	/**
	 * Divisor for the spin decay; it grows by one per spinning frame up to 10.
	 */
	private float damping;
	private boolean autoRotate;
	private float swipeLimit;
	private float spinLimit;
	private float tiltMin, tiltMax;
	private b_2 starGroup;
	private Random random;
	private int frameCounter;
	/**
	 * Textures from drawable fields whose names start with "zhichuang"; it must be non-empty, or
	 * the modulo in a(b_2) throws ArithmeticException.
	 */
	private ArrayList patterns;
	/**
	 * Only ever grows; the modulo by patterns.size() turns it into a valid index.
	 */
	private int patternIndex;
	/**
	 * Ripple stepping period in frames: 15 normally, and 2 after a model tap until the ripple
	 * cycle wraps.
	 */
	private int frameInterval;
	private rajawali.d.b backLight;
	private rajawali.d.b frontLight;
	private b_2 wallGroup;
	private rajawali.a.a.a dzcAnimation;
	private rajawali.a.a.a xzcAnimation;
	private int xzcFrame;
	private int dzcFrame;
	private b_2 rippleLeft;
	private b_2 rippleRight;
	private ArrayList rippleFrames;
	private SharedPreferences prefs;
	/**
	 * Runs from 1 to 20 inside advanceRippleFrame and is reset to 0 after index 19 is shown.
	 */
	private int rippleIndex;
	private rajawali.util.c picker;

	public PaperboatRenderer(Context context) {
		super(context);
		this.damping = 2.0f;
		this.autoRotate = true; // 自动旋转
		this.swipeLimit = 30.0f;
		this.spinLimit = 20.0f;
		this.tiltMin = -20.0f;
		this.tiltMax = -15.0f;
		this.frameInterval = 15;
	}

	@Override
	public final void onInitScene() {
		// Same preference file name that Settings opens.
		prefs = g.getSharedPreferences("WOWSetting",
				Context.MODE_PRIVATE);
		z.k();
		random = new Random();
		picker = new rajawali.util.c(this);
		picker.a(this);
		z.c(0, 10, 0);
		z.a(0, 20, 63);
		
		frontLight = new rajawali.d.b();
		frontLight.d(6);
		frontLight.a(0, 10, 5);
		
		backLight = new rajawali.d.b();
		backLight.a(0, 10, 0);
		backLight.d(40);
		

		// Must run after picker and backLight exist, because it registers the models with the
		// picker and attaches backLight to the ripple planes.
		loadWallpaperScene();
		this.b(rootObject);

		createStars();

		// "isFirst" defaults to true, so the shortcut broadcast is sent once; the flag is cleared
		// right after.
		if (prefs.getBoolean("isFirst", true)) {
			Intent shortcutintent = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");
			// 不允许重复创建
			shortcutintent.putExtra("duplicate", false);
			// 需要现实的名称
			shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					g.getString(R.string.app_name));
			// 快捷图片
			Parcelable icon = Intent.ShortcutIconResource.fromContext(
					g, R.drawable.ic_launcher);
			shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			// 点击快捷图片，运行的程序主入口
			Intent intent = new Intent(g, SplashActivity.class);
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
			// 发送快捷方式创建广播
			g.sendBroadcast(shortcutintent);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}

		// 检查是否需要注册
		RegistrationChecker.checkRegistered("wallpaperpaperboat", g);

	}

	@Override
	public final void a(MotionEvent event) {
		switch (event.getAction()) {
		// Stopping auto rotation here hands control to the finger until release.
		case MotionEvent.ACTION_DOWN: {
			dragOffset = 0;
			lastTouchX = event.getX();
			autoRotate = false;

		}
			break;
		case MotionEvent.ACTION_UP: {
			// A press whose summed drag stays under 10 is treated as a tap and passed to the
			// picker.
			if (Math.abs(dragOffset) < 10) {
				picker.a(event.getX(), event.getY());
			}
			// Only the last move's step decides. A 20 px move gives about 1.75, which starts the
			// spin; a 10 px move gives about 0.87, which resumes auto rotation.
			if (Math.abs(rotateSpeed) > 1) {
				spinning = true;
			} else {
				autoRotate = true;
			}

			// Auto rotation then keeps the sign of the last drag: rotateSpeed > 0 makes swipeLeft
			// false, and the turn is +0.1.
			swipeLeft = rotateSpeed > 0 ? false : true;

			break;

		}
		case MotionEvent.ACTION_MOVE: {

			swipeDelta = lastTouchX - event.getX();
			dragOffset += swipeDelta;
			// The step is the horizontal delta times PI/36. For example, moving from 300 to 280
			// gives 20·PI/36 ≈ 1.745.
			rotateSpeed = (float) ((lastTouchX - event.getX()) * Math.PI / 36);
			lastTouchX = event.getX();

			// The root and the stars always turn by the same step, so they stay aligned.
			rootObject.a(new rajawali.f.c(0, 1, 0), rotateSpeed);
			starGroup.a(new rajawali.f.c(0, 1, 0), rotateSpeed);
			break;

		}
		}

	}

	@Override
	public final void a(b_2 o) {
		if (o.equals(dzcAnimation)) {
			dzcAnimation.a("dzcd", false);
			// Speeds up ripple stepping; advanceRippleFrame restores 15 when the cycle wraps.
			frameInterval = 2;
			patternIndex++;
			// With three patterns, successive taps pick 1, 2, 0, 1, and so on.
			switchPattern(patternIndex % patterns.size());

		} else if (o.equals(xzcAnimation)) {
			xzcAnimation.a("xzcd", false);
			frameInterval = 2;
			patternIndex++;
			switchPattern(patternIndex % patterns.size());
		}
	}

	/**
	 * Both models receive the same pattern id, so they always stay matched.
	 */
	private void switchPattern(int patternId) {

		xzcAnimation.b((i) xzcAnimation
				.r().get(0));
		dzcAnimation.b((i) dzcAnimation
				.r().get(0));
		xzcAnimation.a((i) patterns.get(patternId));
		dzcAnimation.a((i) patterns.get(patternId));

	}

	@Override
	public final void onUpdate() {
		if (spinning) {

			// Keeps (1 - 1/damping) of the speed each frame. For example, 2.0 at damping 2 becomes
			// 1.0, then about 0.67 at damping 3, then 0.5 at damping 4.
			rotateSpeed -= rotateSpeed / damping;

			rootObject.a(new rajawali.f.c(0, 1, 0), rotateSpeed);

			starGroup.a(new rajawali.f.c(0, 1, 0), rotateSpeed);
			// 为每一帧旋转

			if (Math.abs(rotateSpeed) < 0.2f) {
				// 当旋转速度足够小时停止惯性旋转

				spinning = false;
				damping = 2.0f;
				autoRotate = true;
			}

			// This runs after the stop check, so the reset value 2 is already raised to 3 before
			// the next spin starts.
			if (damping < 10) {
				damping = damping + 1.0f;

			}

		}

		xzcFrame = xzcAnimation.a();

		if (xzcFrame == 10) {
			xzcAnimation.a("xzcy", true);

		}
		if (xzcFrame == 14) {
			xzcAnimation.a("xzcy", false);
		}

		frameCounter++;
		// With interval 15, steps happen on frames 15, 30, 45 and so on; with interval 2, they
		// happen every other frame.
		if (frameCounter % frameInterval == 0) {
			advanceRippleFrame();
		}

		dzcFrame = dzcAnimation.a();
		if (dzcFrame == 10) {
			dzcAnimation.a("dzcy", true);

		}
		if (dzcFrame == 14) {
			dzcAnimation.a("dzcy", false);
		}

		// Turns 0.1 per frame in the direction chosen at the last release.
		if (autoRotate) {
			if (swipeLeft) {
				rootObject.a(new rajawali.f.c(0, 1, 0), -0.1f);
				starGroup.a(new rajawali.f.c(0, 1, 0), -0.1f);
			} else {
				rootObject.a(new rajawali.f.c(0, 1, 0), 0.1f);
				starGroup.a(new rajawali.f.c(0, 1, 0), 0.1f);
			}
		}

		// animate randomly chosen stars

		for (int i = 0; i < starGroup.n(); i++) {
			((Sparkle) starGroup.a(random
					.nextInt(starGroup.n()))).animate();
		}

	}

	private void loadWallpaperScene() {
		try {
			// Any exception in this block is swallowed by the outer catch. Setup then stops
			// part-way, and fields assigned later, such as rippleLeft or patterns, stay null.
			k parser = new k(g.getResources(), w);
			parser.d();
			b_2 scene = parser.b();
			// rootObject is already set, because the base class creates it before calling
			// onInitScene.
			if (rootObject != null) {
				rootObject.a(scene);
			}
			Runtime.getRuntime().gc();
			wallGroup = scene;
			dzcAnimation = SceneLoader.loadScene(rootObject,
					g, w, R.raw.wall_3d_dzc_1223);
			xzcAnimation = SceneLoader.loadScene(rootObject,
					g, w, R.raw.wall_3d_xzc_1223);
			xzcAnimation.a("xzcy", false);
			dzcAnimation.a("dzcy", false);

			// Every child except the two ripple and two window objects gets lightSource. Children
			// whose names start with "al_" also get a fresh rajawali.e.h.
			for (int i = 0; i < wallGroup.n(); i++) { // 顺便设定光源
				if (!wallGroup.a(i).q()
						.equals("lianyi_01")
						&& !wallGroup.a(i).q()
								.equals("lianyi_02")
						&& !wallGroup.a(i).q()
								.equals("zhichuang_01")
						&& !wallGroup.a(i)
								.q()
								.equals("zhichuang_02")) {
					wallGroup.a(i).a(lightSource);
				}
				if (wallGroup.a(i).q()
						.startsWith("al_")) {
					wallGroup
							.a(i)
							.a(new rajawali.e.h((byte) 0));
				}
			}

			// The lookup is by name; a missing name leads to an exception that ends setup through
			// the outer catch.
			rippleLeft = wallGroup.a("lianyi_01");
			rippleRight = wallGroup.a("lianyi_02");

			rippleLeft.l();
			rippleRight.l();

			rippleLeft.b(false);
			rippleRight.b(false);

			rippleLeft.a(backLight);
			rippleRight.a(backLight);

			dzcAnimation.a(lightSource);
			xzcAnimation.a(lightSource);

			// Only these two models are registered with the picker.
			picker.a(dzcAnimation);
			picker.a(xzcAnimation);

			// Class.getFields() returns fields in no guaranteed order, so the ripple frame order
			// follows whatever order the runtime gives. At least 20 "xxx_" entries are needed,
			// since advanceRippleFrame reads indices 0 to 19.
			rippleFrames = new ArrayList();
			Field[] fields1 = DrawableIds.class
					.getFields();
			for (int i = 0; i < fields1.length; i++) {
				if (fields1[i].getName().startsWith("xxx_")) {
					try {
						rippleFrames
								.add(w
										.a(((Integer) fields1[i]
												.get(null)).intValue()));
					} catch (Exception e) {
						// A field that cannot be read is skipped, which shifts later frames down
						// one index.
						e.printStackTrace();
					}
				}
			}

			// The left plane starts on frame 0 and the right on frame 1; after the first step,
			// both show the same frame.
			rippleLeft.a((i) rippleFrames
					.get(0));
			rippleRight
					.a((i) rippleFrames
							.get(1));

			patterns = new ArrayList();
			Field[] fields2 = DrawableIds.class
					.getFields();
			for (int i = 0; i < fields2.length; i++) {
				if (fields2[i].getName().startsWith("zhichuang")) {
					try {
						patterns.add(w.a(
								((Integer) fields2[i].get(null)).intValue()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			dzcAnimation
					.a((i) patterns
							.get(0));
			xzcAnimation
					.a((i) patterns
							.get(0));
		} catch (Exception e) {
		}
	}

	/**
	 * Builds 54 stars that share one material. Sizes grow from 0.053 to 0.212 in steps of 0.003.
	 * Positions come from a local Random: x from -29 to 30, y from 15 to 44, z from -39 to 40.
	 * Tilt comes from the field random, from -134 to 45.
	 */
	private void createStars() {
		starGroup = new b_2();
		rajawali.e.h material = new rajawali.e.h((byte) 0);
		Bitmap starImage = BitmapFactory.decodeResource(g.getResources(),
				R.drawable.xingxing);
		material.a(w.a(starImage));

		Random random = new Random();

		float sparkleSize;
		sparkleSize = 0.05f;
		for (int i = 0; i < 54; i++) {
			sparkleSize += 0.003f;
			Sparkle sparkle = new Sparkle(material,
					-random.nextInt(60) + 30,
					random.nextInt(30) + 15, -random.nextInt(80)
							+ 40, 
							-this.random.nextInt(180)+45, sparkleSize);

			sparkle.a(backLight);
			starGroup.a(sparkle);

		}
		b(starGroup);

	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
	}

	/**
	 * Each call drops the element at index 0 of each plane's r() list and adds
	 * rippleFrames[rippleIndex - 1]. Indices 0 through 19 are shown in turn; after 19, the index
	 * returns to 0 and frameInterval goes back to 15.
	 */
	private void advanceRippleFrame() {
		rippleLeft
				.b(true);
		rippleRight
				.b(true);
		rippleIndex++;
		rippleLeft.b((i) rippleLeft
				.r().get(0));
		rippleRight.b((i) rippleRight
				.r().get(0));

		rippleLeft.a((i) rippleFrames
				.get(rippleIndex - 1));
		rippleRight
				.a((i) rippleFrames
						.get(rippleIndex - 1));
		if (rippleIndex > 19) {
			rippleIndex = 0;
			frameInterval = 15;

		}
	}

}
