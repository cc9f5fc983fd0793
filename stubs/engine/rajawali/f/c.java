// Stand-in for the Rajawali engine's vector: a = x, b = y, c = z.
package rajawali.f;

public class c {
	public float a, b, c;

	public c(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
	}
}
