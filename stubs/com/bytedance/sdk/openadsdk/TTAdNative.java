// Stand-in for the Pangle (CSJ) ad SDK: placeholder ads on the main thread; onError for an empty code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Every load result arrives later through a Handler post to the main looper, and the real SDK
 * fetches ads over the network instead.
 */
public class TTAdNative {
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * The timeout is ignored here.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(adView(0xFFEF6C00))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> listener.onNativeExpressAdLoad(List.of(new TTNativeExpressAd(adView(0xFF1565C0)))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> listener.onNativeExpressAdLoad(List.of(new TTNativeExpressAd(adView(0xFF6A1B9A)))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    private void load(AdSlot slot, ErrorListener listener, Runnable loaded) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(slot.mCodeId)) {
                listener.onError(40006, "code id is empty");
            } else {
                loaded.run();
            }
        });
    }

    private View adView(int color) {
        TextView view = new TextView(mContext);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setPadding(64, 32, 64, 32);
        return view;
    }
}
