/*
 * Reads night mode and the chosen UI colour from the default preferences, under keys taken from
 * string resources. It resolves colour resources by name, so each colour family can have one
 * variant per UI colour with a fallback. Colours, the status bar tint, checkable states and tinted
 * drawables all resolve against the application context.
 */
package app.quiz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.williems.linformatique.R;

/**
 * Night mode and the UI colour chosen in the settings.
 */
public class ThemeUtils {

    private static String getPref(int keyRes) {
        SharedPreferences prefs = QuizUtils.getPrefs();
        // Null when the preference was never set.
        return prefs.getString(QuizUtils.getAppResources().getString(keyRes), null);
    }

    public static boolean isNightMode() {
        return QuizUtils.getPrefs().getBoolean(QuizUtils.getAppResources().getString(R.string.pref_key_NightMode), false);
    }

    /**
     * The colour resource named after the chosen UI colour, e.g. MainThemeColor_red; the default
     * one when none is chosen.
     */
    private static int getColorRes(String family, int defaultRes) {
        String uiColor = getPref(R.string.pref_key_UiColor);
        if (uiColor == null) {
            return defaultRes;
        }
        int resId = QuizUtils.getAppResources().getIdentifier(family + "_" + uiColor, "color",
                QuizApplication.getAppContext().getPackageName());
        // getIdentifier returns 0 for an unknown name, so a chosen colour without a resource in
        // this family falls back to the default.
        return resId != 0 ? resId : defaultRes;
    }

    public static int getMainThemeColorRes() {
        return getColorRes("MainThemeColor", R.color.MainThemeColor);
    }

    public static int getMainThemeColor() {
        return ContextCompat.getColor(QuizApplication.getAppContext(), getMainThemeColorRes());
    }

    /**
     * The colour of links: white at night, the UI colour by day.
     */
    public static int getNightModeColor() {
        return isNightMode() ? ContextCompat.getColor(QuizApplication.getAppContext(), R.color.white) : getMainThemeColor();
    }

    public static void applyDefaultStatusBarColor(Activity activity) {
        // Uses the statusBarColour family variant for the chosen UI colour.
        activity.getWindow().setStatusBarColor(
                ContextCompat.getColor(activity, getColorRes("statusBarColour", R.color.statusBarColour)));
    }

    /**
     * Checked in the UI colour, unchecked in grey.
     */
    public static ColorStateList getCheckableColorStates() {
        // The empty state set matches every view, so it must come after the checked entry for
        // checked views to take the UI colour.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getMainThemeColor(), ContextCompat.getColor(QuizApplication.getAppContext(), R.color.grey)});
    }

    public static Drawable tintDrawable(int drawableRes, int colorRes) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(QuizApplication.getAppContext(), drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(QuizApplication.getAppContext(), colorRes));
        return drawable;
    }
}
