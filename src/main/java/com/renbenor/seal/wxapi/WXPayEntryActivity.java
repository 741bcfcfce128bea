package com.renbenor.seal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbenor.jtsdk.AS2U3DUtil;
import com.renbenor.jtsdk.Constants;
import com.renbenor.jtsdk.JTUtil;

import i0.a_2;

import m0.b_2;
import m0.c_2;
import m0.e_2;

public class WXPayEntryActivity extends Activity implements c_2 {
	private b_2 api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity"," toPay回调 -- onCreate ");
		api = e_2.a(this,Constants.APP_ID);
		api.e(getIntent(), this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 --  onNewIntent ");
		setIntent(intent);
		api.e(intent, this);
	}
	@Override
	public void b(a_2 req) {
	}
	@Override
	public void a(i0.b_2 resp) {
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 --onResp errCode = " + resp.a);
		// type 5: pay response
		if (resp.getType() == 5) {
			switch (resp.a) {
			case -4://发送被拒绝 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_AUTH_Deny");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			case -2://发送取消 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_USER_Cancel");
				AS2U3DUtil.SendToU3DPay("PayCancelCallBack", "");
				break;
			case 0://发送成功 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_Success");
				AS2U3DUtil.SendToU3DPay("PaySuccessCallBack", "");
				break;
			case -5:
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_Unsupported");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			default:
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- errcode_unknown");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			}
		}
		finish();
	}
}
