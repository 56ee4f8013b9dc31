// Stand-in for the Open Measurement SDK's player state (com.iab.omid.library.cjnet.adsession.media.PlayerState) (the IAB OM SDK is not served on Maven Central).
package com.iab.omid.library.cjnet.adsession.media;

public enum PlayerState {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
