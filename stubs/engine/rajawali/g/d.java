// Stand-in for the Rajawali engine's parse exception.
package rajawali.g;

public class d extends Exception {
	public d(Throwable cause) {
		super(cause);
	}
}
