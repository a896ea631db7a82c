package app.quiz;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's Application: keeps the application context for the static helpers.
 */
public class QuizApplication extends Application {
    /**
     * Set in onCreate. Every static getter dereferences it, so none may be called before that.
     */
    private static QuizApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initEarly so that subclasses can already use the static helpers there.
        instance = this;
        initEarly();
    }

    /**
     * Runs once when the application is created; subclasses start their services here.
     */
    public void initEarly() {
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static int getStatusBarHeight() {
        int resourceId = instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists, and the height is then 0.
        return resourceId > 0 ? instance.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True only in a debuggable build; the manifest as shipped is not debuggable.
     */
    public static boolean isDebugMode() {
        return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
