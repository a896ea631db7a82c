// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad. A load always succeeds, 200 ms
// later on the main looper; show starts the SDK's ad screen, reports it shown, grants 10 XP, then reports
// it dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /**
     * Every reward here is 10 XP, whichever ad unit was loaded; in the Mobile Ads SDK the amount
     * and type come from the ad unit's settings.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 10;
        }

        @Override
        public String getType() {
            return "XP";
        }
    };

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.onAdLoaded(new RewardedAd()), 200);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        activity.startActivity(new Intent(activity, AdActivity.class));
        FullScreenContentCallback callback = this.callback;
        // The ad is watched to the end and counts as closed as soon as it has been shown.
        Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) {
            main.post(callback::onAdShowedFullScreenContent);
        }
        if (rewardListener != null) {
            main.post(() -> rewardListener.onUserEarnedReward(REWARD));
        }
        if (callback != null) {
            main.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
