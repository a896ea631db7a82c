/*
 * Opens the course activity for course 1, chapter 1. It checks the chapter tabs, the lettered
 * paragraphs with their HTML text and link span, and the background loading of paragraph pictures,
 * including on a reused row. It also checks the XP that the back button awards for reading time.
 * Picture loading runs on a paused executor, so the test decides when background work happens.
 * Reading time comes from looper time moved by idleFor.
 */
package zalverex.babalola.linformatique;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.home.CourseBaseActivity;
import app.quiz.BoldLinkSpan;
import app.quiz.ChapterFragment;
import app.quiz.QuizUtils;

// CourseBaseActivity times the visit with System.currentTimeMillis(); instrumenting app.home lets
// the host's clock (which idleFor moves) answer that call, as it does for the framework.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.home")
public class CourseActivityTest {
    /**
     * Every test opens the same course: id 1, its title and chapter 1.
     */
    private final Intent courseOne = new Intent().putExtra(CourseBaseActivity.EXTRA_COURSE_ID, 1)
            .putExtra(CourseBaseActivity.EXTRA_COURSE_TITLE, "L'ordinateur")
            .putExtra(CourseBaseActivity.EXTRA_CHAPTER, 1);

    private CourseActivity open() {
        return Robolectric.buildActivity(CourseActivity.class, courseOne).setup().get();
    }

    @Test
    public void courseOneShowsItsChapterTabsAndLetteredHtmlParagraphsWithTheirPictures() {
        // Async tasks go to a paused executor, so pictures stay unloaded until runAll is called
        // below.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        CourseActivity course = open();
        shadowOf(getMainLooper()).idle();

        // The tab strip's first child holds one view per chapter, three for this course.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) course.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("2 | Le système d'exploitation", ((TextView) tabs.getChildAt(1)).getText().toString());

        ViewPager pager = course.findViewById(R.id.pager);
        ListView list = ((ChapterFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getListView();
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Paragraphs of the first chapter are lettered in order: A), then B).
        assertEquals("A) Le processeur", ((TextView) first.findViewById(R.id.all_row_label_2)).getText().toString());
        assertEquals("B) La mémoire", ((TextView) second.findViewById(R.id.all_row_label_2)).getText().toString());
        Spanned text = (Spanned) ((TextView) first.findViewById(R.id.all_row_definition_2)).getText();
        assertTrue(text.toString().startsWith("Le processeur (ou CPU)"));
        // The first paragraph's text is parsed HTML that holds exactly one BoldLinkSpan.
        assertEquals(1, text.getSpans(0, text.length(), BoldLinkSpan.class).length);
        // The second paragraph has no picture, so its image view is GONE.
        assertEquals(View.GONE, second.findViewById(R.id.paragraph_pic).getVisibility());

        ImageView picture = first.findViewById(R.id.paragraph_pic);
        // No drawable yet: the load is still waiting on the paused executor.
        assertNull(picture.getDrawable());
        background.runAll();
        // Running the queued task and then idling the main looper delivers the bitmap to the image
        // view.
        shadowOf(getMainLooper()).idle();
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        // Binding position 0 into the second row's view, where the picture was hidden, must show
        // the picture again, so a recycled row does not keep the previous row's visibility.
        View reused = list.getAdapter().getView(0, second, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.paragraph_pic).getVisibility());
    }

    @Test
    public void backAfterMoreThanEightSecondsAddsAndReturnsTheReadingXpUpToItsCapAndAShortVisitNothing() {
        QuizUtils.addUserXp(120);
        CourseActivity shortVisit = open();
        // Eight seconds does not count as more than eight. Back finishes the activity with
        // RESULT_CANCELED and the stored XP stays at 120.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        shortVisit.onBackPressed();
        assertTrue(shortVisit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shortVisit).getResultCode());
        assertEquals(120, QuizUtils.getUserXp());

        CourseActivity reading = open();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        reading.onBackPressed();
        ShadowActivity result = shadowOf(reading);
        // A reading visit finishes with result code 101 and extras that describe the gain.
        assertEquals(101, result.getResultCode());
        // For a 60-second read the gain is expected as 8 + 60 = 68, and the same 68 is added to
        // the stored total, giving 188.
        assertEquals(8 + 60, result.getResultIntent().getIntExtra("courseWonXp", 0));
        assertEquals(120, result.getResultIntent().getIntExtra("userTotalXpBefore", 0));
        // With 120 XP before reading, the next badge threshold is reported as 300.
        assertEquals(300, result.getResultIntent().getIntExtra("userNextBadgeXpBefore", 0));
        assertEquals(120 + 68, QuizUtils.getUserXp());

        CourseActivity longRead = open();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(500));
        longRead.onBackPressed();
        // 500 seconds does not raise the gain in step with time: it stops at 8 + 180 = 188.
        assertEquals(8 + 180, shadowOf(longRead).getResultIntent().getIntExtra("courseWonXp", 0));
    }
}
