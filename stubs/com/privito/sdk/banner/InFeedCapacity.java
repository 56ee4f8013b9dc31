// Stand-in for the privito SDK's in-feed ad pool capacity (com.privito.sdk.banner.InFeedCapacity), which the tree lacks.
package com.privito.sdk.banner;

public class InFeedCapacity {
    public Integer minAds;
    public Integer maxAds;
    public Integer maxVideoAds;
}
