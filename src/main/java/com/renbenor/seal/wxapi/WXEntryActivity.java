/*
 * Receives callbacks from the WeChat Open SDK. onCreate and onNewIntent hand the current intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this instance. onResp sends
 * authorization results as JSON through sendLoginResult to AS2U3DUtil, and shows a toast for
 * subscribe-message, mini-program and business-view responses. Both callbacks end by closing the
 * activity. The api field is set in onCreate and is needed by onNewIntent afterwards.
 */
package com.renbenor.seal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.renbenor.jtsdk.AS2U3DUtil;
import com.renbenor.jtsdk.Constants;
import com.renbenor.jtsdk.JTUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static String TAG = "MicroMsg.WXEntryActivity";
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JTUtil.Debug(TAG,"微信入口类 onCreate");
		// The third argument is the SDK's signature-check flag, passed here as false.
		api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
		TokenHandler tokenHandler = new TokenHandler(this);
		// Exceptions thrown while handling the launch intent are caught and printed, so a bad
		// intent does not crash the activity.
		try {
			Intent intent = this.getIntent();
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		JTUtil.Debug(TAG," onNewIntent");
		// Replacing the stored intent makes later getIntent calls return this newer intent instead
		// of the one that first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Handles only messages whose what is 1, reading a JSON string stored under "result" in the
	 * message's data bundle. Other message codes are ignored.
	 */
	private static class TokenHandler extends Handler {
		public TokenHandler(WXEntryActivity activity) {
			@SuppressWarnings("unused")
			WeakReference<WXEntryActivity> mActivity = new WeakReference<WXEntryActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Bundle bundle = msg.getData();
				try {
					JTUtil.Debug(TAG,"事件监听  GET_TOKEN");
					// getString throws JSONException if any of the four keys is missing, so a
					// partial token result is logged rather than read.
					JSONObject obj = new JSONObject(bundle.getString("result"));
					String openId = obj.getString("openid");
					String access_token = obj.getString("access_token");
					String refresh_token = obj.getString("refresh_token");
					String scope = obj.getString("scope");
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage());
				}
				break;
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			JTUtil.Debug(TAG,"goToGetMsg");
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			JTUtil.Debug(TAG,"goToShowMsg");
			break;
		}
		// Finishes for every request type, including types that match no case above.
		finish();
		JTUtil.Debug(TAG,"回调 onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		JTUtil.Debug(TAG,"微信回调 onResp-- ");
		// Every branch only logs and calls sendLoginResult, so the error code changes just the log
		// text. Whether anything is forwarded depends on the response type, checked inside
		// sendLoginResult.
		switch (resp.errCode) {	
			case BaseResp.ErrCode.ERR_AUTH_DENIED://发送被拒绝
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_AUTH_Deny");
				sendLoginResult(resp);
			}
				break;
				
			case BaseResp.ErrCode.ERR_USER_CANCEL: //发送取消
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_USER_Cancel");
				sendLoginResult(resp);
			}
				break;
				
			case BaseResp.ErrCode.ERR_OK://发送成功
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_Success");
				sendLoginResult(resp);
			}
				break;
				
			case BaseResp.ErrCode.ERR_UNSUPPORT:
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_Unsupported");
				sendLoginResult(resp);
			}
				break;
				
			default:
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- errcode_unknown");
				sendLoginResult(resp);
			}
				break;
		}
		// These type checks run after the errCode switch and independently of it. Each cast
		// matches the type tested on the line before it.
		if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_SUBSCRIBE_MESSAGE");
			SubscribeMessage.Resp subscribeMessageResp = (SubscribeMessage.Resp) resp;
			String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
					subscribeMessageResp.openId, subscribeMessageResp.templateID, subscribeMessageResp.scene,
					subscribeMessageResp.action, subscribeMessageResp.reserved);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}

		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_LAUNCH_WX_MINIPROGRAM");
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId,
					launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_OPEN_BUSINESS_VIEW");
			WXOpenBusinessView.Resp businessViewResp = (WXOpenBusinessView.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
					businessViewResp.openId, businessViewResp.extMsg, businessViewResp.errStr,
					businessViewResp.businessType);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_OPEN_BUSINESS_WEBVIEW");
			WXOpenBusinessWebview.Resp businessWebviewResp = (WXOpenBusinessWebview.Resp) resp;
			// businessType and errCode are formatted with %d because they are integers, unlike the
			// string fields in the other toasts.
			String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
					businessWebviewResp.businessType, businessWebviewResp.resultInfo, businessWebviewResp.errCode);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		// Closes the activity after every response so that it does not remain on screen.
		finish();
	}

	/**
	 * Forwards only SendAuth responses. It always uses the name "LoginSuccessCallBack", even when
	 * errCode is ERR_AUTH_DENIED or ERR_USER_CANCEL, so the receiver must check errCode in the
	 * JSON. With Android's JSONObject, putting a null value removes the key, so a response without
	 * a code sends no "code" field.
	 */
	private void sendLoginResult(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			JSONObject obj = new JSONObject();
			try {
				obj.put("errCode", sendResp.errCode);
				obj.put("code", sendResp.code);
				obj.put("state", sendResp.state);
				obj.put("lang", sendResp.lang);
				obj.put("country", sendResp.country);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JTUtil.Debug(TAG,"获得code & json：" + obj.toString());
			AS2U3DUtil.SendToU3DLogin("LoginSuccessCallBack", obj.toString());
		}
	}
}
