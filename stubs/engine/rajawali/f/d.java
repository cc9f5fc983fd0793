// Stand-in for the Rajawali engine's axis.
package rajawali.f;

public enum d {
	Y
}
