// Stand-in for the Pangle (CSJ) ad SDK.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the code id.
 */
public class AdSlot {
    String mCodeId;

    public static class Builder {
        private AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
