// Stand-in for the Rajawali engine's object picker. The engine picks by drawing; nothing is drawn
// here, so a request finds nothing, and a run plays the host's part by handing an object to the listener.
package rajawali.util;

import android.graphics.PointF;

import java.util.ArrayList;

import rajawali.b_2;

public class c {
	public e listener;
	public final ArrayList<b_2> objects = new ArrayList<b_2>();
	/** The point last asked about. */
	public PointF asked;

	public c(rajawali.i.c renderer) {
	}

	public void a(e listener) {
		this.listener = listener;
	}

	public void a(b_2 object) {
		objects.add(object);
	}

	public void a(float x, float y) {
		asked = new PointF(x, y);
	}
}
