/*
 * Purchase screen. It shows the premium feature list from an HTML string resource and wires three
 * plan buttons to the inherited billingClient: one one-time purchase and two subscriptions, each
 * by product id. A fourth button reopens the premium screen through QuizUtils. The screen view is
 * logged for analytics once setup is done.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.williems.linformatique.R;

import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

public class PremiumActivity extends BaseActivity
{
	AppCompatButton lifetimeButton;
	AppCompatButton premiumOneYearButton;
	AppCompatButton adsFreeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Turned off before super.onCreate so the base class builds the screen without a toolbar.
		super.setToolbarEnabled(false);
        super.onCreate(savedInstanceState);

		ThemeUtils.applyDefaultStatusBarColor(this);
		
		TextView features = (TextView)findViewById(R.id.features);
		// The resource holds HTML markup, so Html.fromHtml turns it into styled text.
		features.setText(Html.fromHtml(getResources().getString(R.string.premium_features_html)));
		
		premiumOneYearButton = (AppCompatButton)findViewById(R.id.go_premium_one_year_button);
		lifetimeButton = (AppCompatButton)findViewById(R.id.go_premium_lifetime_button);
		adsFreeButton = (AppCompatButton)findViewById(R.id.go_ads_free_one_year_button);
		
		lifetimeButton.setOnClickListener(b -> onLifetimeClick(b));
		premiumOneYearButton.setOnClickListener(b -> onOneYearClick(b));
		adsFreeButton.setOnClickListener(b -> onAdsFreeClick(b));
		
		Button button = (Button)findViewById(R.id.go_premium_button);
		button.setBackgroundColor(ThemeUtils.getMainThemeColor());

		button.setOnClickListener(b -> activatePremium(b));
		
		//analytics
		QuizUtils.logScreenView("go_premium");
	}

	private void onLifetimeClick(View v)
	{
		// The lifetime plan goes through purchase as a one-time product; the two yearly plans go
		// through subscribe.
		billingClient.purchase(this, "premium_lifetime_plan");
	}	

	private void onOneYearClick(View v)
	{
		billingClient.subscribe(this, "premium_one_year");
	}

	private void onAdsFreeClick(View v)
	{
		billingClient.subscribe(this, "ads_free_one_year");
	}


	@SuppressWarnings("unused") private void activatePremium(View v)
	{

		// Passes true to openPremiumScreen, where onLeftMenuItem passes false.
		QuizUtils.openPremiumScreen(this, true);
	}

	
	@Override
    protected int getLayoutResId()
	{
        return R.layout.activity_premimum;
    }

    /**
     * Billing setup completion needs no extra step here.
     */
    @Override public void onBillingInitialized() 
    {
    	
    }
}
