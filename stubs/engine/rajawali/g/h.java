// Stand-in for the Rajawali engine's animated model parser: checks that the raw model can be read
// (the models are blank placeholders) and gives an animated model without geometry.
package rajawali.g;

import android.content.res.Resources;

import rajawali.e.j;

public class h {
	private final Resources resources;
	private final int resourceId;
	private rajawali.a.a.a model;

	public h(Resources resources, j textureManager, int resourceId) {
		this.resources = resources;
		this.resourceId = resourceId;
	}

	public void e() throws d {
		try {
			resources.openRawResource(resourceId).close();
		} catch (Exception e) {
			throw new d(e);
		}
		model = new rajawali.a.a.a();
	}

	public rajawali.a.a.a d() {
		return model;
	}
}
