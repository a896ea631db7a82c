/*
 * Taps each of the three purchase buttons on the premium screen and checks that none of them marks
 * its product as bought or subscribed, so a tap alone never grants a plan here.
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertFalse;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Test
    public void thePurchaseButtonsLeaveTheAppUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        activity.findViewById(R.id.go_premium_lifetime_button).performClick();
        activity.findViewById(R.id.go_premium_one_year_button).performClick();
        activity.findViewById(R.id.go_ads_free_one_year_button).performClick();
        // The lifetime plan is checked as a one-time purchase and the two yearly products as
        // subscriptions.
        assertFalse(activity.billingClient.isPurchased("premium_lifetime_plan"));
        assertFalse(activity.billingClient.isSubscribed("premium_one_year"));
        assertFalse(activity.billingClient.isSubscribed("ads_free_one_year"));
    }
}
