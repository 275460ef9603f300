/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the incoming intent to the shared
 * wxApplication.api, which calls back into onResp. A successful auth response stores the code and
 * passes it to the JS bridge's GetLoginCode. A cancel or denial passes a fixed placeholder string
 * instead, and every branch closes the activity.
 */
package com.elnonix.fengkuang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import demo.wxApplication;

import org.json.JSONObject;

import layaair.game.browser.ConchJNI;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			wxApplication.api.handleIntent(this.getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent keeps getIntent in step with the intent being handled when
		// the activity is reused.
		setIntent(intent);
		wxApplication.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// 登录成功
			if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH)
			{
				wxApplication.SetLoginCode(((SendAuth.Resp)resp).code);
				// JSONObject.quote wraps the code in quotes and escapes it, so it reaches the JS
				// call as a valid string literal.
				ConchJNI.RunJS("Laya.ClassUtils.getRegClass('JSBridge.ts').GetLoginCode("+JSONObject.quote(((SendAuth.Resp)resp).code)+")");
			}
			this.finish();
			break;

		// There is no break here, so cancel falls through and sends the same placeholder as
		// denial.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 用户取消登录
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			// 用户未授权
			ConchJNI.RunJS("Laya.ClassUtils.getRegClass('JSBridge.ts').GetLoginCode('ddd')");
			this.finish();
			break;

		default:
			this.finish();
			break;
		}
	}
}
