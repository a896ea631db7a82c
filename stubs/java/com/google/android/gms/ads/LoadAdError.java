// Stand-in for the Google Mobile Ads SDK (not served): the error of a failed load. Loads never fail
// here, so nothing creates one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
