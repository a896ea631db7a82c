/*
 * Confirmation dialog shown before a quiz starts. onCreate reads the title and quiz entry id from
 * the arguments and loads the matching QuizTopic. onCreateDialog shows the title in the main theme
 * colour and an info line with topic title, question count and run time. Yes starts QuizActivity
 * for a result through the host MainActivity and records the launch; No only closes the dialog.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.williems.linformatique.R;

import zalverex.babalola.linformatique.MainActivity;
import zalverex.babalola.linformatique.QuizActivity;

public class QuizDialogFragment extends DialogFragment {
  String title;
  int quizEntryId;
  QuizTopic quiz;
  private static String titleArg = "title";
  private static String quizIdArg = "quiz_entry_id";

  /**
   * Values go into the arguments bundle, which is restored when the fragment is recreated, so
   * onCreate can always rebuild its state from it.
   */
  public static QuizDialogFragment newInstance(String title, int quiz_entry_id) {
    QuizDialogFragment fragment = new QuizDialogFragment();
    Bundle args = new Bundle();
    args.putString(titleArg, title);
    args.putInt(quizIdArg, quiz_entry_id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder;
    int quizCount;
    String runTime;

    View contentView = getActivity()
        .getLayoutInflater()
        .inflate(R.layout.quiz_dialog_content, null);

    TextView quizTitleTV = contentView.findViewById(R.id.quiz_title);
    TextView quizInfoTV = contentView.findViewById(R.id.quiz_info);

    // quiz is set only in onCreate from the arguments; a fragment built without newInstance leaves
    // it null, and this line then fails.
    quizCount = quiz.getCount();
    // The run time is derived from the question count alone, through multiplyByFive and then
    // formatDuration.
    runTime = QuizUtils.formatDuration(QuizUtils.multiplyByFive(quizCount));

    quizTitleTV.setText(title);
    quizTitleTV.setTextColor(ThemeUtils.getMainThemeColor());
    quizInfoTV.setText(
        String.format(getResources().getString(R.string.quiz_text_dialogInfo), quiz.getTitle(), quizCount, runTime));

    builder = new AlertDialog.Builder(getActivity());

    builder.setView(contentView).setPositiveButton(
        getResources().getString(R.string.text_generic_yes), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            // The host activity, a MainActivity, also after the dialog is recreated.
            MainActivity main = (MainActivity) getActivity();
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            intent.putExtra(QuizActivity.quizEntryIdKey, quizEntryId);
            // The dialog is dismissed before QuizActivity starts.
            dialog.dismiss();
            // Request code 200 is what routes the result back to MainActivity's result handling.
            main.startActivityForResult(intent, 200);
            main.recordQuizLaunch();
          }
        })
        .setNegativeButton(getResources().getString(R.string.text_generic_no), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
          }
        });
    return builder.create();
  }

  private Context context;

  public void setContext(Context c) {
    context = c;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      title = getArguments().getString(titleArg);
      quizEntryId = getArguments().getInt(quizIdArg);
      // The entry id doubles as the index into the quiz topics.
      quiz = QuizTopic.loadByIndex(quizEntryId);
    }
  }
}
