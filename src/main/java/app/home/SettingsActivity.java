/*
 * Abstract preference screen that shows the settings XML under a white toolbar and watches
 * preference changes. Outside debug mode it enforces two limits: it warns about night mode, and it
 * reverts paid UI colors. Subclasses hook in through onPreCreate, which runs before the layout is
 * set, and onPreferencesLoaded, which runs after preferences load and the listener is registered.
 * The listener is added in onCreate and onResume and removed in onStop, so changes are heard only
 * while the screen is active.
 */
package app.home;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import androidx.appcompat.widget.Toolbar;

import com.williems.linformatique.R;

import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import java.util.Arrays;
import java.util.List;

import zalverex.babalola.linformatique.App;

/**
 * Base settings screen.
 * Provides overridable hooks for lifecycle events while keeping shared behavior in one place.
 */
public abstract class SettingsActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {



    Toolbar toolbar;
    /**
     * Counts night-mode changes for this activity instance; only the first one opens the premium
     * screen.
     */
    int nightModeNoticeCount = 0;
    /**
     * Entries of uiColorValues below this index are free; with 7, indices 0 to 6 stay and index 7
     * onward is reverted.
     */
    int freeColorCount = 7;

    public void onPreferencesLoaded() {

    }

    public void onPreCreate() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();

        setContentView(R.layout.settingactivitywrapper);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.title_activity_user_settings);
        toolbar.setTitleTextColor(Color.BLACK);

        App application = (App) getApplicationContext();

        // Only exactly API 19 gets the extra top padding.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
            // leave room for the status bar above the toolbar
            toolbar.setPadding(0, QuizApplication.getStatusBarHeight(), 0, 0);
        }

        toolbar.setBackgroundColor(Color.WHITE);

        ThemeUtils.applyDefaultStatusBarColor(this);

        addPreferencesFromResource(R.xml.settings);
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        QuizUtils.logScreenView("Parameters");
        QuizUtils.logScreenView("Settings");

        onPreferencesLoaded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after onStop removed the listener, so returning to the screen resumes
        // change handling.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        final String PREF_NIGHTMODE_KEY = getResources().getString(R.string.pref_key_NightMode);
        final String PREF_UI_COLOR_KEY = getResources().getString(R.string.pref_key_UiColor);

        if(key.equals(PREF_NIGHTMODE_KEY)) {
            if(!QuizApplication.isDebugMode()) {
                QuizUtils.showLongToast(getResources().getString(R.string.night_mode_disable_notice));

                // Post-increment compares the old value, so the first change sees 0 and opens the
                // premium screen; later changes only show the toast.
                if (nightModeNoticeCount++ == 0) {
                    QuizUtils.openPremiumScreen(this, false);
                }
            }
        }

        if(key.equals(PREF_UI_COLOR_KEY)) {
            if(!QuizApplication.isDebugMode()) {
                // A missing or unknown value gives indexOf of -1, which is below freeColorCount,
                // so nothing is reverted.
                String uiColorPref = getPreferenceScreen().getSharedPreferences().getString(PREF_UI_COLOR_KEY, null);
                List<String> uiColorOptions = Arrays.asList(this.getResources().getStringArray(R.array.uiColorValues));

                if (uiColorOptions.indexOf(uiColorPref) >= freeColorCount) {
                    //revert user color to default main theme color
                    QuizUtils.getPrefs().edit().remove(PREF_UI_COLOR_KEY).apply();

                    QuizUtils.showLongToast(getResources().getString(R.string.go_premium_to_use_this_color));
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop stops callbacks once the screen is no longer visible.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }
}
