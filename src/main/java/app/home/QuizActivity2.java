package app.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.google.android.material.snackbar.Snackbar;
import com.williems.linformatique.R;

import anim.stagger.Animations;
import anim.stagger.LinearDelayProvider;
import anim.stagger.StaggerAnimator;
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

import zalverex.babalola.linformatique.BaseActivity;

/**
 * Shared controller for multiple-choice quiz activities.
 * Concrete classes provide result and ad behavior.
 */
public abstract class QuizActivity2 extends BaseActivity {
    //called when the quiz is ready to play
    public void onQuizReady() {

    }

    public void onPreCreate() {

    }

    public static String quizEntryIdKey = "quiz_entry_id";
    public abstract void prepareResult();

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
    int perfectTime;

    //logic

    int quizId;
    boolean finished = false;
    int currentIndex = 0;
    String[][] questions;

    String badAnswersSummaryHtml = "";
    int questionCount;
    Boolean[] answerCorrect;
    int score = 0;
    int totalXp = 10;
    int correctCount = 0;
    int wrongCount = 0;
    int elapsedSeconds = 0;
    int userMinutes;
    int userSeconds;
    Timer timer;
    int userTotalXp;
    NextBadge nextBadge;
    String quizName;

    private boolean perfectQuiz;
    public abstract void loadSummaryNativeAd();
    public abstract void showSummaryNativeAd(View responseContainer);

