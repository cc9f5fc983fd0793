// Stand-in for the Rajawali engine's material: keeps its textures; shades nothing.
package rajawali.e;

import java.util.ArrayList;

public class b {
	public final ArrayList<i> textures = new ArrayList<i>();

	public void a(i texture) {
		textures.add(texture);
	}
}
