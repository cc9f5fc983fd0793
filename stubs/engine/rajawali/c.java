// Stand-in for the Rajawali engine's camera: keeps what the code sets; draws nothing.
package rajawali;

public class c {
	public rajawali.f.c position, lookAt;
	public rajawali.f.d axis;

	public void a(float x, float y, float z) {
		position = new rajawali.f.c(x, y, z);
	}

	public void c(float x, float y, float z) {
		lookAt = new rajawali.f.c(x, y, z);
	}

	public void a(rajawali.f.d axis) {
		this.axis = axis;
	}

	/** A projection switch of the engine's: nothing is drawn here. */
	public void k() {
	}
}
