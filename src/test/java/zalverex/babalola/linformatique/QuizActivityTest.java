/*
 * Drives the quiz screen for quiz entry 1 and checks its scoring, summary, abort, clock and
 * perfect-quiz paths. start() builds the activity with a known media length, answer() picks the
 * right or a wrong choice from the current question row and validates, and idle() moves the main
 * looper clock so delays and animations run. Tests read the QuizUtils counters before starting and
 * compare differences, so they do not depend on totals left by earlier tests. The @After hook
 * needs every test to have called start().
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.williems.linformatique.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Index 0 is unused so that CHOICES[n] is the view for answer number n, from 1 to 3.
     */
    private static final int[] CHOICES = {0, R.id.choice1, R.id.choice2, R.id.choice3};
    private ActivityController<QuizActivity> controller;
    private QuizActivity quiz;

    private void start() {
        // Gives every media source a 60-second length and no preparation delay, so any sound the
        // activity loads has known media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra(QuizActivity.quizEntryIdKey, 1);
        // setup() takes the activity through create, start and resume, so its views are ready.
        controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        quiz = controller.get();
    }

    private void idle(long millis) {
        // Runs every main-looper task due within the next millis, moving the shadow clock forward
        // by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the current question, right or wrong, and validates. */
    private void answer(boolean right) {
        // Column 4 of a question row holds the correct choice as a number from 1 to 3.
        int good = Integer.parseInt(quiz.questions[quiz.currentIndex][4]);
        // A wrong pick is the next choice in turn: 1 gives 2, 2 gives 3, 3 gives 1, so it is never
        // the right one and always a real choice.
        quiz.findViewById(CHOICES[right ? good : good % 3 + 1]).performClick();
        quiz.findViewById(R.id.validate_button).performClick();
        // One second lets any delayed move to the next question run before the caller checks the
        // screen.
        idle(1000);
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @After
    public void stopTimer() {
        // Throws if a test never called start(), since quiz is then null.
        quiz.timer.cancel();
    }

    @Test
    public void aQuizWithOneWrongAnswerEndsOnItsSummaryAndReturnsTheXpWon() {
        int xpBefore = QuizUtils.getUserXp();
        int badBefore = QuizUtils.getBadResponses();
        int goodBefore = QuizUtils.getGoodResponses();
        int playedBefore = QuizUtils.getPlayedQuizzes();
        // With the Choreographer paused, frames run only as the clock advances, so the ten 20 ms
        // steps below move the choice animations frame by frame.
        ShadowChoreographer.setPaused(true);
        start();
        assertEquals("Premiers pas | ", text(R.id.quiz_name));
        assertEquals("Le processeur", text(R.id.choice1));
        for (int frame = 0; frame < 10; frame++) {
            idle(20);
        }
        float first = quiz.findViewById(R.id.choice1).getAlpha();
        float third = quiz.findViewById(R.id.choice3).getAlpha();
        // At 200 ms the choices are mid-fade and staggered: the first is further along than the
        // third, and neither is fully clear or fully opaque.
        assertTrue(first + " > " + third, 0 < third && third < first && first < 1);
        // The extra second lets the fade-ins finish before the first answer.
        idle(1000);

        answer(true);
        assertEquals("2/5", text(R.id.current_question_index));
        answer(false);
        answer(true);
        answer(true);
        answer(true);

        // One wrong answer in five gives a score of 40 and 42 XP, against 80 and 70 for the
        // perfect quiz in the last test.
        assertEquals("40", text(R.id.qs_final_score_count));
        assertEquals("42", text(R.id.qs_final_total_xp));
        String wrong = text(R.id.badAnswersSummaryText);
        assertTrue(wrong, wrong.contains("Question 2 : ") && wrong.contains("Il est effacé"));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.native_ads_summary_container).getVisibility());
        assertEquals(xpBefore + 42, QuizUtils.getUserXp());
        assertEquals(badBefore + 1, QuizUtils.getBadResponses());
        assertEquals(goodBefore + 4, QuizUtils.getGoodResponses());
        assertEquals(playedBefore + 1, QuizUtils.getPlayedQuizzes());

        // On the summary, validate closes the quiz: it starts an AdActivity, sets RESULT_OK and
        // returns the XP won with the user's totals from before.
        quiz.findViewById(R.id.validate_button).performClick();
        assertTrue(quiz.isFinishing());
        assertEquals(AdActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        Intent result = shadowOf(quiz).getResultIntent();
        assertEquals(42, result.getIntExtra("courseWonXp", 0));
        assertEquals(xpBefore, result.getIntExtra("userTotalXpBefore", -1));
        // getNextBadge() is read after the quiz, so this holds only while 42 XP does not move the
        // user past that badge.
        assertEquals(QuizUtils.getNextBadge().getName(), result.getStringExtra("userNextBadgeNameBefore"));
    }

    @Test
    public void validatingWithoutAChoiceAsksForOne() {
        start();
        quiz.findViewById(R.id.validate_button).performClick();
        // Without a choice the question index stays at 1/5.
        assertEquals(quiz.getString(R.string.quiz_text_chooseAnAnswer), ShadowToast.getTextOfLatestToast());
        assertEquals("1/5", text(R.id.current_question_index));
    }

    @Test
    public void aQuizLeftBeforeItsEndStopsItsClock() throws InterruptedException {
        start();
        idle(1000);
        // The elapsed count is read right after teardown and must not move afterwards.
        controller.pause().stop().destroy();
        int elapsed = quiz.elapsedSeconds;
        // Both a real sleep and a looper advance, so a clock driven by either wall time or the
        // main looper would be caught.
        Thread.sleep(1500);
        idle(1000);
        assertEquals(elapsed, quiz.elapsedSeconds);
    }

    @Test
    public void backThenYesAbortsTheQuizAndSavesItsProgress() {
        int played = QuizUtils.getPlayedQuizzes();
        int good = QuizUtils.getGoodResponses();
        start();
        answer(true);
        // Back only asks for confirmation; the played count must not change until the Snackbar
        // action is tapped.
        quiz.onBackPressed();
        idle(1000);
        assertEquals(played, QuizUtils.getPlayedQuizzes());
        quiz.findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        // Aborting skips the bad-answer list but still counts the quiz as played and keeps the one
        // good answer given.
        assertEquals(quiz.getString(R.string.quiz_text_quizSummaryWillNotDisplay), text(R.id.badAnswersSummaryText));
        assertEquals(played + 1, QuizUtils.getPlayedQuizzes());
        assertEquals(good + 1, QuizUtils.getGoodResponses());
    }

    @Test
    public void aPerfectQuizAddsItsBonusesRingsAndThrowsConfetti() {
        int perfect = QuizUtils.getPerfectQuizzes();
        start();
        for (int i = 0; i < 5; i++) {
            answer(true);
        }
        // Five answers with one-second waits must stay within perfectTime for the perfect bonuses
        // to apply.
        assertTrue(quiz.elapsedSeconds <= quiz.perfectTime);
        assertEquals("80", text(R.id.qs_final_score_count));
        assertEquals("70", text(R.id.qs_final_total_xp));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.perfect_quiz_text).getVisibility());
        assertEquals(perfect + 1, QuizUtils.getPerfectQuizzes());
        // The bell and the confetti both play on a perfect quiz.
        assertTrue(quiz.bellPlayer.isPlaying() && quiz.confetti.isActive());
    }
}
