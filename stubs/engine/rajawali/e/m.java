// Stand-in for the Rajawali engine's texture type.
package rajawali.e;

public enum m {
	DIFFUSE
}
