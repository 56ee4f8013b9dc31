/*
 * Ad formats; NULL is a real constant, not a Java null.
 */
package io.adrop.ads;

public enum AdType {
	NULL,
	BANNER,
	INTERSTITIAL,
	REWARDED,
	NATIVE,
	POPUP_BOTTOM,
	POPUP_CENTER,
	SPLASH,
}
