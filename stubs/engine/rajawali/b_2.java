// Stand-in for the Rajawali engine's scene object: keeps what the code sets and reads; draws nothing.
package rajawali;

import java.util.ArrayList;

import rajawali.e.i;
import rajawali.f.c;

public class b_2 {
	public String name;
	public rajawali.d.b light;
	public rajawali.e.b material;
	public boolean visible = true;
	public c position = new c(0, 0, 0);
	public final c rotation = new c(0, 0, 0);
	private c scale = new c(1, 1, 1);
	private final ArrayList<b_2> children = new ArrayList<b_2>();
	private final ArrayList<i> textures = new ArrayList<i>();

	public void a(b_2 child) {
		children.add(child);
	}

	public int n() {
		return children.size();
	}

	public b_2 a(int index) {
		return children.get(index);
	}

	public b_2 a(String childName) {
		for (b_2 child : children)
			if (childName.equals(child.name))
				return child;
		return null;
	}

	public String q() {
		return name;
	}

	public void a(rajawali.d.b light) {
		this.light = light;
	}

	public void a(rajawali.e.b material) {
		this.material = material;
	}

	public void a(i texture) {
		textures.add(texture);
	}

	public void b(i texture) {
		textures.remove(texture);
	}

	public ArrayList<i> r() {
		return textures;
	}

	public void a(float x, float y, float z) {
		position = new c(x, y, z);
	}

	/** Rotation about X. */
	public void b(float angle) {
		rotation.a = angle;
	}

	/** Adds the angle about that axis to the rotation. */
	public void a(c axis, float angle) {
		rotation.a += axis.a * angle;
		rotation.b += axis.b * angle;
		rotation.c += axis.c * angle;
	}

	public void b(float x, float y, float z) {
		scale = new c(x, y, z);
	}

	public void c(float s) {
		scale = new c(s, s, s);
	}

	public c i() {
		return scale;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	/** A drawing switch of the engine's: nothing is drawn here. */
	public void k() {
	}

	/** A drawing switch of the engine's: nothing is drawn here. */
	public void l() {
	}
}
