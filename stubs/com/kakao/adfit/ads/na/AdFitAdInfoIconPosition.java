// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// where the ad-info icon sits.
package com.kakao.adfit.ads.na;

public enum AdFitAdInfoIconPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }
