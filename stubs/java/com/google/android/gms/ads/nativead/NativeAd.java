// Stand-in for the Google Mobile Ads SDK (not served): a loaded native ad; it holds nothing.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public void destroy() {
    }
}
