package com.renbenor.jtsdk;

public class Constants {
	// the app's WeChat AppID: set it to the one WeChat gave this app
	public static final String APP_ID = "wx0000000000000000";
}
