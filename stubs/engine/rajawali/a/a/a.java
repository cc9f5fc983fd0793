// Stand-in for the Rajawali engine's animated model: plays a named animation, one frame a drawn frame.
package rajawali.a.a;

import rajawali.b_2;

public class a extends b_2 {
	public String animation;
	public boolean loop;
	/** Raised by the renderer each drawn frame. */
	public int frame;

	public void a(String animation, boolean loop) {
		this.animation = animation;
		this.loop = loop;
		frame = 0;
	}

	public int a() {
		return frame;
	}
}
