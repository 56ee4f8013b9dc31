package com.taltevia.adkit.adwrapper;

/**
 * Banners surface only load and click; load failures reach the stream as errors, not as events.
 */
public enum BannerAdEvent {
    LOADED,
    CLICKED
}
