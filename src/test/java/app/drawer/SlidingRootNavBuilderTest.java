/*
 * Runs SlidingRootNavBuilder inside a live activity. Injecting a menu view puts the navigation
 * layout at the root of the activity's content, with the original content inside it. Opening the
 * menu then scales, shifts and raises that content. The first test also closes the menu through
 * the toolbar's toggle and runs the main looper so the close animation completes. The second test
 * adds a vertical content translation and checks it.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingRootNavBuilderTest {
    @Test
    public void theMenuOpensAndClosesWithTheContentTransformed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        Toolbar toolbar = new Toolbar(activity);
        content.addView(toolbar);
        activity.setContentView(content);
        activity.setSupportActionBar(toolbar);

        MenuController menu = new SlidingRootNavBuilder(activity)
                .withMenuView(new TextView(activity))
                .withToolbar(toolbar)
                .inject();
        ViewGroup root = (ViewGroup) menu;
        // The builder wraps the activity's content. Its layout becomes child 0 of
        // android.R.id.content, and the old content view sits at index 2 inside that layout.
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(content, root.getChildAt(2));

        // Opening without animation applies the end state at once, so the transforms can be read
        // straight away.
        menu.openMenu(false);
        assertTrue(menu.isMenuOpened());
        assertEquals(0.65f, content.getScaleX(), 0.001f);
        float density = activity.getResources().getDisplayMetrics().density;
        // Expected offsets are dp values converted by density and rounded. For example, 180 dp at
        // density 2 gives 360 px, and 8 dp gives 16 px.
        assertEquals(Math.round(180 * density), content.getTranslationX(), 0.5f);
        assertEquals(Math.round(8 * density), content.getElevation(), 0.5f);

        // The toolbar's toggle closes it again, animated.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The toggle closes the menu with animation, so one second of looper time runs before the
        // closed state and the reset scale and translation are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(menu.isMenuOpened());
        assertEquals(1f, content.getScaleX(), 0.001f);
        assertEquals(0f, content.getTranslationX(), 0.001f);
    }

    @Test
    public void anAddedContentTranslationShiftsTheOpenContentDown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        activity.setContentView(content);

        MenuController menu = new SlidingRootNavBuilder(activity)
                .withMenuView(new TextView(activity))
                .addContentTranslation(40)
                .inject();
        menu.openMenu(false);
        assertEquals(40f, content.getTranslationY(), 0.001f);
        // With only a content translation added, the open content is shifted by exactly 40 and
        // gets no elevation.
        assertEquals(0f, content.getElevation(), 0.001f);
    }
}
