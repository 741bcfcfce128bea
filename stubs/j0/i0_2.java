// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package j0;

import android.os.Bundle;

/** Business-view response. */
public class i0_2 extends i0.b_2 {
	public String d;
	public String e;

	public i0_2(Bundle x) {
		super(x);
		d = x.getString("extMsg");
		e = x.getString("businessType");
	}
}
