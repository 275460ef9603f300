/*
 * Wraps AppLog reporting. InitApplication configures and starts the SDK using
 * JSAndrodiBridge.mMainActivity as its context, so that field must be set first. It sends a
 * register event only once, and ReportData then sends named events.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class TheApplication //数据上报
{

    public static void InitApplication(){
        /**
         * appID: 应用的appID
         * channel: 应用的渠道
         * */
        InitConfig config = new InitConfig("YOUR_APP_ID", "your_channel");

            // 设置 DAU 上报方式
            config.setUriConfig(0);
            // 开启 Log，便于 Debug
            AppLog.setEnableLog(true);
            config.setEnablePlay(true);
            AppLog.init(JSAndrodiBridge.mMainActivity, config);

        SharedPreferences prefs = JSAndrodiBridge.mMainActivity.getSharedPreferences("applog", Context.MODE_PRIVATE);
        // The "registered" flag in the private "applog" preferences limits the register event to
        // once until app data is cleared.
        if (!prefs.getBoolean("registered", false)) {
            GameReportHelper.onEventRegister("wechat", true);//用户注册事件上报
            prefs.edit().putBoolean("registered", true).apply();
        }
    }

    public static void ReportData(String key,String value)
    {


        JSONObject data = new JSONObject();
        try {
            // Every value goes under the single key "version_test"; for example,
            // ReportData("level","3") sends event "level" with {"version_test":"3"}.
            data.put("version_test", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(key, data);

    }
}
