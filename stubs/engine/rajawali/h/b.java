// Stand-in for the Rajawali engine's plane: an object without geometry.
package rajawali.h;

import rajawali.b_2;

public class b extends b_2 {
	public b(float width, float height, int segmentsW, int segmentsH) {
	}
}
