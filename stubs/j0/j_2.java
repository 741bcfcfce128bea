// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package j0;

import android.os.Bundle;

/** Subscribe-message response. */
public class j_2 extends i0.b_2 {
	public String d;
	public int e;
	public String f;
	public String g;

	public j_2(Bundle x) {
		super(x);
		d = x.getString("templateId");
		e = x.getInt("scene");
		f = x.getString("action");
		g = x.getString("reserved");
	}
}
