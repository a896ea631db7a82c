/*
 * Adds a banner ad to the settings screen inherited from SettingsActivity, loaded only outside
 * debug mode. The banner's pause, resume and destroy calls follow the activity lifecycle. Each
 * call is skipped when no banner was loaded.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.williems.linformatique.R;

import app.home.SettingsActivity;
import app.quiz.AdsHelper;
import app.quiz.QuizApplication;

public class userSettingsActivity extends SettingsActivity {


    private AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!QuizApplication.isDebugMode()){
            // super.onCreate runs first so the layout holding the bannerView is already set when
            // it is looked up.
            bannerAd = AdsHelper.loadAd((AdView) findViewById(R.id.bannerView));
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume, so it is active
        // only between those two points.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