    private void showSummary() {
        choicesContainer.setVisibility(View.GONE);
        centerScrollView.removeAllViews();


        ScrollView summaryLayout = (ScrollView) getLayoutInflater().inflate(R.layout.quiz_summary, centerScrollView);

        TextView finalScoreView = (TextView) summaryLayout.findViewById(R.id.qs_final_score_count);
        TextView finalTotalXpView = (TextView) summaryLayout.findViewById(R.id.qs_final_total_xp);
        TextView finalTotalUserTimeView = (TextView) summaryLayout.findViewById(R.id.qs_final_user_time);
        TextView finalPerfectTimeView = (TextView) summaryLayout.findViewById(R.id.qs_final_perfect_time);
        TextView badResponseSummary = (TextView) summaryLayout.findViewById(R.id.badAnswersSummaryText);
        CardView badResponseContainer = (CardView) summaryLayout.findViewById(R.id.badAnswersSummary);


        finalScoreView.setText(String.valueOf(score));
        finalTotalXpView.setText(String.valueOf(totalXp));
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
        showSummaryNativeAd(centerScrollView);

        validateButton.setText(getResources().getString(R.string.text_generic_close));
        validateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_title_sizeExtraBig));
        // The question text view is reused as the summary title.
        questionTextView.setText(getResources().getString(perfectQuiz ? R.string.quiz_text_quizSummaryTitlePerfect : R.string.quiz_text_quizSummaryTitle));
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_paragraph_title_sizeExtraBig));
        questionTextView.setGravity(Gravity.CENTER);

        topPanelStats.setVisibility(View.GONE);

        // Bell and confetti are played only for a perfect quiz, after the summary layout is in
        // place.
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

    /**
     * Reports the XP won and the user's XP and next badge as they were before this quiz, so the
     * caller can show progress.
     */
    private void finishWithResult() {
        prepareResult();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("courseWonXp", totalXp);
        returnIntent.putExtra("userTotalXpBefore", userTotalXp);
        returnIntent.putExtra("userNextBadgeXpBefore", nextBadge.getXp());
        returnIntent.putExtra("userNextBadgeNameBefore", nextBadge.getName());
        returnIntent.putExtra("userNextBadgePicBefore", nextBadge.getPicture());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }



    private void endQuiz() {
        // The timer must stop first so elapsedSeconds is fixed before saveProgress uses it and the
        // summary shows it.
        timer.cancel();
        finished = true;

        // saveProgress must run before showSummary because it sets perfectQuiz, which the summary
        // reads.
        saveProgress();
        buildBadAnswersSummary();
        showSummary();
    }

    private void increaseScore() {
        score += 10;

        scoreView.setText("Score : " + score);
    }

    private void addXp() {
        totalXp += 8;
    }

    private boolean checkAnswer(int chosenAnswer) {
        // Column 4 of a question row holds the correct choice number as text, parsed here; a
        // non-numeric value throws.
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
            int chosenAnswer = 0;

            if(firstChoice.isChecked()) {
                chosenAnswer = 1;
            } else if(secondChoice.isChecked()) {
                chosenAnswer = 2;
            } else if(thirdChoice.isChecked()) {
                chosenAnswer = 3;
            }

            // chosenAnswer stays 0 when nothing is checked, and the question is then neither
            // scored nor advanced.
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
            // After the summary is shown the same button reads "close" and returns the result
            // instead of validating.
            finishWithResult();
        }
    }

    private void onChoiceChecked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // RadioButtons outside a RadioGroup do not exclude each other, so checking one clears
            // the other two here; the nested calls re-enter this listener only with checked false.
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
            // Number of questions still to come after the current one; with 10 questions,
            // answering index 7 gives left 2, so the summary ad starts loading two answers before
            // the end. Quizzes with fewer than three questions never reach 2 and never call
            // loadSummaryNativeAd.
            int left = questionCount - (currentIndex + 1);

            if(left == 2) {
                Log.e("QNAd", "2 questions left loading summary native ads");
                loadSummaryNativeAd();
            }
        }

        if(currentIndex + 1 < questionCount) {
            currentIndex++;
            showQuestionText();
            updateQuestionIndex();

            firstChoice.setChecked(false);
            // Unchecking all three before new text is set means no choice carries over, and each
            // uncheck fires onChoiceChecked with checked false, which it ignores.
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

        // Long questions over 200 characters get the smaller body size so they fit the screen.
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
        return ThemeUtils.isNightMode() ? R.layout.activity_quiz_dark : R.layout.activity_quiz;
    }

    void buildBadAnswersSummary() {
        // The full list of wrong answers is built only when the quiz reached its last question; an
        // abort before that shows a fixed notice instead.
        if(currentIndex + 1 == questionCount) {
            String questionLabel = getResources().getString(R.string.text_generic_question);
            String goodAnswerLabel = getResources().getString(R.string.text_generic_goodAnswer);

            for (int i = 0; i < answerCorrect.length; i++) {
                // an unanswered question (quiz aborted on the last one) counts as a bad answer
                if (!Boolean.TRUE.equals(answerCorrect[i])) {
                    // Column 4 holds the 1-based index of the correct choice, which is also its
                    // column in the row, since columns 1 to 3 are the choices.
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

        // Bonuses are added after the base score and XP were already saved to QuizUtils, so only
        // the XP total stored below includes them; the stored score and best score do not.
        if(correctCount == questions.length) {
            QuizUtils.addFoundAllAnswersQuizzes(1);
            score += correctCount * 2;
            totalXp += correctCount * 1;
        }

        // Perfect means every answer correct within perfectTime seconds; both bonuses stack, so 10
        // perfect answers add 20 + 40 score and 10 + 30 XP.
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
        if(!finished) {
            // Abort asks for confirmation first; only the Snackbar's yes action ends the quiz.
            final QuizActivity2 quiz = this;
            Snackbar.make(quizContainer, R.string.quiz_text_abortQuizQuestion, Snackbar.LENGTH_LONG).setActionTextColor(ThemeUtils.getMainThemeColor())
                    .setAction(R.string.text_generic_yes, view -> {
                quiz.onAbortConfirmed(view);
            }).show();

        } else {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        quizId = getIntent().getIntExtra(quizEntryIdKey, 0);

        ContentDatabase contentDatabase = new ContentDatabase(this);
        quizName = contentDatabase.getQuizTitle(String.valueOf(quizId));
        questions = contentDatabase.getQuizQuestions(quizId);

        // Time allowed for a perfect quiz, derived from the question count.
        perfectTime = QuizUtils.multiplyByFive(questions.length);
        questionCount = questions.length;
        // Entries stay null until answered; the summary treats null as wrong.
        answerCorrect = new Boolean[questions.length];

        if(ThemeUtils.isNightMode()) {
            firstChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            secondChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            thirdChoice.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            findViewById(R.id.shadow).setVisibility(View.INVISIBLE);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            firstChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
            secondChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
            thirdChoice.setButtonTintList(ThemeUtils.getCheckableColorStates());
        }

        quizNameView.setText(quizName + " | ");
        updateQuestionIndex();
        showQuestionText();
        showQuestionChoices();
        QuizUtils.logScreenView("Playing Quiz ~ " + quizName);

        if(QuizApplication.isDebugMode()) {
            LinearLayout.LayoutParams validateButtonLp = (LinearLayout.LayoutParams) validateButton.getLayoutParams();
            validateButtonLp.setMargins(0, 0, 0, 0);
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            private void updateTimerDisplay() {
                // elapsedSeconds starts at 0 and only grows, so this branch is never taken in the
                // shown code.
                if(elapsedSeconds < 0) {
                    timerView.setText(elapsedSeconds < 10 ? "00:0" + String.valueOf(elapsedSeconds) : "00:" + String.valueOf(elapsedSeconds));
                } else {
                    // Example: 75 elapsed seconds display as 1:15, and 65 as 1:05 through the zero
                    // pad below.
                    userMinutes = elapsedSeconds / 60;
                    userSeconds = elapsedSeconds % 60;

                    String secondsHumanReadable = (userSeconds < 10 ? "0" + String.valueOf(userSeconds) : String.valueOf(userSeconds));
                    timerView.setText(String.valueOf(userMinutes) + ":" + secondsHumanReadable);
                }

                // Incremented after display, so the first tick shows 0:00 and elapsedSeconds is
                // one ahead of the shown time.
                elapsedSeconds++;
            }

            @Override
            public void run() {
                // TimerTask runs on a background thread; views may only be touched on the UI
                // thread.
                runOnUiThread(this::updateTimerDisplay);
            }

        }, 0, 1000);

        final QuizActivity2 quiz = this;
        validateButton.setOnClickListener(view -> {
            quiz.onValidateClicked(view);
        });
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            quiz.onChoiceChecked(button, checked);
        };

        firstChoice.setOnCheckedChangeListener(listener);
        secondChoice.setOnCheckedChangeListener(listener);
        thirdChoice.setOnCheckedChangeListener(listener);
        topPanel.setBackgroundColor(ThemeUtils.getMainThemeColor());
        validateButton.setBackgroundColor(ThemeUtils.getMainThemeColor());
        onQuizReady();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Players are released in onStop, so they are recreated when the activity comes back into
        // view.
        successPlayer = MediaPlayer.create(this, R.raw.success);
        failPlayer = MediaPlayer.create(this, R.raw.fail);
        bellPlayer = MediaPlayer.create(this, R.raw.bell);
    }

    @Override
    protected void onStop() {
        // Releasing here frees the audio resources while hidden; onRestart recreates them.
        successPlayer.release();
        failPlayer.release();
        bellPlayer.release();
        super.onStop();
    }
}
