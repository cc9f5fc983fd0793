// Stand-in for one of the Rajawali engine's materials; the byte picks the engine's shader, and none runs here.
package rajawali.e;

public class h extends b {
	public h(byte kind) {
	}
}
