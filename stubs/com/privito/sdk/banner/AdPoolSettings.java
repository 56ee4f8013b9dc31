// Stand-in for the privito SDK's in-feed ad pool settings (com.privito.sdk.banner.AdPoolSettings), which the tree lacks: the pool's time to live
// and, as its callers read them, the interval fields (the time to live of a pooled ad and the pool's capacity).
package com.privito.sdk.banner;

public class AdPoolSettings {
    public Long ttlMillis;
    public Long minInterval;
    public InFeedCapacity maxInterval;
}
