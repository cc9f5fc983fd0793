// Stand-in for the Rajawali engine's light: keeps what the code sets; lights nothing.
package rajawali.d;

import rajawali.f.c;

public class b {
	public float power;
	public c position, lookAt;

	public void d(float power) {
		this.power = power;
	}

	public void a(float x, float y, float z) {
		position = new c(x, y, z);
	}

	public void c(float x, float y, float z) {
		lookAt = new c(x, y, z);
	}
}
