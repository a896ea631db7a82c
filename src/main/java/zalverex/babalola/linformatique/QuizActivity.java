/*
 * Runs one multiple-choice quiz loaded from ContentDatabase, with a timer, scoring, a result
 * summary and ads. Each question row holds the text at index 0, three choices at 1 to 3 and the
 * number of the correct choice at 4. Each validate click checks the answer, updates the counters
 * and calls nextQuestion, which either advances or calls endQuiz. endQuiz stops the timer, sets
 * finished, saves progress and replaces the question area with the summary. Once finished is set,
 * validate and back both return the XP figures to the caller through finishWithResult, which first
 * shows an interstitial if one has loaded.
 */
package zalverex.babalola.linformatique;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;
import com.williems.linformatique.R;

import anim.stagger.Animations;
import anim.stagger.LinearDelayProvider;
import anim.stagger.StaggerAnimator;
import app.quiz.AdsHelper;
import app.quiz.ContentDatabase;
import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import java.util.Timer;
import java.util.TimerTask;

import model.NextBadge;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * The multiple-choice quiz screen, with its result and its ads.
 */
public class QuizActivity extends BaseActivity {
    //called when the quiz is ready to play
    public void onQuizReady(){
        // Preloads the interstitial so prepareResult can show it when the player leaves the
        // finished quiz.
        loadInterstitialAd();
    }

    /**
     * Empty hook run by onCreate after BaseActivity has set the layout and toolbar, but before any
     * view is looked up here.
     */
    public void onPreCreate() {

    }

    /**
     * Intent extra that the caller sets to pick the quiz; when it is missing, onCreate uses id 0.
     */
    public static String quizEntryIdKey = "quiz_entry_id";

    /**
     * Created in onCreate and onRestart and released in onStop, so the sounds can only be played
     * while the activity is started.
     */
    MediaPlayer successPlayer;
    MediaPlayer failPlayer;
    MediaPlayer bellPlayer;

    Button validateButton;
    LinearLayout topPanel;
    LinearLayout topPanelStats;
    LinearLayout choicesContainer;
    ScrollView centerScrollView;
    RelativeLayout quizContainer;
    TextView scoreView;
    TextView questionIndexView;
    TextView questionTextView;
    TextView timerView;
    TextView quizNameView;
    RadioButton firstChoice;
    RadioButton secondChoice;
    RadioButton thirdChoice;
    KonfettiView confetti;
    /**
     * Time limit in seconds for a perfect quiz, computed in onCreate from the question count and
     * compared with elapsedSeconds in saveProgress.
     */
    int perfectTime;

    //logic

    int quizId;
    /**
     * Set only by endQuiz; it switches the validate button and back from answering to returning
     * the result.
     */
    boolean finished = false;
    int currentIndex = 0;
    String[][] questions;

    String badAnswersSummaryHtml = "";
    int questionCount;
    /**
     * Holds one entry per question and stays null until that question is answered, which is why it
     * is Boolean rather than boolean.
     */
    Boolean[] answerCorrect;
    int score = 0;
    /**
     * Starts at 10, so a quiz with no correct answer still awards 10 XP.
     */
    int totalXp = 10;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Advanced by the timer on the UI thread and read by saveProgress for the played time and the
     * perfect-time check.
     */
    int elapsedSeconds = 0;
    int userMinutes;
    int userSeconds;
    Timer timer;
    /**
     * userTotalXp and nextBadge are snapshots taken before this quiz adds XP, so the caller can
     * compare before and after.
     */
    int userTotalXp;
    NextBadge nextBadge;
    String quizName;

    private boolean perfectQuiz;

