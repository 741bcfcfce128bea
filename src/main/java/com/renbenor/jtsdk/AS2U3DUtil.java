/*
 * Forwards login and pay results to Unity, sending each to a fixed game object with the caller's
 * callback method and message.
 */
package com.renbenor.jtsdk;

import com.unity3d.player.UnityPlayer;

/** Hands results to the game's objects in Unity. */
public class AS2U3DUtil {
	private static final String LOGIN_OBJECT = "WXLogin";
	private static final String PAY_OBJECT = "WXPay";

	public static void SendToU3DLogin(String method, String msg) {
		UnityPlayer.UnitySendMessage(LOGIN_OBJECT, method, msg);
	}

	public static void SendToU3DPay(String method, String msg) {
		UnityPlayer.UnitySendMessage(PAY_OBJECT, method, msg);
	}
}
