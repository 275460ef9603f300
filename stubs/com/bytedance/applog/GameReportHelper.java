// Stand-in for ByteDance AppLog (reporting client): each call is one AppLog event.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.Map;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.onEventV3("register", new JSONObject(Map.of("method", method, "is_success", isSuccess)));
    }
}