    private NativeAd nativeAd;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    private void showSummary() {
        choicesContainer.setVisibility(View.GONE);
        // A ScrollView holds only one child, so the question content must be removed before the
        // summary is inflated into it.
        centerScrollView.removeAllViews();


        // Inflating with a root attaches the summary and returns that root, which is
        // centerScrollView itself; this is why the ScrollView cast holds and the lookups below
        // find the new views.
        ScrollView summaryLayout = (ScrollView) getLayoutInflater().inflate(R.layout.quiz_summary, centerScrollView);

        TextView finalScoreView = (TextView) summaryLayout.findViewById(R.id.qs_final_score_count);
        TextView finalTotalXpView = (TextView) summaryLayout.findViewById(R.id.qs_final_total_xp);
        TextView finalTotalUserTimeView = (TextView) summaryLayout.findViewById(R.id.qs_final_user_time);
        TextView finalPerfectTimeView = (TextView) summaryLayout.findViewById(R.id.qs_final_perfect_time);
        TextView badResponseSummary = (TextView) summaryLayout.findViewById(R.id.badAnswersSummaryText);
        CardView badResponseContainer = (CardView) summaryLayout.findViewById(R.id.badAnswersSummary);


        finalScoreView.setText(String.valueOf(score));
        finalTotalXpView.setText(String.valueOf(totalXp));
        // Shows the minutes and seconds the timer last computed before endQuiz cancelled it.
        finalTotalUserTimeView.setText(String.valueOf(userMinutes) + "mn " + String.valueOf(userSeconds) + "s");
        finalPerfectTimeView.setText(QuizUtils.formatDuration(perfectTime));
        badResponseSummary.setText(Html.fromHtml(badAnswersSummaryHtml));

        if(perfectQuiz) {
            View perfectQuizText = summaryLayout.findViewById(R.id.perfect_quiz_text);
            perfectQuizText.setVisibility(View.VISIBLE);
        }

        if(ThemeUtils.isNightMode()) {
            ((TextView) summaryLayout.findViewById(R.id.qs_final_perfect_time)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_perfect_time_text)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.badAnswersSummaryText)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_user_time)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_user_time_text)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_total_xp)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_total_xp_text)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_score_count)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.qs_final_score_count_text)).setTextColor(getResources().getColor(R.color.lightTextForColor));
            ((TextView) summaryLayout.findViewById(R.id.badAnswersSummaryText)).setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            badResponseContainer.setCardBackgroundColor(getResources().getColor(R.color.black));
        } else {
            badResponseContainer.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        }

        RelativeLayout adViewEndQuizContainer = (RelativeLayout) summaryLayout.findViewById(R.id.adViewEndQuiz);
        // Shows nothing unless loadSummaryNativeAd has finished loading by now.
        showSummaryNativeAd(centerScrollView);

        // The validate button becomes Close; since finished is now true, onValidateClicked sends
        // the click to finishWithResult.
        validateButton.setText(getResources().getString(R.string.text_generic_close));
        validateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_title_sizeExtraBig));
        questionTextView.setText(getResources().getString(perfectQuiz ? R.string.quiz_text_quizSummaryTitlePerfect : R.string.quiz_text_quizSummaryTitle));
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_title_sizeExtraBig));
        questionTextView.setGravity(Gravity.CENTER);

        topPanelStats.setVisibility(View.GONE);

        if(perfectQuiz) {
            bellPlayer.start();
            confetti.build()
                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1.0f, 5.0f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(5000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(new Size(12, 4.0f))
                    .setPosition(-50.0f, confetti.getWidth() + 50.0f, -50.0f, -50.0f)
                    .streamFor(90, 5000L);
        }
    }

    private void finishWithResult() {
        // The interstitial is shown before finish(), so it appears over this activity as it
        // closes.
        prepareResult();

        Intent returnIntent = new Intent();
        // The caller receives this quiz's XP, including bonuses, alongside the XP and next-badge
        // values captured in onCreate.
        returnIntent.putExtra("courseWonXp", totalXp);
        returnIntent.putExtra("userTotalXpBefore", userTotalXp);
        returnIntent.putExtra("userNextBadgeXpBefore", nextBadge.getXp());
        returnIntent.putExtra("userNextBadgeNameBefore", nextBadge.getName());
        returnIntent.putExtra("userNextBadgePicBefore", nextBadge.getPicture());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }



    private void endQuiz() {
        // The timer is cancelled first so elapsedSeconds is frozen before saveProgress reads it.
        // saveProgress must then run before showSummary, because it adds the bonuses and sets
        // perfectQuiz, which the summary displays.
        timer.cancel();
        finished = true;

        saveProgress();
        buildBadAnswersSummary();
        showSummary();
    }

    private void increaseScore() {
        // Each correct answer is worth 10 points; with addXp it also gives 8 XP, so 3 correct
        // answers out of 5 give a score of 30 and 10 + 24 = 34 XP before bonuses.
        score += 10;

        scoreView.setText("Score : " + score);
    }

    private void addXp() {
        totalXp += 8;
    }

    private boolean checkAnswer(int chosenAnswer) {
        // Column 4 is parsed as the correct choice number from 1 to 3, and the outcome is recorded
        // for the summary.
        int correctAnswer = Integer.valueOf(questions[currentIndex][4]);
        answerCorrect[currentIndex] = correctAnswer == chosenAnswer;

        return correctAnswer == chosenAnswer;
    }

    private void onAbortConfirmed(View view) {
        // The Snackbar can still show after the last answer ended the quiz.
        if(!finished) {
            endQuiz();
        }
    }

    private void onValidateClicked(View view) {
        if(!finished) {
            // Stays 0 when no choice is checked; the player then gets a toast and remains on the
            // same question.
            int chosenAnswer = 0;

            if(firstChoice.isChecked()) {
                chosenAnswer = 1;
            } else if(secondChoice.isChecked()) {
                chosenAnswer = 2;
            } else if(thirdChoice.isChecked()) {
                chosenAnswer = 3;
            }

            if(chosenAnswer > 0) {
                boolean r = checkAnswer(chosenAnswer);

                if (r) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }

                nextQuestion();
            } else {
                QuizUtils.showShortToast(getResources().getString(R.string.quiz_text_chooseAnAnswer));
            }
        } else {
            finishWithResult();
        }
    }

    private void onChoiceChecked(CompoundButton compoundButton, boolean checked) {
        // Single selection is enforced by hand. Unchecking the other buttons fires this listener
        // again with checked false, which this guard ignores. The chosen text is then highlighted
        // in white in night mode or in the theme color otherwise.
        if (checked) {
            firstChoice.setChecked(firstChoice == compoundButton);
            secondChoice.setChecked(secondChoice == compoundButton);
            thirdChoice.setChecked(thirdChoice == compoundButton);

            switch (compoundButton.getId()) {
                case R.id.choice1:
                    firstChoice.setTextColor(ThemeUtils.isNightMode() ? getResources().getColor(R.color.white) : ThemeUtils.getMainThemeColor());
                    secondChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));
                    thirdChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));

                    break;
                case R.id.choice2:
                    firstChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));
                    secondChoice.setTextColor(ThemeUtils.isNightMode() ? getResources().getColor(R.color.white) : ThemeUtils.getMainThemeColor());
                    thirdChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));

                    break;
                case R.id.choice3:
                    firstChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));
                    secondChoice.setTextColor((ThemeUtils.isNightMode() ? getResources().getColor(R.color.lightTextForColor) : getResources().getColor(R.color.black)));
                    thirdChoice.setTextColor(ThemeUtils.isNightMode() ? getResources().getColor(R.color.white) : ThemeUtils.getMainThemeColor());

                    break;
            }
        }
    }

    private void nextQuestion() {
        {
            // left counts the questions after the current one; with 10 questions, answering index
            // 7 gives left 2 and starts the summary ad load. With fewer than three questions, left
            // never equals 2 and no summary ad is requested.
            int left = questionCount - (currentIndex + 1);

            if(left == 2) {
                Log.e("QNAd", "2 questions left loading summary native ads");
                loadSummaryNativeAd();
            }
        }

        // If another question exists, the quiz advances to it; after the last question, the quiz
        // ends instead.
        if(currentIndex + 1 < questionCount) {
            currentIndex++;
            showQuestionText();
            updateQuestionIndex();

            // Unchecking fires onChoiceChecked with false, which does nothing, and the colors are
            // reset here so no highlight carries over.
            firstChoice.setChecked(false);
            secondChoice.setChecked(false);
            thirdChoice.setChecked(false);
            firstChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));
            secondChoice.setTextColor((!ThemeUtils.isNightMode() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.lightTextForColor)));
            thirdChoice.setTextColor((ThemeUtils.isNightMode() ? getResources().getColor(R.color.lightTextForColor) : getResources().getColor(R.color.black)));

            showQuestionChoices();
        } else {
            endQuiz();
        }
    }

    private void showQuestionChoices() {
        firstChoice.setText(questions[currentIndex][1]);
        secondChoice.setText(questions[currentIndex][2]);
        thirdChoice.setText(questions[currentIndex][3]);

        // The choices fade in over 500 ms, with a 30 ms delay step between children.
        new StaggerAnimator(choicesContainer)
                .delayProvider(new LinearDelayProvider(30L))
                .animation(Animations.fadeIn(choicesContainer, 500L))
                .start();
    }

    private void updateQuestionIndex() {
        questionIndexView.setText((currentIndex + 1) + "/" + questionCount);
    }

    private void showQuestionText() {
        String question = questions[currentIndex][0];

        // The length is counted on the raw HTML, tags included. Text over 200 characters gets the
        // smaller body size so it fits.
        if(question.length() > 200) {
           questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_body_size));
        } else {
           questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_title_sizeBig));
        }

       questionTextView.setText(Html.fromHtml(question));
    }

    private void onCorrectAnswer() {
        successPlayer.start();
        correctCount++;

        increaseScore();
        addXp();
    }

    private void onWrongAnswer() {
        failPlayer.start();
        wrongCount++;
    }

    /**
     * BaseActivity calls this before setContentView, which is required for requestWindowFeature to
     * work.
     */
    @Override
    public void onPreSetup() {
        //remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //remove notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        // Both layouts must contain every view id that onCreate and showSummary look up.
        return ThemeUtils.isNightMode() ? R.layout.activity_quiz_dark : R.layout.activity_quiz;
    }

    void buildBadAnswersSummary() {
        // This is true when play reached the last question, whether by answering it or by aborting
        // on it. An earlier abort replaces the list with a fixed message. For example, a wrong
        // third question whose correct choice is 2 adds the label with number 3, then
        // questions[2][0] and questions[2][2].
        if(currentIndex + 1 == questionCount) {
            String questionLabel = getResources().getString(R.string.text_generic_question);
            String goodAnswerLabel = getResources().getString(R.string.text_generic_goodAnswer);

            for (int i = 0; i < answerCorrect.length; i++) {
                // an unanswered question (quiz aborted on the last one) counts as a bad answer
                if (!Boolean.TRUE.equals(answerCorrect[i])) {
                    int goodAnswerIndex = Integer.valueOf(questions[i][4]);
                    badAnswersSummaryHtml += "<b>" + questionLabel + " " + (i + 1) + " : </b><br>" + questions[i][0] + "<br><br>";
                    badAnswersSummaryHtml += "<b>" + goodAnswerLabel + ": </b><br>" + questions[i][goodAnswerIndex] + "<br><br><br>";
                }
            }
        } else {
            badAnswersSummaryHtml = getResources().getString(R.string.quiz_text_quizSummaryWillNotDisplay);
        }
    }

    void saveProgress() {
        //save progress
        QuizUtils.addUserScore(score);
        QuizUtils.addBadResponses(wrongCount);
        QuizUtils.addGoodResponses(correctCount);
        QuizUtils.addPlayedMinutes(elapsedSeconds);
        QuizUtils.saveBestScore(score);

        // An aborted quiz has unanswered questions, so it can never meet either bonus condition.
        if(correctCount == questions.length) {
            QuizUtils.addFoundAllAnswersQuizzes(1);
            score += correctCount * 2;
            totalXp += correctCount * 1;
        }

        // The perfect bonus stacks on the all-correct bonus. For example, 10 correct answers
        // within perfectTime give 100 + 20 + 40 = 160 points and 10 + 80 + 10 + 30 = 130 XP.
        if(correctCount == questions.length && perfectTime >= elapsedSeconds) {
            QuizUtils.addPerfectQuizzes(1);
            score += correctCount * 4;
            totalXp += correctCount * 3;

            perfectQuiz = true;
        }

        QuizUtils.addUserXp(totalXp);
        QuizUtils.addPlayedQuizzes(1);
        QuizUtils.logQuizEndedEvents(quizName, elapsedSeconds);
    }

    @Override
    public void onBackPressed() {
        // During play, back only offers a Snackbar asking to confirm the abort. Once the quiz is
        // finished, back returns the result just like Close.
        if(!finished) {
            Snackbar.make(quizContainer, R.string.quiz_text_abortQuizQuestion, Snackbar.LENGTH_LONG).setActionTextColor(ThemeUtils.getMainThemeColor())
                    .setAction(R.string.text_generic_yes, view -> {
                onAbortConfirmed(view);
            }).show();

        } else {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate has already inflated the layout and set up the toolbar and
        // billing, so the views below can be looked up.
        super.onCreate(savedInstanceState);
        onPreCreate();

        firstChoice = findViewById(R.id.choice1);
        secondChoice = findViewById(R.id.choice2);
        thirdChoice = findViewById(R.id.choice3);
        validateButton = findViewById(R.id.validate_button);

        topPanel = findViewById(R.id.topPanel);
        quizContainer = findViewById(R.id.quiz_container);
        topPanelStats = findViewById(R.id.topPanelStats);
        LinearLayout bottomContainer = findViewById(R.id.bottom_container);
        choicesContainer = findViewById(R.id.choices_container);
        centerScrollView = (ScrollView) findViewById(R.id.center_scrollview_container);
        quizNameView = findViewById(R.id.quiz_name);
        questionIndexView = findViewById(R.id.current_question_index);
        questionTextView = findViewById(R.id.current_question_text);
        scoreView = findViewById(R.id.score);
        timerView = findViewById(R.id.timer);
        confetti = (KonfettiView) findViewById(R.id.viewKonfetti);

        userTotalXp = QuizUtils.getUserXp();
        nextBadge = QuizUtils.getNextBadge();
        successPlayer = MediaPlayer.create(this, R.raw.success);
        failPlayer = MediaPlayer.create(this, R.raw.fail);
        bellPlayer = MediaPlayer.create(this, R.raw.bell);
        // With no extra, id 0 is used; both the title and the questions are then loaded for that
        // id.
        quizId = getIntent().getIntExtra(quizEntryIdKey, 0);

        ContentDatabase contentDatabase = new ContentDatabase(this);
        quizName = contentDatabase.getQuizTitle(String.valueOf(quizId));
        questions = contentDatabase.getQuizQuestions(quizId);

        perfectTime = QuizUtils.multiplyByFive(questions.length);
        questionCount = questions.length;
        // The array is sized to the question count, and every entry starts as null, meaning
        // unanswered.
        answerCorrect = new Boolean[questions.length];

        if(ThemeUtils.isNightMode()) {
            firstChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            secondChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            thirdChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            findViewById(R.id.shadow).setVisibility(View.INVISIBLE);
        }

        // setButtonTintList exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            firstChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
            secondChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
            thirdChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
        }

        quizNameView.setText(quizName + " | ");
        // The first question is shown directly here, because nextQuestion only moves forward from
        // the current index.
        updateQuestionIndex();
        showQuestionText();
        showQuestionChoices();
        QuizUtils.logScreenView("Playing Quiz ~ " + quizName);

        if(QuizApplication.isDebugMode()) {
            LinearLayout.LayoutParams validateButtonLp = (LinearLayout.LayoutParams) validateButton.getLayoutParams();
            validateButtonLp.setMargins(0, 0, 0, 0);
        }

        timer = new Timer();
        // Ticks start at once and repeat every 1000 ms on the Timer's own thread. Each tick is
        // posted to the UI thread, so the view updates and elapsedSeconds changes stay on the main
        // thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            private void updateTimerDisplay() {
                if(elapsedSeconds < 0) {
                    timerView.setText(elapsedSeconds < 10 ? "00:0" + String.valueOf(elapsedSeconds) : "00:" + String.valueOf(elapsedSeconds));
                } else {
                    // The value is shown before it is incremented, so the first tick shows 0:00;
                    // at 75 seconds the display reads 1:15, and at 65 seconds it reads 1:05.
                    userMinutes = elapsedSeconds / 60;
                    userSeconds = elapsedSeconds % 60;

                    String secondsHumanReadable = (userSeconds < 10 ? "0" + String.valueOf(userSeconds) : String.valueOf(userSeconds));
                    timerView.setText(String.valueOf(userMinutes) + ":" + secondsHumanReadable);
                }

                elapsedSeconds++;
            }

            @Override
            public void run() {
                runOnUiThread(this::updateTimerDisplay);
            }

        }, 0, 1000);

        validateButton.setOnClickListener(view -> {
            onValidateClicked(view);
        });
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            onChoiceChecked(button, checked);
        };

        firstChoice.setOnCheckedChangeListener(listener);
        secondChoice.setOnCheckedChangeListener(listener);
        thirdChoice.setOnCheckedChangeListener(listener);
        topPanel.setBackgroundColor(ThemeUtils.getMainThemeColor());
        validateButton.setBackgroundColor(ThemeUtils.getMainThemeColor());
        // Called once every view and listener is in place.
        onQuizReady();

        if(!QuizApplication.isDebugMode()){
            // The banner is only loaded outside debug mode; when bannerAd stays null, the
            // lifecycle methods below skip it.
            bannerAd = AdsHelper.loadAd((AdView) findViewById(R.id.bannerView));
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Stops any tick from posting to a destroyed activity; calling Timer.cancel again after
        // endQuiz has no effect.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so these recreate the players that onStop released.
        successPlayer = MediaPlayer.create(this, R.raw.success);
        failPlayer = MediaPlayer.create(this, R.raw.fail);
        bellPlayer = MediaPlayer.create(this, R.raw.bell);
    }

    @Override
    protected void onStop() {
        successPlayer.release();
        failPlayer.release();
        bellPlayer.release();
        super.onStop();
    }

    private void onNativeAdLoaded(final NativeAd ad) {
        // Kept for showSummaryNativeAd and destroyed in onDestroy.
        this.nativeAd = ad;
        Log.e("nativSum", "loaded");


    }

    private void loadInterstitialAd(){
        InterstitialAd.load(this, getResources().getString(R.string.learnycious_quizInters_UnitId), AdsHelper.createAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("Apprendre", loadAdError.getMessage());
                        // Clearing the reference makes prepareResult skip the ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Loads the next interstitial after dismissal, so the field is
                                // filled again for a later show.
                                loadInterstitialAd();
                            }
                        });
                        Log.i("Apprendre", "onAdLoaded");
                    }
                });
    }

    public void prepareResult() {
        // interstitialAd is null until a load succeeds, and again after an ad has been shown.
        if(!QuizApplication.isDebugMode() && interstitialAd !=null){
            interstitialAd.show(this);
        }
    }

    public void loadSummaryNativeAd(){
        // The request goes out while two questions remain, so the ad has until the summary to
        // arrive.
        if(!QuizApplication.isDebugMode()){
            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            AdLoader adLoader  =new AdLoader.Builder(this, getString(R.string.learnycious_quizSummaryNative_UnitId))
                    .forNativeAd(ad -> onNativeAdLoaded(ad))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("nativSum", "error : " +adError.toString());
                        }
                    }).withNativeAdOptions(adOptions)
                    .build();
            adLoader.loadAd(AdsHelper.createAdRequest());
        }
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            // The banner is paused before super.onPause and resumed after super.onResume, so it
            // runs only while the activity is in the foreground.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void showSummaryNativeAd(View summaryView) {
        if(!QuizApplication.isDebugMode() && nativeAd != null){
            LinearLayout containerAds = (LinearLayout) summaryView.findViewById(R.id.native_ads_summary_container);
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
            // The template is looked up on the whole activity, while the container is looked up
            // inside the view passed in.
            TemplateView template = findViewById(R.id.native_ads_summary);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
            containerAds.setVisibility(View.VISIBLE);
        }
    }
}
