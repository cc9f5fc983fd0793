// Stand-in for the Rajawali engine's scene parser: reads res/raw/wall_3d_1223.obj and gives a group
// with one named part per "o NAME" line; it reads no geometry.
package rajawali.g;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import rajawali.b_2;
import rajawali.e.j;

public class k {
	private final Resources resources;
	private final j textureManager;
	private b_2 group;

	public k(Resources resources, j textureManager) {
		this.resources = resources;
		this.textureManager = textureManager;
	}

	public void d() throws d {
		int id = resources.getIdentifier("wall_3d_1223", "raw",
				textureManager.context.getPackageName());
		group = new b_2();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				resources.openRawResource(id)))) {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.startsWith("o ")) {
					b_2 part = new b_2();
					part.name = line.substring(2).trim();
					group.a(part);
				}
			}
		} catch (Exception e) {
			throw new d(e);
		}
	}

	public b_2 b() {
		return group;
	}
}
