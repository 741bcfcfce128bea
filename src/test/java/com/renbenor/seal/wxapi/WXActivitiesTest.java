/*
 * Runs the WeChat callback activities under Robolectric and checks how they react to WeChat's
 * answers. wx builds an intent shaped like WeChat's reply, and start creates the activity with it.
 * The tests then read back what reached the game through the "Unity" log tag, check the latest
 * toast text, and check that the activity is finishing.
 */
package com.renbenor.seal.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbenor.jtsdk.Constants;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
	/**
	 * Sent as the sender's package and also fed into the checksum.
	 */
	private static final String WX = "com.tencent.mm";
	/**
	 * Sent as the SDK version and also fed into the checksum.
	 */
	private static final int SDK_VERSION = 638067200;

	/** WeChat's intent: the answer's bundle, with the open SDK's token and its checksum, b.a. */
	private static Intent wx(Bundle answer) {
		String content = "weixin://sendresp?appid=" + Constants.APP_ID;
		// The answer's extras go in first, so the SDK keys added after them win on any clash; the
		// checksum is computed over the same content, version and package that are sent.
		return new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
				.putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", SDK_VERSION)
				.putExtra("_mmessage_appPackage", WX).putExtra("_mmessage_checksum", b.a(content, SDK_VERSION, WX));
	}

	/**
	 * Sets the error code on the response itself before serializing it, so the caller's object is
	 * changed too.
	 */
	private static Intent wx(BaseResp resp, int errCode) {
		Bundle answer = new Bundle();
		resp.errCode = errCode;
		resp.toBundle(answer);
		return wx(answer);
	}

	/**
	 * Only create() runs; later answers reach the same activity through the controller's
	 * newIntent.
	 */
	private static <T extends Activity> ActivityController<T> start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).create();
	}

	/**
	 * Every message to the game is logged under this tag, in the order it was sent.
	 */
	private static List<ShadowLog.LogItem> game() {
		return ShadowLog.getLogsForTag("Unity");
	}

	private static String lastToGame() {
		// Throws if nothing has been sent yet, because the index would be -1.
		return game().get(game().size() - 1).msg;
	}

	@Test
	public void loginResultReachesTheGame() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c1";
		resp.state = "s1";
		resp.lang = "zh_CN";
		resp.country = "CN";
		Activity activity = start(WXEntryActivity.class, wx(resp, 0)).get();
		// The expected form is object.method: payload, with errCode first in the JSON and then the
		// fields set above.
		assertEquals("WXLogin.LoginSuccessCallBack: "
				+ "{\"errCode\":0,\"code\":\"c1\",\"state\":\"s1\",\"lang\":\"zh_CN\",\"country\":\"CN\"}", lastToGame());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payResultReachesTheGameAsSuccessCancelOrFailure() {
		// Error codes 0, -2 and -1 are expected to give the success, cancel and failure callbacks,
		// each with an empty message.
		ActivityController<WXPayEntryActivity> pay = start(WXPayEntryActivity.class, wx(new PayResp(), 0));
		assertEquals("WXPay.PaySuccessCallBack: ", lastToGame());
		pay.newIntent(wx(new PayResp(), -2));
		assertEquals("WXPay.PayCancelCallBack: ", lastToGame());
		pay.newIntent(wx(new PayResp(), -1));
		assertEquals("WXPay.PayFailedCallBack: ", lastToGame());
		// A login response sent to the pay activity must add nothing, so the count stays at those
		// three.
		pay.newIntent(wx(new SendAuth.Resp(), 0));
		assertEquals(3, game().size());
		assertTrue(pay.get().isFinishing());
	}

	@Test
	public void requestIsAnswered() {
		Bundle request = new Bundle();
		// A request rather than a response: the only expectation is that the activity finishes.
		new GetMessageFromWX.Req().toBundle(request);
		assertTrue(start(WXEntryActivity.class, wx(request)).get().isFinishing());
	}

	private static String toast(BaseResp resp) {
		// Fills fields shared by all responses, starts the activity with errCode 0 and returns the
		// newest toast.
		resp.openId = "o1";
		resp.errStr = "e1";
		start(WXEntryActivity.class, wx(resp, 0));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void commandResultsShowAsToasts() {
		// WeChat hands a subscribe-message result over as a message to show, its answer in the message's query
		ShowMessageFromWX.Req subscribe = new ShowMessageFromWX.Req();
		subscribe.message = new WXMediaMessage();
		// The toast is expected to show each parameter after wx_internal_resptype on its own line,
		// in query order.
		subscribe.message.messageExt = "weixin://subscribe?wx_internal_resptype=subscribemessage"
				+ "&openid=o1&template_id=T9&scene=1000&action=confirm&reserved=r1";
		Bundle request = new Bundle();
		subscribe.toBundle(request);
		start(WXEntryActivity.class, wx(request));
		assertEquals("openid=o1\ntemplate_id=T9\nscene=1000\naction=confirm\nreserved=r1", ShadowToast.getTextOfLatestToast());
		WXLaunchMiniProgram.Resp miniProgram = new WXLaunchMiniProgram.Resp();
		miniProgram.extMsg = "m1";
		assertEquals("openid=o1\nextMsg=m1\nerrStr=e1", toast(miniProgram));
		WXOpenBusinessWebview.Resp webview = new WXOpenBusinessWebview.Resp();
		webview.businessType = 2;
		webview.resultInfo = "ri";
		// ret=0 is the errCode set by toast(); openid and errStr are not expected here.
		assertEquals("businessType=2\nresultInfo=ri\nret=0", toast(webview));
		WXOpenBusinessView.Resp view = new WXOpenBusinessView.Resp();
		view.extMsg = "m1";
		view.businessType = "b1";
		// Expected to match the mini-program toast, with businessType added.
		assertEquals("openid=o1\nextMsg=m1\nerrStr=e1\nbusinessType=b1", toast(view));
	}
}
