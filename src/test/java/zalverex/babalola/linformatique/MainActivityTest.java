/*
 * Tests the main screen end to end under Robolectric, with a tall-screen qualifier. The tests
 * drive the pager pages (quizzes at 0, courses at 1, books at 2, profile at 3), the toolbar's left
 * menu and XP bonus, and the results that come back from the course and quiz activities. Helpers
 * move the pager to a page and find the one on screen, fetch a RecyclerView row by adapter
 * position, read the latest dialog's title, and hand a finished child activity's result back to
 * the main screen. Starting XP is set before the activity is built, so the first layout already
 * reflects it.
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdActivity;
import com.williems.linformatique.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.drawer.MenuController;
import app.home.CourseBaseActivity;
import app.quiz.QuizUtils;
import home.BaseContentActivity;
import quiz.HomePagerAdapter;

// CourseBaseActivity reads System.currentTimeMillis(): instrumenting app.home lets the host's
// clock, which idleFor moves, answer it.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.home", qualifiers = "h1200dp")
public class MainActivityTest {
    /**
     * Kept so a test can recreate the activity; main must then be read again from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * XP is added before the activity is built, so the screens it creates start with that total.
     */
    private void start(int xp) {
        QuizUtils.addUserXp(xp);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The page the pager shows at a position, laid out. */
    private View page(int position) {
        ViewPager pager = main.findViewById(R.id.vp);
        // Switching without smooth scrolling and then idling a second lets the pager lay out the
        // new page before the search.
        pager.setCurrentItem(position, false);
        idle(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the scroll offset.
            // Neighbouring pages the pager keeps are skipped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static View row(View page, int position) {
        // Looks up the bound view holder at that adapter position in the page's RecyclerView.
        return ((RecyclerView) page.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        // Reads the title of the dialog shown most recently, through the AppCompat alert title
        // view in its window.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle);
    }

    /** Accepts the XP bonus and watches its rewarded ad; the next ad has loaded after. */
    private void takeXpBonus() {
        shadowOf(main).clickMenuItem(R.id.action_xp_bonus);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
    }

    /** Hands the started activity's result back to the main screen. */
    private void returnResult(ShadowActivity.IntentForResult started, android.app.Activity finished) {
        // Delivers the original request intent with the finished activity's result code and data,
        // as the system would after the child finishes.
        shadowOf(main).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void opensOnTheCoursesTabWhereACardOpensItsCourseAndTheReadingXpComesBack() {
        start(0);
        // The pager starts on position 1, the courses page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        View courses = page(1);
        RecyclerView list = courses.findViewById(R.id.rv);
        assertEquals("Les bases", text(row(courses, 0), R.id.title_text));
        assertEquals("L'ordinateur", text(row(courses, 1), R.id.course_title));

        row(courses, 0).performClick();
        idle(1);
        // A click on the first row, the category header, changes the list to 1 + 1 + 2 = 4 items.
        // A second click on it follows before the course row is used.
        assertEquals(1 + 1 + 2, list.getAdapter().getItemCount());
        row(courses, 0).performClick();
        idle(1);

        row(courses, 1).findViewById(R.id.course_item).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // A course card starts the course for a result with request code 100 and the course id as
        // an extra.
        assertEquals(100, started.requestCode);
        assertEquals(1, started.intent.getIntExtra(CourseBaseActivity.EXTRA_COURSE_ID, 0));

        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, started.intent).setup().get();
        assertEquals("L'ordinateur", course.getTitle());
        // Sixty seconds of reading, then back, gives 68 XP. The returned result adds it to the
        // total of 0 and shows it in a toast and in the left menu label.
        idle(60);
        course.onBackPressed();
        returnResult(started, course);
        assertEquals(68, QuizUtils.getUserXp());
        assertEquals(main.getString(R.string.text_xp_won, 68), ShadowToast.getTextOfLatestToast());
        assertEquals("68 XP", ((TextView) main.findViewById(R.id.left_menu_xp)).getText().toString());
    }

    @Test
    public void theCoursesTabShowsEachCategoryOnceAfterAVisitToTheProfileTab() {
        start(0);
        // Visiting the profile page first must not add categories twice; the courses list still
        // holds 6 items.
        page(3);
        assertEquals(6, ((RecyclerView) page(1).findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aQuizThatTheXpUnlocksOpensItsDialogAtOnce() {
        start(45);
        View quizzes = page(0);
        // The bonus adds 10, as 95 → 105 shows in a later test. That takes 45 to 55, enough for
        // the quiz in row 2, so its dialog opens at once under the tag "quiz".
        takeXpBonus();
        row(quizzes, 2).findViewById(R.id.quiz_item).performClick();
        idle(1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("quiz") instanceof DialogFragment);

        // Rotated, the dialog is made again, and its "yes" still starts the quiz.
        main = controller.recreate().get();
        idle(1);
        // After recreation the dialog fragment is restored under the same tag in the new
        // activity's fragment manager.
        DialogFragment restored = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("quiz");
        ((AlertDialog) restored.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        // Quizzes start for a result with request code 200.
        assertEquals(200, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aLockedQuizSaysSoAndAnUnlockedOnesDialogStartsItsQuizWhoseResultComesBack() {
        start(95);
        View quizzes = page(0);
        // At 95 XP the quiz in row 3 is still locked, so a click only shows the locked toast.
        row(quizzes, 3).findViewById(R.id.quiz_item).performClick();
        assertEquals(main.getString(R.string.text_quizLocked), ShadowToast.getTextOfLatestToast());

        row(quizzes, 2).findViewById(R.id.quiz_item).performClick();
        idle(1);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("quiz")).getDialog();
        assertEquals("Le binaire", text(dialog.getWindow().getDecorView(), R.id.quiz_title));
        assertEquals("Catégorie : Culture informatique\nQuestions : 4\nTemps parfait : 0mn 20s",
                text(dialog.getWindow().getDecorView(), R.id.quiz_info));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        // The quiz intent carries entry id 2 under QuizActivity's key.
        assertEquals(2, started.intent.getIntExtra(QuizActivity.quizEntryIdKey, 0));

        // The quiz, left at once: back, then "yes" on the Snackbar, then back again.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The quiz activity is built from the very intent the main screen started.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, started.intent).setup().get();
        assertEquals("Le binaire | ", text(quiz.getWindow().getDecorView(), R.id.quiz_name));
        quiz.onBackPressed();
        idle(1);
        quiz.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        quiz.onBackPressed();
        returnResult(started, quiz);
        // Leaving at once still returns 10 XP. That takes 95 to 105 and past the 100 threshold, so
        // a badge dialog names Apprenti.
        assertEquals(main.getString(R.string.text_xp_won, 10), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.text_badge_unlocked, "Apprenti"),
                dialogTitle());
    }

    @Test
    public void theBooksTabHighlightsTheFirstGroupAndAGroupOpensItsContent() {
        start(0);
        View books = page(2);
        // The first group's card is drawn in the deep blue accent colour.
        assertEquals(ContextCompat.getColor(main, R.color.accent_deep_blue),
                ((CardView) row(books, 0)).getCardBackgroundColor().getDefaultColor());
        // A group row starts the content activity with the group's title, and with content that
        // includes its items' text.
        row(books, 1).performClick();
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(PlusVewActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("Histoire de l'informatique", content.getStringExtra(BaseContentActivity.EXTRA_TITLE));
        assertTrue(content.getStringExtra(BaseContentActivity.EXTRA_CONTENT).contains("ENIAC"));
    }

    @Test
    public void theProfileTabShowsTheStatisticsAndTheBadgesTheXpUnlocks() {
        start(120);
        QuizUtils.addGoodResponses(7);
        View profile = page(3);
        assertEquals("120", text(profile, R.id.profile_stat_totalXp));
        assertEquals("7", text(profile, R.id.profile_stat_goodResponses));
        assertEquals("Apprenti", text(profile, R.id.userLogin));
        ViewGroup badges = profile.findViewById(R.id.badges_container);
        // At 120 XP the second badge is shown unlocked. The third is locked, and its label shows
        // its 300 XP threshold.
        assertEquals(main.getString(R.string.quiz_text_badge_unLocked), text(badges.getChildAt(1), R.id.badgeState));
        assertEquals(main.getString(R.string.quiz_text_badge_locked) + "(300 XP)", text(badges.getChildAt(2), R.id.badgeState));
    }

    @Test
    public void theToolbarOpensTheLeftMenuWhoseEntriesAct() {
        start(0);
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                // The toolbar's ImageButton is the drawer toggle; clicking it opens the left menu.
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(1);
        MenuController menu = main.getDrawerHelper();
        assertTrue(menu.isMenuOpened());
        assertEquals("Débutant", ((TextView) main.findViewById(R.id.left_menu_badge_title)).getText().toString());

        RecyclerView entries = main.findViewById(R.id.left_menu_list);
        // Entry 3 starts the settings screen and closes the menu; entries 0 and 5 then open the
        // premium screen and the about dialog.
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(1);
        assertFalse(menu.isMenuOpened());
        assertEquals(userSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        entries.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("A Propos", dialogTitle());
    }

    @Test
    public void theXpBonusAddsTheRewardAndShowsTheBadgeItPassesAndExitShowsTheInterstitial() {
        start(95);
        idle(1);
        // After a second of idling, the toolbar's XP bonus entry is visible.
        assertTrue(((Toolbar) main.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_xp_bonus).isVisible());
        takeXpBonus();
        // 95 + 10 = 105 crosses the 100 threshold, so the dialog announces Apprenti.
        assertEquals(105, QuizUtils.getUserXp());
        assertEquals(main.getString(R.string.text_badge_unlocked, "Apprenti"),
                dialogTitle());
        // Clears the activities started so far, so the next check sees only what exit starts.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(main).clickMenuItem(R.id.action_exit_app);
        // Exit starts the ads library's AdActivity for the interstitial and finishes the main
        // screen.
        assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theXpBonusAnnouncesABadgeOnlyWhenItTakesTheXpUpToIt() {
        start(60);
        idle(1);
        // Each step adds XP after the rewarded ad has loaded, as a quiz's result would.
        QuizUtils.addUserXp(70);
        // 60 + 70 = 130 is already past 100 before the bonus, so the bonus (130 → 140) crosses no
        // threshold and the generic title is shown.
        takeXpBonus();
        assertEquals("Gagnes des XP!!", dialogTitle());

        QuizUtils.addUserXp(150);
        takeXpBonus();
        // The extra 150 brings 140 to 290, and the bonus takes it to exactly 300, the Confirmé
        // threshold. Reaching the threshold exactly counts as passing it.
        assertEquals(300, QuizUtils.getUserXp());
        assertEquals(main.getString(R.string.text_badge_unlocked, "Confirmé"), dialogTitle());

        QuizUtils.addUserXp(600);
        takeXpBonus();
        // 310 + 600 = 910, then the bonus makes 920; no threshold lies in between, so the generic
        // title returns.
        assertEquals("Gagnes des XP!!", dialogTitle());
    }

    @Test
    public void theFragmentPagesAreHostedByTheMainScreen() {
        start(150);
        ViewPager pager = main.findViewById(R.id.vp);
        // Replaces the pager's adapter with a five-page HomePagerAdapter built from these titles
        // and the main activity, so the fragment pages it creates are hosted there.
        pager.setAdapter(new HomePagerAdapter(main.getSupportFragmentManager(), new String[]{"a", "q", "c", "p", "u"}, 5,
                HomePagerAdapter.HOME_TAG, 0, main));
        pager.setCurrentItem(4, false);
        idle(1);
        View profile = page(4);
        ViewGroup badges = profile.findViewById(R.id.badges_container);
        // At position 4 the profile page shows the badges for 150 XP: the second is unlocked and
        // the third shows its 300 XP threshold.
        assertEquals(main.getString(R.string.quiz_text_badge_unLocked), text(badges.getChildAt(1), R.id.badgeState));
        assertEquals(main.getString(R.string.quiz_text_badge_locked) + "(300 XP)", text(badges.getChildAt(2), R.id.badgeState));
        profile.findViewById(R.id.fbLoginButton).performClick();
        idle(1);
        // With no signed-in account, the login button only shows a toast. The create-account
        // button opens a dialog fragment tagged "create Account".
        assertEquals(main.getString(R.string.text_fb_not_signed_in), ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.createAccountButton).performClick();
        idle(1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("create Account") instanceof DialogFragment);

        // In this adapter, position 1 lists the categories and position 3 the groups, whose row 1
        // opens content that mentions Octet.
        assertEquals("Culture informatique", text(row(page(1), 0), android.R.id.text1));
        row(page(3), 1).performClick();
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(PlusVewActivity.class.getName(), content.getComponent().getClassName());
        assertTrue(content.getStringExtra(BaseContentActivity.EXTRA_CONTENT).contains("Octet"));
    }
}
