/*
 * Receives WeChat SDK callbacks: each intent, at creation or on redelivery, goes to the shared
 * PayHelper's WeChat API, which calls onResp on this activity. Pay responses are logged, passed to
 * PayHelper by error code, and then close the activity.
 */
package com.vellarex.pay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.PayHelper;

import logging.AppLogger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(PayHelper.getInstance() != null) {
			PayHelper.getInstance().getWxApi().handleIntent(getIntent(), this);
		}else {
			// Without a PayHelper nothing can take the result, so the activity closes at once.
			finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		if(PayHelper.getInstance() != null) {
			PayHelper.getInstance().getWxApi().handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		AppLogger.log("CloudPhonePay", String.format("WXPayEntryActivity onResp type:%s, errCode:%s, errStr:%s", resp.getType(), resp.errCode, resp.errStr));
		// Other response types are only logged and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PayHelper.getInstance() != null) {
			PayHelper.getInstance().onWxPayResult(resp.errCode);
			finish();
		}
	}
}
