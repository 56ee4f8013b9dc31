// Stand-in for the dorretec/mz banner SDK's bidding ad payload (com.adsdk.android.network.bean.AdPayload), which the tree lacks: an image ("1") or HTML ad with
// its tracking URLs.
package com.adsdk.android.network.bean;

public class AdPayload {
    public String type;
    public String imageUrl;
    public String content;
    public String bgColor;
    public String impUrl;
    public String dspImpUrl;
    public String clickTrackUrl;
    public String clickTrackFlag;
    public String hasClick;
    public String dspClickUrl;
}
