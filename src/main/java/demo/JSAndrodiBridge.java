/*
 * Static facade that forwards login, share, ad and reporting calls to wxApplication,
 * csjApplication and TheApplication. It also builds JSBridge.ts call strings that ConchJNI runs.
 * InitWXAPI has to run before the reporting calls, because TheApplication reads mMainActivity for
 * its context.
 */
package demo;

import android.app.Activity;

import layaair.game.browser.ConchJNI;

public class JSAndrodiBridge {
    public static Activity mMainActivity;

    public static void InitWXAPI() {
        // Falls back to the activity that MainActivity.onCreate stored in JSBridge, then starts
        // WeChat, app logging and the ad SDK in that order.
        if(mMainActivity==null)
            mMainActivity=JSBridge.mMainActivity;
        wxApplication.InitWXAPI();
        TheApplication.InitApplication();
        //初始化穿山甲的广告
        csjApplication.Init();
    }

    public static  void  LoginWX()//微信登陆
    {
        wxApplication.LoginWX();
    }
    public static void onShare()//分享
    {
        wxApplication.onShare();
        // Sharing also closes the feed ad.
        onCloseXinXiLiuAdd();
    }



    public static void ReportData(String name,String value)//数据上报
    {
        TheApplication.ReportData(name,value);
    }
    //穿山甲平台
    public static void onLoginAdd()
    {
        // Relies on MainActivity having created mSplashDialog; the splash is hidden before the ad
        // starts.
        MainActivity.mSplashDialog.dismiss();
        csjApplication.StarAdd();
    }

    //底部banner广告
    public static void BannerAdd()
    {
        csjApplication.LoadBanner();
    }

    public static void RedioItemAdd(String adId,String adTypeName)
    {
        csjApplication.onLoadRedioAdd(adId,adTypeName);
    }
    public static void onXinxiliuAdd()
    {
        csjApplication.LoadFeedAd();
    }

    public static void onCloseXinXiLiuAdd()
    {
        csjApplication.onCloseXinXiLiuAdd();
    }



    public static  void  JavaCallJS(String strFunName) //JAVA调用JS函数（无参数）
    {
        ConchJNI.RunJS("Laya.ClassUtils.getRegClass('JSBridge.ts')."+strFunName+"()");
    }
    public static  void  JavaCallJSValue(String strFunName,String strValue) //JAVA调用JS函数,带字符串类型参数
    {
        // strValue is pasted in unquoted, so it must already be a JS expression; for example,
        // ("Foo", "'a'") runs JSBridge.ts Foo('a').
        ConchJNI.RunJS("Laya.ClassUtils.getRegClass('JSBridge.ts')."+strFunName+"("+strValue+")" );
    }

}
