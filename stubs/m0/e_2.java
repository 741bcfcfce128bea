// Stand-in for the WeChat open SDK class of this name: only what the activities use.
package m0;

import android.content.Context;

/** Makes the API for an app's WeChat AppID. */
public class e_2 {
	public static b_2 a(Context context, String appId) {
		return new b_2();
	}

	public static b_2 b(Context context, String appId, boolean checkSignature) {
		return new b_2();
	}
}
