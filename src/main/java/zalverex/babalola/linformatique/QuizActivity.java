package zalverex.babalola.linformatique;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.home.QuizActivity2;
import app.quiz.AdsHelper;
import app.quiz.QuizApplication;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.williems.linformatique.R;

public class QuizActivity extends QuizActivity2 {

    private NativeAd nativeAd;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;


    private void onNativeAdLoaded(final NativeAd ad) {
        this.nativeAd = ad;
        Log.e("nativSum", "loaded");


    }

    private void loadInterstitialAd(){
        InterstitialAd.load(this, getResources().getString(R.string.learnycious_quizInters_UnitId), AdsHelper.createAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("Apprendre", loadAdError.getMessage());
                        // A failed load leaves the field null, which makes prepareResult skip the
                        // ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd2) {
                        interstitialAd = interstitialAd2;
                        // The full-screen callback must be attached before the ad is shown,
                        // otherwise the shown and dismissed events are missed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // A new interstitial starts loading after each dismissal, so the
                                // next result screen can have one ready.
                                loadInterstitialAd();
                            }
                        });
                        Log.i("Apprendre", "onAdLoaded");
                    }
                });
    }

    @Override
    public void prepareResult() {
        // The interstitial is shown only once it has finished loading; when it is still null the
        // result screen simply opens without an ad.
        if(!QuizApplication.isDebugMode() && interstitialAd !=null){
            interstitialAd.show(this);
        }
    }

    @Override
    public void loadSummaryNativeAd(){
        if(!QuizApplication.isDebugMode()){
            QuizActivity activity = this;
            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            AdLoader adLoader  =new AdLoader.Builder(this, getString(R.string.learnycious_quizSummaryNative_UnitId))
                    .forNativeAd(ad -> activity.onNativeAdLoaded(ad))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("nativSum", "error : " +adError.toString());
                        }
                    }).withNativeAdOptions(adOptions)
                    .build();
            adLoader.loadAd(AdsHelper.createAdRequest());
        }
    }

    @Override
    public void onQuizReady(){
        // Interstitial loading is postponed until the quiz is ready rather than started in
        // onCreate.
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!QuizApplication.isDebugMode()){
            bannerAd = AdsHelper.loadAd((AdView) findViewById(R.id.bannerView));
        }

    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // The banner is released before the superclass teardown; the field stays null in debug
            // mode, so these calls are skipped there.
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The banner resumes only after the superclass has resumed, the reverse of the order used
        // for pause.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void showSummaryNativeAd(View summaryView) {
        // If the native ad has not loaded yet, the summary container keeps its visibility
        // unchanged.
        if(!QuizApplication.isDebugMode() && nativeAd != null){
            LinearLayout containerAds = (LinearLayout) summaryView.findViewById(R.id.native_ads_summary_container);
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
            // The template is looked up on the activity, not on summaryView, so it must be part of
            // the activity's layout.
            TemplateView template = findViewById(R.id.native_ads_summary);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
            containerAds.setVisibility(View.VISIBLE);
        }
    }


}
