/*
 * Listens for a native ad view being attached and detached. It reports at most one impression per
 * listener and tells the ad's player whether the view is on screen.
 */
package com.google.firebase.crashlytics.internal.common;

import ad.banner.ViewVisibilityListener;

import app.ads.NativeAd2;

import io.adrop.ads.TrackingEvent;

/**
 * The optimizer's merged class under the name the files use; kind 16 is a native ad view's
 * visibility listener: the first time the view shows, the ad reports its impression, and its
 * player is told whether it is on screen.
 */
public final class j implements ViewVisibilityListener {
    public final Object owner;
    public final int kind;
    public final Object target;
    /**
     * Starts from the value given to the constructor; true means no impression will be reported.
     */
    public boolean impressed;

    public j(Object owner, int kind, Object target, boolean impressed) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
        this.impressed = impressed;
    }

    @Override
    public final void onAttached() {
        NativeAd2 ad = (NativeAd2) target;
        // Once the loader has been released, attaching does nothing, so nothing is posted for a
        // released ad.
        if (ad.loader.isReleased()) {
            return;
        }
        // The impression waits until the ad is loaded: an attach before loading reports nothing,
        // and the first attach after loading reports it.
        if (!impressed && ad.loader.loaded) {
            // The flag belongs to this listener, so repeated attaches report at most one
            // impression.
            impressed = true;
            ad.loader.postEvent(TrackingEvent.AD_IMPR, null);
        }
        // Visibility is reported on every attach, whether or not the impression was posted.
        ad.loader.notifyPlayerVisibility(true);
    }

    @Override
    public final void onDetached() {
        NativeAd2 ad = (NativeAd2) target;
        if (!ad.loader.isReleased()) {
            ad.loader.notifyPlayerVisibility(false);
        }
    }
}
