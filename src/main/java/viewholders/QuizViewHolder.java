/*
 * Binds one quiz row in a recycler list and decides whether the student may open the quiz. bind
 * compares the student's experience points with the quiz minimum, then sets the title colour,
 * status texts, badge colour and click action for the locked or unlocked state. A tap on a locked
 * quiz shows a short message, and a tap on an unlocked one opens a quiz dialog through the hosting
 * activity's fragment manager.
 */
package viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.QuizDialogFragment;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import messages.Messages;

import zalverex.babalola.linformatique.MainActivity;

public class QuizViewHolder extends RecyclerView.ViewHolder {
    public CardView quizCard;
    public TextView quizTitle;
    public TextView minXp;
    public LinearLayout minXpContainer;
    public TextView allGoodQuestions;
    public TextView perfectLabel;

    public QuizViewHolder(View cv) {
        super(cv);
        quizCard =  (CardView)cv.findViewById(R.id.quiz_item);
        quizTitle = (TextView)cv.findViewById(R.id.quiz_title);
        minXp = (TextView)cv.findViewById(R.id.quiz_minXp);
        Button startButton = cv.findViewById(R.id.start_button);
        minXpContainer = (LinearLayout) cv.findViewById(R.id.minXp_container);
        LinearLayout containerViewAlt = (LinearLayout) cv.findViewById(R.id.quiz_category_container);
        TextView letterAlt = (TextView) cv.findViewById(R.id.quiz_category);
        allGoodQuestions = (TextView)cv.findViewById(R.id.quiz_all_good_questions);
        perfectLabel = (TextView)cv.findViewById(R.id.quiz_perfect);
    }

    /**
     * Shows the locked-quiz text from app resources; the context builds the message and the view
     * is not read.
     */
    private static void showLockedMessage(Context context, View view){
        Messages.create(context,QuizUtils.getAppResources().getString(R.string.text_quizLocked)).show();
    }

    /**
     * Builds the dialog for the subject and entry id, hands it the context and shows it under the
     * tag quiz.
     */
    private static void openQuizDialog(String subject , int quizEntryId, Context context, MainActivity activity, View view){
        QuizDialogFragment quizFrag = QuizDialogFragment.newInstance(subject, quizEntryId);
        quizFrag.setContext(context);
        quizFrag.show(activity.getSupportFragmentManager() ,"quiz");
    }

    /**
     * The context must be the MainActivity, since it is cast before any view is touched and any
     * other context throws ClassCastException.
     */
    public void bind(String quiz_title,int min_xp,int student_xp,int quizEntryId,Context context) {
        MainActivity activity = (MainActivity) context ;
        quizTitle.setText(quiz_title);
        minXp.setText(String.valueOf(min_xp));
        // A quiz is locked only when the student has fewer points than the minimum: with min_xp
        // 50, student_xp 40 locks it while 50 unlocks it. Both branches set the same title colour,
        // texts, badge colour and listener, so a recycled holder never keeps the other state.
        if(student_xp < min_xp){
            quizTitle.setTextColor(QuizUtils.getAppResources().getColor(R.color.lightTextForColor));
            allGoodQuestions.setText("Quiz v\u00e9roull\u00e9.");
            allGoodQuestions.setTextColor(QuizUtils.getAppResources().getColor(R.color.quiz_locked));
            perfectLabel.setText("Vous avez besoin de " + min_xp + "XP.");
            minXpContainer.setBackgroundColor(QuizUtils.getAppResources().getColor(R.color.quiz_locked));
            quizCard.setOnClickListener(view -> showLockedMessage(context, view));
        }else{
            // Set in both modes, so a recycled holder does not keep the locked colour from an
            // earlier bind.
            if(!ThemeUtils.isNightMode()){
                quizTitle.setTextColor(QuizUtils.getAppResources().getColor(R.color.black));
            }else{
                quizTitle.setTextColor(QuizUtils.getAppResources().getColor(R.color.white));
            }
            allGoodQuestions.setText("Quiz dev\u00e9roull\u00e9.");
            perfectLabel.setText("");
            allGoodQuestions.setTextColor(QuizUtils.getAppResources().getColor(R.color.quiz_unlocked));
            // The dialog gets the title as its subject, along with the quiz's entry id.
            quizCard.setOnClickListener(view -> openQuizDialog(quiz_title,quizEntryId,context,activity,view));
            minXpContainer.setBackgroundColor(QuizUtils.getAppResources().getColor(R.color.quiz_unlocked));
        }
        if(ThemeUtils.isNightMode()){
        }
        // Runs after either branch, so every card gets the light background colour whatever its
        // lock state.
        quizCard.setCardBackgroundColor(QuizUtils.getAppResources().getColor(R.color.cardview_light_background));
    }
}
