/*
 * A BaseContentActivity with its toolbar hidden. Outside debug mode it adds a banner ad and passes
 * resume, pause and destroy on to that banner.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.williems.linformatique.R;

import home.BaseContentActivity;
import app.quiz.AdsHelper;
import app.quiz.QuizApplication;

public class PlusVewActivity extends BaseContentActivity 
{
	private AdView bannerAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the base class already knows the toolbar is hidden while it
		// builds the screen.
		super.setShowToolbar(Boolean.valueOf(false));
		super.onCreate(savedInstanceState);

		if (!QuizApplication.isDebugMode())
		{
			// Load the banner ad.
			AdView adView = (AdView)findViewById(R.id.bannerView);
			// In debug mode bannerAd stays null, so the lifecycle methods below skip the banner.
			bannerAd = AdsHelper.loadAd(adView);

		}
	}

	 @Override
     protected void onResume()
	 {
         super.onResume();
        if (bannerAd != null)
		{
			bannerAd.resume();
		}
     }

     @Override
     protected void onPause()
	 {
         if (bannerAd != null)
		 {
			bannerAd.pause();
		 }
         
        super.onPause();
     }

     @Override
     protected void onDestroy() 
	 {
         if (bannerAd != null)
		 {
			bannerAd.destroy();
		 }

        super.onDestroy();
     }
}
