// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad. A load always succeeds, 200 ms
// later on the main looper; show starts the SDK's ad screen, then reports it shown and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.onAdLoaded(new AppOpenAd()), 200);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            // Without an activity to show in, the ad fails to show.
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in", "stand-in"));
            }
            return;
        }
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
