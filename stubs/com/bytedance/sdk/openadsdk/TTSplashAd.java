// Stand-in for the Pangle (CSJ) ad SDK: times over 3 s after it shows.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdTimeOver();
    }

    private View mView;

    TTSplashAd(View view) {
        mView = view;
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mView.postDelayed(listener::onAdTimeOver, 3000);
    }
}
