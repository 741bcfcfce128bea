/*
 * Writes debug-level messages to Android's log under the caller's tag.
 */
package com.renbenor.jtsdk;

import android.util.Log;

public class JTUtil {
	public static void Debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
