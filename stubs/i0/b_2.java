// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package i0;

import android.os.Bundle;

/** A response from WeChat: a errCode, b errStr, c openId. */
public class b_2 {
	private final int type;
	public int a;
	public String b;
	public String c;

	public b_2(Bundle x) {
		type = x.getInt("type");
		a = x.getInt("errCode");
		b = x.getString("errStr");
		c = x.getString("openId");
	}

	public int getType() {
		return type;
	}
}
