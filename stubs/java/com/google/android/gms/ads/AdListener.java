// Stand-in for the Google Mobile Ads SDK (not served): listener of an AdLoader's ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
