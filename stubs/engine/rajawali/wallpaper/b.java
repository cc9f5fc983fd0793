// Stand-in for the Rajawali engine's wallpaper engine: hands the surface, visibility and touches to
// the renderer and, while visible, draws a frame every 1000/frameRate ms on the main looper in place
// of the GL thread.
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.i.c;

public class b extends WallpaperService.Engine {
	private final c renderer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame(null);
			handler.postDelayed(this, (long) (1000 / renderer.getFrameRate()));
		}
	};

	public b(Wallpaper wallpaper, SharedPreferences preferences, Context context, c renderer) {
		wallpaper.super();
		this.renderer = renderer;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		renderer.onSurfaceCreated(null, null);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		renderer.onSurfaceChanged(null, width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		renderer.a(visible);
		handler.removeCallbacks(frame);
		if (visible)
			handler.postDelayed(frame, (long) (1000 / renderer.getFrameRate()));
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		renderer.a(event);
	}
}
