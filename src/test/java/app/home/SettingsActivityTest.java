/*
 * Drives the settings screen's preferences and checks what they change: stored preferences, the
 * theme colour and toasts. One test sets a colour that is kept, then one that is refused with a
 * premium message. The refused colour removes the stored key and returns the theme to its default
 * colour. The other test switches night mode on and off. It expects a notice toast and a start of
 * the premium screen when switched on, and one more toast with no activity when switched off.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.ListPreference;
import android.preference.SwitchPreference;

import androidx.core.content.ContextCompat;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;
import zalverex.babalola.linformatique.PremiumActivity;
import zalverex.babalola.linformatique.userSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets a freshly built
     * settings activity.
     */
    private final userSettingsActivity settings = Robolectric.buildActivity(userSettingsActivity.class).setup().get();

    @Test
    public void aPremiumColourIsRevertedWithItsMessageAndAFreeOneKept() {
        ListPreference colour = (ListPreference) settings.findPreference(settings.getString(R.string.pref_key_UiColor));
        colour.setValue("red");
        // The chosen value is written to the app's preferences under the colour key, and the theme
        // colour follows it straight away.
        assertEquals("red", QuizUtils.getPrefs().getString(settings.getString(R.string.pref_key_UiColor), null));
        assertEquals(ContextCompat.getColor(settings, R.color.MainThemeColor_red), ThemeUtils.getMainThemeColor());

        colour.setValue("amber");
        // The refused colour does not fall back to the previous value "red". The key is removed
        // entirely, so the default theme colour applies.
        assertFalse(QuizUtils.getPrefs().contains(settings.getString(R.string.pref_key_UiColor)));
        assertEquals(settings.getString(R.string.go_premium_to_use_this_color), ShadowToast.getTextOfLatestToast());
        assertEquals(ContextCompat.getColor(settings, R.color.MainThemeColor), ThemeUtils.getMainThemeColor());
    }

    @Test
    public void nightModeShowsItsNoticeAndTheFirstTimeThePremiumScreen() {
        SwitchPreference nightMode = (SwitchPreference) settings.findPreference(settings.getString(R.string.pref_key_NightMode));
        nightMode.setChecked(true);
        assertEquals(settings.getString(R.string.night_mode_disable_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        nightMode.setChecked(false);
        // Switching off adds a second toast but no started activity, so the premium screen opened
        // only when the switch was turned on.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
