/*
 * Static helpers for the Mobile Ads SDK. They build a plain ad request, load it into a banner
 * view, and build a request configuration that lists test device ids read from string resources.
 */
package app.quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.williems.linformatique.R;

import java.util.Arrays;
import java.util.List;

public class AdsHelper {
  /**
   * Each call returns a new request with no extras or targeting set.
   */
  public static AdRequest createAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Returns the same view it was given, so a call can be chained or assigned in one step.
   */
  public static AdView loadAd(AdView adView) {
    adView.loadAd(createAdRequest());
    return adView;
  }

  public static RequestConfiguration createTestDeviceConfig() {
    // Six device ids are read from resources, so the list can change without touching code.
    List testDevices = Arrays.asList(QuizUtils.getAppResources().getString(R.string.test_devices_xiaomiMi8),
            QuizUtils.getAppResources().getString(R.string.test_devices_xiaomiRedmiNoteThree),
            QuizUtils.getAppResources().getString(R.string.test_devices_xiaomiRedmiNoteTwo),
            QuizUtils.getAppResources().getString(R.string.test_devices_xiaomiRedmiNoteTwoNew),
            QuizUtils.getAppResources().getString(R.string.test_devices_samsungGalaxyAce),
            QuizUtils.getAppResources().getString(R.string.test_devices_mpai809T));
    return (new RequestConfiguration.Builder()).setTestDeviceIds(testDevices).build();
  }
}
