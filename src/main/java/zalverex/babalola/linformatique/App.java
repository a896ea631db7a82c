package zalverex.babalola.linformatique;

import mobileads.MobileAdsInit;

import app.quiz.QuizApplication;

import adstatus.AdLoadResult;

import zalverex.babalola.linformatique.helpers.AppOpenManager;

public class App extends QuizApplication {

    @Override
    public void initEarly() {
        super.initEarly();
        // The ad SDK is started early, and its load result is ignored.
        MobileAdsInit.initialize(this, App::onEvent);
        // The manager is constructed without keeping a reference here.
        new AppOpenManager(this);
    }

    private static void onEvent(AdLoadResult result) {

    }

}
