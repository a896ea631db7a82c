/*
 * Shows the about screen, with a button to open the premium screen, one to open the store page and
 * one to email the developer with the user's stats. Outside debug mode the donate button is
 * relabelled and wired to the premium screen.
 */
package zalverex.babalola.linformatique;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.williems.linformatique.R;

import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

public class AboutActivity extends BaseActivity {

    Button donateButton;
    Button rateButton;
    Button contactButton;
    TextView premiumThanksText;

    /**
     * The view argument is unused; it only matches the click-listener signature.
     */
    private void openPremium(View v) {
        Intent intent = new Intent(QuizApplication.getAppContext(), PremiumActivity.class);
        startActivity(intent);
    }

    private void rateApp(View v) {
        // Debug mode rates a fixed package instead of this app's own.
        String packageName = (QuizApplication.isDebugMode()) ? "org.example.linformatique_donation" : getPackageName();
        QuizUtils.openAppInStore(packageName, this);
    }


    private void contactDeveloper(View v) {
        String email = "developer@mail.example";
        String subject = "L'informatique V.1.2.1";
        // The body carries played time, XP and score so that the developer gets the user's
        // progress with each message.
        String message = " ---------" +
                "playedmin(" + (QuizUtils.formatDuration(QuizUtils.getPlayedMinutes())) + "), " +
                "xp(" + (QuizUtils.getUserXp()) + "), " +
                "score(" + (QuizUtils.getUserScore()) + ")" +
                "--------- ";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // This MIME type asks the chooser for email apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);


        try {
            startActivity(Intent.createChooser(emailIntent, "e-mail"));
        } catch (android.content.ActivityNotFoundException ex) {
            // Shown when no installed app can take the send intent.
            Toast.makeText(QuizApplication.getAppContext(), "err.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate runs.
        super.setToolbarEnabled(Boolean.FALSE);
        super.onCreate(savedInstanceState);

        ThemeUtils.applyDefaultStatusBarColor(this);

        donateButton = findViewById(R.id.thaksForCoffee);
        premiumThanksText = findViewById(R.id.aboutPremiumBuyerThanks);

        // In debug mode the donate button keeps its layout text and gets no click listener.
        if (!QuizApplication.isDebugMode()) {
            premiumThanksText.setText(R.string.text_intro_donate);
            this.donateButton.setText(R.string.drawer_donate);
            donateButton.setOnClickListener(v -> this.openPremium(v));
        }

        rateButton = findViewById(R.id.btnAboutRate);
        rateButton.setOnClickListener(v -> this.rateApp(v));

        contactButton = findViewById(R.id.btnContactTheDeveloper);
        contactButton.setOnClickListener(v -> this.contactDeveloper(v));



        QuizUtils.logScreenView("About");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }
}
