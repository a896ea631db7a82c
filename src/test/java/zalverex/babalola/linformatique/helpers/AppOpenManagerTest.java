/*
 * Checks that an app-open ad loaded when the app first comes to the foreground is shown when it
 * comes back, and that the open_ad_enabled remote config flag turns this off. foregroundTwice()
 * uses PremiumActivity only to move the process into and out of the foreground, and returns the
 * first activity the app started after the return, or null when none was started.
 */
package zalverex.babalola.linformatique.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zalverex.babalola.linformatique.PremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * The application whose started activities are recorded and read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a screen, leaves the app and comes back; returns the screen the app then opened. */
    private Intent foregroundTwice() {
        // The host creates the manifest's providers; this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<PremiumActivity> screen = Robolectric.buildActivity(PremiumActivity.class).setup();
        // Runs what was posted while the screen came up, before the started list is cleared, so
        // only starts made on return are seen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();
        // ProcessLifecycleOwner reports going to the background only after a short delay; two
        // seconds covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Leaves again and lets the delayed stop run, so the process ends the helper in the
        // background.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    @Test
    public void anAdLoadedOnTheFirstStartIsShownWhenTheAppComesBack() {
        Intent shown = foregroundTwice();
        assertEquals("com.google.android.gms.ads.AdActivity", shown.getComponent().getClassName());
    }

    @Test
    public void noAdIsLoadedWhenRemoteConfigTurnsItOff() {
        // Set before foregroundTwice(), so the flag is already off at the first start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("open_ad_enabled", false));
        assertNull(foregroundTwice());
    }
}
