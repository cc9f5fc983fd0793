// Stand-in for the Rajawali engine's picking listener: told which object was picked.
package rajawali.util;

import rajawali.b_2;

public interface e {
	void a(b_2 object);
}
