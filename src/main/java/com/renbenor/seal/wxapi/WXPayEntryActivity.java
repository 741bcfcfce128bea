/*
 * Receives payment results: onCreate and onNewIntent pass the intent to IWXAPI.handleIntent, which
 * calls onResp. For pay responses, onResp maps the error code to one of three callback names and
 * sends it through AS2U3DUtil.SendToU3DPay with an empty payload, then closes the activity.
 */
package com.renbenor.seal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbenor.jtsdk.AS2U3DUtil;
import com.renbenor.jtsdk.Constants;
import com.renbenor.jtsdk.JTUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity"," toPay回调 -- onCreate ");
		api = WXAPIFactory.createWXAPI(this,Constants.APP_ID);
		api.handleIntent(getIntent(), this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 --  onNewIntent ");
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	/**
	 * Requests are ignored, and unlike onResp this does not finish the activity.
	 */
	@Override
	public void onReq(BaseReq req) {
	}
	@Override
	public void onResp(BaseResp resp) {
		JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 --onResp errCode = " + resp.errCode);
		// Responses that are not payments skip the switch and only reach finish. Since the payload
		// is always an empty string, the receiver can tell outcomes apart only by callback name.
		// Denied, unsupported and unknown codes all map to PayFailedCallBack.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED://发送被拒绝 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_AUTH_Deny");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL://发送取消 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_USER_Cancel");
				AS2U3DUtil.SendToU3DPay("PayCancelCallBack", "");
				break;
			case BaseResp.ErrCode.ERR_OK://发送成功 
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_Success");
				AS2U3DUtil.SendToU3DPay("PaySuccessCallBack", "");
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- ERR_Unsupported");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			default:
				JTUtil.Debug("MicroMsg.SDKSample.WXPayEntryActivity", "toPay回调 onResp-- errcode_unknown");
				AS2U3DUtil.SendToU3DPay("PayFailedCallBack", "");
				break;
			}
		}
		// Runs for every response type, so the activity closes once the result has been handled.
		finish();
	}
}
