// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package i0;

/** A request from WeChat. */
public class a_2 {
	private final int type;

	public a_2(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
