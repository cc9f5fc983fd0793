// Stand-in for the Rajawali engine's texture: holds its bitmap.
package rajawali.e;

import android.graphics.Bitmap;

public class i {
	public final Bitmap bitmap;

	public i(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
