package com.renbenor.seal.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the activities as WeChat does, with its answer in the intent's extras. */
@RunWith(RobolectricTestRunner.class)
public class WXActivitiesTest {

	private static Intent wx(int type, int errCode) {
		return new Intent().putExtra("type", type).putExtra("errCode", errCode);
	}

	private static <T extends Activity> ActivityController<T> start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).create();
	}

	private static List<ShadowLog.LogItem> game() {
		return ShadowLog.getLogsForTag("Unity");
	}

	private static String lastToGame() {
		return game().get(game().size() - 1).msg;
	}

	@Test
	public void loginResultReachesTheGame() {
		Intent intent = wx(1, 0).putExtra("code", "c1").putExtra("state", "s1")
				.putExtra("lang", "zh_CN").putExtra("country", "CN");
		Activity activity = start(WXEntryActivity.class, intent).get();
		assertEquals("WXLogin.LoginSuccessCallBack: "
				+ "{\"errCode\":0,\"code\":\"c1\",\"state\":\"s1\",\"lang\":\"zh_CN\",\"country\":\"CN\"}", lastToGame());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payResultReachesTheGameAsSuccessCancelOrFailure() {
		ActivityController<WXPayEntryActivity> pay = start(WXPayEntryActivity.class, wx(5, 0));
		assertEquals("WXPay.PaySuccessCallBack: ", lastToGame());
		pay.newIntent(wx(5, -2));
		assertEquals("WXPay.PayCancelCallBack: ", lastToGame());
		pay.newIntent(wx(5, -1));
		assertEquals("WXPay.PayFailedCallBack: ", lastToGame());
		pay.newIntent(wx(1, 0));
		assertEquals(3, game().size());
		assertTrue(pay.get().isFinishing());
	}

	@Test
	public void requestIsAnswered() {
		assertTrue(start(WXEntryActivity.class, wx(3, 0)).get().isFinishing());
	}

	private static String toast(Intent intent) {
		start(WXEntryActivity.class, intent.putExtra("openId", "o1"));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void commandResultsShowAsToasts() {
		assertEquals("openid=o1\ntemplate_id=T9\nscene=1000\naction=confirm\nreserved=r1", toast(wx(18, 0)
				.putExtra("templateId", "T9").putExtra("scene", 1000).putExtra("action", "confirm").putExtra("reserved", "r1")));
		assertEquals("openid=o1\nextMsg=m1\nerrStr=e1",
				toast(wx(19, 0).putExtra("extMsg", "m1").putExtra("errStr", "e1")));
		assertEquals("businessType=2\nresultInfo=ri\nret=0",
				toast(wx(25, 0).putExtra("businessType", 2).putExtra("resultInfo", "ri")));
		assertEquals("openid=o1\nextMsg=m1\nerrStr=e1\nbusinessType=b1",
				toast(wx(26, 0).putExtra("extMsg", "m1").putExtra("errStr", "e1").putExtra("businessType", "b1")));
	}
}
