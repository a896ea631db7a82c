/*
 * About-screen fragment that inflates a day or night layout, then wires three buttons once the
 * view exists. Outside debug mode the donate button gets its text and opens PremiumActivity. The
 * rate button opens a store page through QuizUtils. The contact button offers an e-mail chooser
 * prefilled with play time, XP and score, and shows a short toast if no app can take it. The host
 * activity must implement AboutCallback; onAttach enforces this by throwing ClassCastException.
 */
package app.quiz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.williems.linformatique.R;

import zalverex.babalola.linformatique.PremiumActivity;

public class AboutFragment extends Fragment {
  Button donateButton;
  Button rateButton;
  Button contactButton;
  TextView thanksText;
  private AboutCallback listener;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Views are found through requireActivity(), the host activity's views, rather than the view
    // argument.
    donateButton = (Button) requireActivity().findViewById(R.id.thaksForCoffee);
    thanksText = (TextView) requireActivity().findViewById(R.id.aboutPremiumBuyerThanks);
    // In debug mode the donate button and thanks text keep their layout values and the button gets
    // no click listener.
    if (!QuizApplication.isDebugMode()) {
      thanksText.setText(R.string.text_intro_donate);
      donateButton.setText(R.string.drawer_donate);
      donateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(QuizApplication.getAppContext(), PremiumActivity.class);
          startActivity(intent);
        }
      });
    }
    rateButton = (Button) requireActivity().findViewById(R.id.btnAboutRate);
    rateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Release builds rate this app's own package; debug mode substitutes a fixed package name.
        String packageName = !QuizApplication.isDebugMode()
            ? getActivity().getPackageName()
            : "example.developer.linformatique_donation";

        QuizUtils.openAppInStore(packageName, getActivity());
      }
    });
    contactButton = (Button) requireActivity().findViewById(R.id.btnContactTheDeveloper);
    contactButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The message/rfc822 type limits the chooser to apps that handle e-mail messages.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL,
            new String[]{"developer@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Android App 3 (Native)");
        // The body holds played minutes formatted by QuizUtils, then XP and score, each wrapped in
        // parentheses between dash runs.
        intent.putExtra(Intent.EXTRA_TEXT,
            " ---------played" + "min("
                + QuizUtils
                .formatDuration(QuizUtils.getPlayedMinutes())
                + ")" + ", xp(" + QuizUtils.getUserXp() + ")"
                + ", score(" + QuizUtils.getUserScore()
                + ")--------- ");
        try {
          // createChooser shows the app picker on every tap instead of reusing a default app.
          startActivity(Intent.createChooser(intent, "e-mail"));
        } catch (ActivityNotFoundException e) {
          // Without this catch, a device with no mail-capable app would crash on the tap.
          Toast.makeText(QuizApplication.getAppContext(), "err.",
              Toast.LENGTH_SHORT).show();
        }
      }
    });
    // Logged on every view creation, so returning to the screen logs it again.
    QuizUtils.logScreenView("About");
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement AboutCallback fails here, at attach time, rather than
      // later.
      listener = (AboutCallback) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is chosen once, at inflation time; a theme change shows only after the view is
    // recreated.
    return inflater.inflate(ThemeUtils.isNightMode()
        ? R.layout.fragment_about_dark
        : R.layout.fragment_about, container, false);
  }
  @Override
  public void onDetach() {
    super.onDetach();
  }

  public interface AboutCallback {
  }
}
