/*
 * Loads and places ads through the CSJ ad SDK (穿山甲). Init must run first, because it creates the
 * shared mTTAdNative that every load method uses, and it reads JSAndrodiBridge.mMainActivity. Each
 * load builds an AdSlot from a code id, and the SDK answers through a listener. Failures are only
 * logged under the tag csj. Loaded splash, banner and feed views are added to
 * MainActivity.gameContainer. A verified reward video calls back into JS through JSAndrodiBridge.
 * The current feed ad is kept in mFeedAd so that onCloseXinXiLiuAdd can remove and destroy it
 * later.
 */
package demo;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elnonix.fengkuang.R;

import org.json.JSONObject;

import java.util.List;

public class csjApplication //穿山甲广告
{
    /**
     * Null until Init runs, and every load method below dereferences it.
     */
    public static TTAdNative mTTAdNative;
    /**
     * Only the most recently loaded feed ad. Each feed load sets it, and onCloseXinXiLiuAdd clears
     * it back to null.
     */
    public static TTNativeExpressAd mFeedAd;

    /**
     * The name given to the SDK comes from the app_name string resource of the activity.
     */
    public static void Init() {
        TTAdSdk.init(JSAndrodiBridge.mMainActivity, new TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID")
                .appName(JSAndrodiBridge.mMainActivity.getString(R.string.app_name)).build());
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(JSAndrodiBridge.mMainActivity);
    }

    /**
     * Wraps a code id in an AdSlot and sets nothing else on the slot.
     */
    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    /**
     * Adds an ad view to the game container with a given size and one RelativeLayout rule. For
     * example, MATCH_PARENT by WRAP_CONTENT with ALIGN_PARENT_BOTTOM gives a full-width strip at
     * the bottom. Android lets views change only on the UI thread, so this depends on the SDK's
     * load callbacks arriving there.
     */
    private static void addAdView(View view, int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        MainActivity.gameContainer.addView(view, params);
    }

    public static void StarAdd() //开屏广告
    {
        mTTAdNative.loadSplashAd(slot("YOUR_SPLASH_CODE_ID"), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged. No ad is shown and nothing is reported to JS; the
                // same holds for every load below.
                Log.e("csj", message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                final View view = ad.getSplashView();
                // The splash view covers the whole container, above the game view already there.
                addAdView(view, MATCH_PARENT, MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT);
                // When the splash ad's listener fires, the same view is taken off the container
                // again, which reveals the game underneath.
                ad.setSplashInteractionListener(() -> MainActivity.gameContainer.removeView(view));
            }
        }, 3000);
    }

    public static void LoadBanner() //底部banner
    {
        mTTAdNative.loadBannerExpressAd(slot("YOUR_BANNER_CODE_ID"), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("csj", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is shown, as a full-width strip pinned to the
                // bottom of the container.
                addAdView(ads.get(0).getExpressAdView(), MATCH_PARENT, WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        });
    }

    /**
     * The caller chooses the code id. adTypeName is final so the inner listener can capture it and
     * send it back to JS.
     */
    public static void onLoadRedioAdd(String adId, final String adTypeName) //激励视频
    {
        mTTAdNative.loadRewardVideoAd(slot(adId), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("csj", message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before the video is shown, so it is in place when the
                // reward is reported.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // JS hears of the reward only when the SDK verifies it; an unverified
                        // reward sends nothing.
                        if (rewardVerify) {
                            // JSONObject.quote turns the name into a JSON string literal, so coin
                            // goes out as "coin" with the quotes included, ready to paste as a JS
                            // argument.
                            JSAndrodiBridge.JavaCallJSValue("RedioAddCallBack", JSONObject.quote(adTypeName));
                        }
                    }
                });
                ad.showRewardVideoAd(JSAndrodiBridge.mMainActivity);
            }
        });
    }

    public static void LoadFeedAd() //信息流
    {
        mTTAdNative.loadNativeExpressAd(slot("YOUR_FEED_CODE_ID"), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("csj", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Kept so that onCloseXinXiLiuAdd can find this ad's view later.
                mFeedAd = ads.get(0);
                // Sized to its content and centred over the game.
                addAdView(mFeedAd.getExpressAdView(), WRAP_CONTENT, WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
            }
        });
    }

    public static void onCloseXinXiLiuAdd() //关闭信息流
    {
        // Runs on the UI thread because it removes a view. When called from the UI thread itself,
        // runOnUiThread runs the code at once. The null check means that a close with no feed ad,
        // or a second close, does nothing.
        JSAndrodiBridge.mMainActivity.runOnUiThread(() -> {
            if (mFeedAd != null) {
                // The view is removed before destroy, while getExpressAdView still returns it.
                // mFeedAd is then cleared so a later close is a no-op.
                MainActivity.gameContainer.removeView(mFeedAd.getExpressAdView());
                mFeedAd.destroy();
                mFeedAd = null;
            }
        });
    }
}
