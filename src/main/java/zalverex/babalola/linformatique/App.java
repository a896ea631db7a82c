/*
 * Initializes the mobile ads SDK with an empty completion callback, and creates an AppOpenManager
 * after the base early setup. The manager is not kept in a field.
 */
package zalverex.babalola.linformatique;

import com.google.android.gms.ads.MobileAds;

import app.quiz.QuizApplication;

import com.google.android.gms.ads.initialization.InitializationStatus;

import zalverex.babalola.linformatique.helpers.AppOpenManager;

public class App extends QuizApplication {

    @Override
    public void initEarly() {
        super.initEarly();
        MobileAds.initialize(this, App::onInitialized);
        new AppOpenManager(this);
    }

    private static void onInitialized(InitializationStatus result) {

    }

}
