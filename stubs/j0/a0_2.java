// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package j0;

import android.os.Bundle;

/** Mini-program launch response. */
public class a0_2 extends i0.b_2 {
	public String d;

	public a0_2(Bundle x) {
		super(x);
		d = x.getString("extMsg");
	}
}
