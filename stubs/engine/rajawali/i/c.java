// Stand-in for the Rajawali engine's renderer: builds the scene once the surface is there and, each
// frame, moves every animated model on one frame; it needs no GL and draws nothing.
package rajawali.i;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;
import rajawali.e.j;

public abstract class c implements GLSurfaceView.Renderer {
	protected Context g;
	protected j w;
	protected rajawali.c z = new rajawali.c();
	private float frameRate = 60;
	private boolean sceneInitialized;
	private final b_2 scene = new b_2();

	public c(Context context) {
		g = context;
		w = new j(context);
	}

	public void a(float frameRate) {
		this.frameRate = frameRate;
	}

	public float getFrameRate() {
		return frameRate;
	}

	/** Builds the scene. */
	protected abstract void a();

	/** Told when the wallpaper shows or hides. */
	public void a(boolean visible) {
	}

	public void a(MotionEvent event) {
	}

	public void b(b_2 child) {
		scene.a(child);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!sceneInitialized) {
			sceneInitialized = true;
			a();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		nextFrame(scene);
	}

	private static void nextFrame(b_2 object) {
		if (object instanceof rajawali.a.a.a)
			((rajawali.a.a.a) object).frame++;
		for (int i = 0; i < object.n(); i++)
			nextFrame(object.a(i));
	}
}
