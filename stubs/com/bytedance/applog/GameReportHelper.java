// Stand-in for ByteDance AppLog (reporting client): each call is one AppLog event.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.Map;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.onEventV3("register", new JSONObject(Map.of("method", method, "is_success", isSuccess)));
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.onEventV3("purchase", new JSONObject(Map.of("content_type", type, "content_name", name,
                "content_id", id, "content_num", num, "payment_channel", channel, "currency", currency,
                "is_success", isSuccess, "currency_amount", amount)));
    }
}
