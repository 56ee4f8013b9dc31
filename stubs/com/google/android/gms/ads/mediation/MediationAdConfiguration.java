// Stand-in for Google Mobile Ads mediation
// (com.google.android.gms.ads.mediation.MediationAdConfiguration): the configuration a mediated ad
// load is given, of which only its watermark is read.
package com.google.android.gms.ads.mediation;

public class MediationAdConfiguration {
    private final String watermark;

    public MediationAdConfiguration(String watermark) {
        this.watermark = watermark;
    }

    public String getWatermark() {
        return watermark;
    }
}
