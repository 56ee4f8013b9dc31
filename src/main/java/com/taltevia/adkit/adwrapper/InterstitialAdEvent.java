package com.taltevia.adkit.adwrapper;

/**
 * OPENED corresponds to the ad being displayed and CLOSED to its dismissal; there is no failure
 * event.
 */
public enum InterstitialAdEvent {
    LOADED,
    OPENED,
    CLOSED
}
