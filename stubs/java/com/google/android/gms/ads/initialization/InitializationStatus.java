// Stand-in for the Google Mobile Ads SDK (not served): the state reported once the SDK is set up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
