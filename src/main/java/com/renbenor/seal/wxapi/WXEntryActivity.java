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

import j0.a0_2;
import j0.i0_2;
import j0.j_2;
import j0.k0_2;

import java.lang.ref.WeakReference;

import k0.d_2;

import m0.b_2;
import m0.c_2;
import m0.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements c_2 {

	private static String TAG = "MicroMsg.WXEntryActivity";
	private b_2 api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JTUtil.Debug(TAG,"微信入口类 onCreate");
		api = e_2.b(this, Constants.APP_ID, false);
		TokenHandler tokenHandler = new TokenHandler(this);
		try {
			Intent intent = this.getIntent();
			api.e(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		JTUtil.Debug(TAG," onNewIntent");
		setIntent(intent);
		api.e(intent, this);
	}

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
	public void b(i0.a_2 req) {
		switch (req.getType()) {
		case 3:
			JTUtil.Debug(TAG,"goToGetMsg");
			break;
		case 4:
			JTUtil.Debug(TAG,"goToShowMsg");
			break;
		}
		finish();
		JTUtil.Debug(TAG,"回调 onReq");
	}

	@Override
	public void a(i0.b_2 resp) {
		JTUtil.Debug(TAG,"微信回调 onResp-- ");
		switch (resp.a) {	
			case -4://发送被拒绝
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_AUTH_Deny");
				sendLoginResult(resp);
			}
				break;
				
			case -2: //发送取消
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_USER_Cancel");
				sendLoginResult(resp);
			}
				break;
				
			case 0://发送成功
			{
				JTUtil.Debug(TAG,"微信回调 onResp-- ERR_Success");
				sendLoginResult(resp);
			}
				break;
				
			case -5:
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
		if (resp.getType() == 18) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_SUBSCRIBE_MESSAGE");
			j_2 launchMiniProgramResp = (j_2) resp;
			String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
					launchMiniProgramResp.c, launchMiniProgramResp.d, launchMiniProgramResp.e,
					launchMiniProgramResp.f, launchMiniProgramResp.g);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}

		if (resp.getType() == 19) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_LAUNCH_WX_MINIPROGRAM");
			a0_2 launchMiniProgramResp = (a0_2) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.c,
					launchMiniProgramResp.d, launchMiniProgramResp.b);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == 26) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_OPEN_BUSINESS_VIEW");
			i0_2 launchMiniProgramResp = (i0_2) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
					launchMiniProgramResp.c, launchMiniProgramResp.d, launchMiniProgramResp.b,
					launchMiniProgramResp.e);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == 25) {
			JTUtil.Debug(TAG,"微信回调 onResp-- COMMAND_OPEN_BUSINESS_WEBVIEW");
			k0_2 launchMiniProgramResp = (k0_2) resp;
			String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
					launchMiniProgramResp.e, launchMiniProgramResp.d, launchMiniProgramResp.a);

			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		finish();
	}

	private void sendLoginResult(i0.b_2 resp) {
		// type 1: auth (login) response
		if (resp.getType() == 1) {
			d_2 sendResp = (d_2) resp;
			JSONObject obj = new JSONObject();
			try {
				obj.put("errCode", sendResp.a);
				obj.put("code", sendResp.d);
				obj.put("state", sendResp.e);
				obj.put("lang", sendResp.f);
				obj.put("country", sendResp.g);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JTUtil.Debug(TAG,"获得code & json：" + obj.toString());
			AS2U3DUtil.SendToU3DLogin("LoginSuccessCallBack", obj.toString());
		}
	}
}
