// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad. A load always succeeds,
// 200 ms later on the main looper; show starts the SDK's ad screen, then reports it shown and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.onAdLoaded(new InterstitialAd()), 200);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
        FullScreenContentCallback callback = this.callback;
        if (callback != null) {
            // The ad counts as closed as soon as it has been shown.
            Handler main = new Handler(Looper.getMainLooper());
            main.post(callback::onAdShowedFullScreenContent);
            main.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
