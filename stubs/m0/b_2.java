// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package m0;

import android.content.Intent;
import android.os.Bundle;

import j0.a0_2;
import j0.i0_2;
import j0.j_2;
import j0.k0_2;
import k0.d_2;

/** The API: e reads WeChat's answer from an intent's extras and hands it to the handler. */
public class b_2 {
	public void e(Intent intent, c_2 handler) {
		Bundle x = intent.getExtras();
		if (x == null || !x.containsKey("type")) {
			return;
		}
		int type = x.getInt("type");
		switch (type) {
		case 3:
		case 4:
			handler.b(new i0.a_2(type));
			break;
		case 1:
			handler.a(new d_2(x));
			break;
		case 18:
			handler.a(new j_2(x));
			break;
		case 19:
			handler.a(new a0_2(x));
			break;
		case 25:
			handler.a(new k0_2(x));
			break;
		case 26:
			handler.a(new i0_2(x));
			break;
		default:
			handler.a(new i0.b_2(x));
			break;
		}
	}
}
