// Stand-in for the dorretec/mz banner SDK's ad of an ad answer (com.adsdk.android.network.bean.AdItem), which the tree lacks.
package com.adsdk.android.network.bean;

public class AdItem {
    public int omType;
    public String omUrl;
    public long viewabilityDelay;
    public String viewabilityUrl;
    public String htmlContent;
    public String bgColor;
    public String adUrl;
    public String imageName;
    public String trackUrl;
    public String expiry;
    public String landingType;
    public String landingUrl;
    public String cachedLandingUrl;
    public String landingFetchUrl;
}
