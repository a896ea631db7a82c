/*
 * A course screen that loads a banner ad only outside debug mode and forwards pause, resume and
 * destroy to it.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.williems.linformatique.R;

import app.home.CourseBaseActivity;
import app.quiz.AdsHelper;
import app.quiz.QuizApplication;

public class CourseActivity extends CourseBaseActivity {

    /**
     * Stays null in debug mode, which is why every lifecycle method checks it.
     */
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!QuizApplication.isDebugMode()) {
            bannerAd = AdsHelper.loadAd((AdView) findViewById(R.id.bannerView));
        }
    }

    @Override
    protected void onPause() {
        // Paused before the base pause and resumed after the base resume, so the ad is only active
        // while the activity is.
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

    @Override
    protected void onDestroy() {
        // Released before the base teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
