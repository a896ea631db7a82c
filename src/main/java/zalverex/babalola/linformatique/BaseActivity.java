/*
 * Sets up a subclass's layout, toolbar and in-app billing client while the screen is created.
 * onCreate runs its steps in a fixed order. onPreSetup comes first, before setContentView, so it
 * can still request window features. The layout from getLayoutResId follows, then setupToolbar,
 * which needs the inflated views. Last, onCreate fills the product-id lists and creates the
 * BillingProcessor, which onActivityResult forwards results to and onDestroy releases. The four
 * billing callbacks are empty, so a subclass overrides only the ones it needs.
 */
package zalverex.babalola.linformatique;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.williems.linformatique.R;

import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler  {
    public Toolbar toolbar;
    Boolean toolbarEnabled = true;
    BillingProcessor billingClient;

    protected ArrayList<String> inAppProducts = new ArrayList<>();
    protected ArrayList<String> subscriptionProducts = new ArrayList<>();

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails purchaseInfo) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    public void onPreSetup() {

    }

    /**
     * Subclasses override this to supply the layout that onCreate always passes to setContentView,
     * whatever value is returned.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Takes effect only if called before setupToolbar runs in onCreate, for example from
     * onPreSetup, because both the status bar color and the KitKat padding read the flag there.
     */
    public void setToolbarEnabled(Boolean toolbarEnabled) {
        this.toolbarEnabled = toolbarEnabled;
    }

    public void setupToolbar() {
        if (toolbarEnabled) {
            ThemeUtils.applyDefaultStatusBarColor(this);
        }

        // Layouts without a tool_bar view give null here, and the whole block below is then
        // skipped.
        this.toolbar = (Toolbar) findViewById(R.id.tool_bar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            App app = (App) getApplicationContext();

            // Only on API 19, the toolbar is padded down by the status bar height so its title
            // sits below the status bar.
            if (toolbarEnabled && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                this.toolbar.setPadding(0, QuizApplication.getStatusBarHeight(), 0, 0);

            this.toolbar.setBackgroundColor(Color.WHITE);
            this.toolbar.setTitleTextColor(Color.BLACK);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belonged to a billing flow, so only
        // other results reach the superclass; billingClient is created in onCreate, before any
        // result can arrive.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreSetup();
        setContentView(getLayoutResId());

        setupToolbar();


        // These ids are appended on every onCreate of this instance; each activity instance starts
        // with empty lists, so each holds one copy.
        inAppProducts.add("premium_lifetime_plan");
        subscriptionProducts.add("ads_free_one_year");
        subscriptionProducts.add("premium_one_year");


        // Created last, after the layout and toolbar are ready; this activity is both the context
        // and the handler that receives the billing callbacks above.
        billingClient = new BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", this);

    }

    public void removeNightModePreference() {
        final String key = getResources().getString(R.string.pref_key_NightMode);


        // apply() writes the removal to disk in the background, but later reads through the same
        // preferences object already see the key as gone.
        QuizUtils.getPrefs().edit().remove(key).apply();
    }


    @Override
    protected void onDestroy() {
        // The check covers an onCreate that failed before the client was created.
        if (billingClient != null) {
            billingClient.release();
        }
        super.onDestroy();
    }
}
