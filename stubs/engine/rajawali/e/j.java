// Stand-in for the Rajawali engine's texture manager: makes textures from bitmaps and drawables; uploads none.
package rajawali.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class j {
	public final Context context;

	public j(Context context) {
		this.context = context;
	}

	public i a(Bitmap bitmap) {
		return new i(bitmap);
	}

	public i a(Bitmap bitmap, m type) {
		return new i(bitmap);
	}

	public i a(int drawableId) {
		return new i(BitmapFactory.decodeResource(context.getResources(), drawableId));
	}
}
