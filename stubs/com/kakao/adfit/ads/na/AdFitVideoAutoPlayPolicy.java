// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// when a video ad plays by itself.
package com.kakao.adfit.ads.na;

public enum AdFitVideoAutoPlayPolicy { NONE, WIFI_ONLY, ALWAYS }
