/*
 * Wraps the WeChat Open SDK. InitWXAPI must run before LoginWX or onShare, because both send
 * through the shared api it creates and registers with APP_ID. LoginWX asks WeChat for an
 * authorisation code with scope snsapi_userinfo; the code comes back later through SetLoginCode
 * into mLoginCode. onShare sends SHARE_URL as a web page, titled with the app name, to a single
 * chat.
 */
package demo;

import com.elnonix.fengkuang.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class wxApplication //微信
{
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String SHARE_URL = "https://cdn.example/game/index.html";
    public static IWXAPI api;
    /**
     * Null until SetLoginCode runs, and afterwards holds only the last code received.
     */
    public static String mLoginCode;

    public static void InitWXAPI() {
        api = WXAPIFactory.createWXAPI(JSAndrodiBridge.mMainActivity, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public static void LoginWX() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "fengkuang_login";
        api.sendReq(req);
    }

    public static void onShare() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = SHARE_URL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = JSAndrodiBridge.mMainActivity.getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void SetLoginCode(String code) {
        mLoginCode = code;
    }
}
