// Stand-in for the dorretec/mz banner SDK's ad answer (com.adsdk.android.network.bean.AdInfo), which the tree lacks: the result code ("0" an ad, "1"-"4"
// refusals, "5" no ad), the ad kind, the refresh interval in seconds and the ads.
package com.adsdk.android.network.bean;

import java.util.ArrayList;

import lib.ads.core.net.data.ParsedData;

public class AdInfo implements ParsedData {
    public String resultCode;
    public String adSubCode;
    public String adTypeCode;
    public String refreshSec;
    public ArrayList<AdItem> items = new ArrayList<>();
}
