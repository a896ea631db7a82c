/*
 * Clicks the about screen's buttons and checks the intents they start. Contact builds a mail
 * addressed to one recipient, whose body reports the user's stored figures. Rate opens this
 * package's store page, and the donate button opens the premium screen.
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(about);

    @Test
    public void theContactMailCarriesTheUsersFigures() {
        QuizUtils.addPlayedMinutes(125);
        QuizUtils.addUserXp(40);
        QuizUtils.addUserScore(7);
        about.findViewById(R.id.btnContactTheDeveloper).performClick();
        // The started intent wraps the mail in its EXTRA_INTENT extra, so the recipients and body
        // are read from that inner intent.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The 125 added through addPlayedMinutes appears as 2mn 5s, that is, as 125 seconds. It is
        // followed by the XP of 40 and the score of 7 between the dash markers.
        assertEquals(" ---------playedmin(2mn 5s), xp(40), score(7)--------- ", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensThisAppsStorePageAndDonateThePremiumScreen() {
        about.findViewById(R.id.btnAboutRate).performClick();
        assertEquals("market://details?id=" + about.getPackageName(), shadow.getNextStartedActivity().getDataString());
        about.findViewById(R.id.thaksForCoffee).performClick();
        assertEquals(PremiumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
