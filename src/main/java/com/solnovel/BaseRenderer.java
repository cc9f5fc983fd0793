package com.solnovel;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;

/**
 * Base renderer: sets up the camera, a shared light and a root object, and
 * calls onUpdate every frame while the wallpaper is visible.
 */
public abstract class BaseRenderer extends rajawali.i.c {

	public b_2 rootObject;
	public rajawali.d.b lightSource;
	public boolean visible;
	public float frameRate = 60.0f;

	public BaseRenderer(Context context) {
		super(context);
		a(frameRate);
	}

	public abstract void onInitScene();

	public abstract void onUpdate();

	@Override
	protected final void a() {
		z.c(0, 0, 0);
		z.a(rajawali.f.d.Y);
		lightSource = new rajawali.d.b();
		lightSource.d(8.0f);
		lightSource.c(0, 0, 0);
		rootObject = new b_2();
		onInitScene();
	}

	@Override
	public final void a(boolean visible) {
		this.visible = visible;
		super.a(visible);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (visible)
			onUpdate();
		super.onDrawFrame(gl);
	}
}
