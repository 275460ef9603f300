// Stand-in for ByteDance AppLog (reporting client): logs each event instead of uploading it.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static boolean sEnableLog;

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void onEventV3(String event, JSONObject params) {
        if (sEnableLog) {
            Log.i("AppLog", event + " " + params);
        }
    }
}
