/*
 * Shows an app-open ad when the app process comes to the foreground. The constructor registers for
 * per-activity callbacks, which keep currentActivity pointing at the last started or resumed
 * activity. It also registers for the process ON_START event, which calls showAdIfAvailable. That
 * method shows a cached ad on currentActivity, or starts loadAd when none is ready. loadAd does
 * nothing when the remote flag is off or a fresh ad is already cached. A cached ad counts as
 * available for four hours after loading, and dismissing it clears it and loads the next one.
 */
package zalverex.babalola.linformatique.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.quiz.AdsHelper;

import java.util.Date;

import zalverex.babalola.linformatique.App;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set when an ad appears on screen and cleared on dismissal, so a second ON_START during
     * display does not show another ad.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App application;
    private Activity currentActivity;
    /**
     * Milliseconds since the epoch of the last successful load; at 0, any elapsed-time check
     * against it is false.
     */
    private long loadTime = 0;

    private RemoteConfigHelper remoteConfigHelper;

    public AppOpenManager(App application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        remoteConfigHelper = new RemoteConfigHelper(this.application);
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadedWithin(long numHours) {
        // For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is below the 14,400,000
        // ms limit for 4 hours, so the method returns true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAd() {
        boolean openAdEnabled = remoteConfigHelper.isOpenAdEnabled();
        Log.d("RemoteConfig OAdEnabled", Boolean.toString(openAdEnabled));
        // When the remote flag is off, no ad is ever loaded, so showAdIfAvailable never finds one
        // to show.
        if(!openAdEnabled) return;

        // Prevents a fresh cached ad from being replaced by a new request.
        if (isAdAvailable()) return;

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback(){
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Stamping the load time starts the four-hour window that isAdAvailable
                        // checks.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}


                };
        AdRequest request = AdsHelper.createAdRequest();
        AppOpenAd.load(
                this.application, "ca-app-pub-3940256099942544/3419835294",
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    public void showAdIfAvailable() {
        // If an ad is already on screen or none is fresh, nothing is shown; a load starts so the
        // next foreground visit may have one.
        if(isShowingAd || !isAdAvailable() ){
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else{
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad means the next ON_START needs a new load, which
                            // starts right away.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The ad is shown on whichever activity last started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ProcessLifecycleOwner sends ON_START when the first activity starts after the app was
        // fully in the background, not on each activity change.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
