// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): the error a failed ad
// load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every load reports here: no ad network is reachable from this build. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad network in this build", "com.google.android.gms.ads");
    }
}
