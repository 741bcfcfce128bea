// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package k0;

import android.os.Bundle;

/** Login (auth) response. */
public class d_2 extends i0.b_2 {
	public String d;
	public String e;
	public String f;
	public String g;

	public d_2(Bundle x) {
		super(x);
		d = x.getString("code");
		e = x.getString("state");
		f = x.getString("lang");
		g = x.getString("country");
	}
}
