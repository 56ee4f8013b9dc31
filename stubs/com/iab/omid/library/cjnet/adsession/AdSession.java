// Stand-in for the Open Measurement SDK's ad session (com.iab.omid.library.cjnet.adsession.AdSession) (the IAB OM SDK is not served on Maven Central;
// the tree holds its adsession enums). Measurement is not rebuilt: a plain stand-in that keeps the session state.
package com.iab.omid.library.cjnet.adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * In the OM SDK, AdSession is abstract and is obtained through AdSession.createAdSession with a
 * configuration and a context. This stub is a concrete class that is built with its no-argument
 * constructor, and it takes neither of those.
 */
public class AdSession {
    private WeakReference<View> adView;
    private final List<WeakReference<View>> obstructions = new ArrayList<>();
    private boolean started;
    private boolean finished;
    private String lastError;

    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (view == null) {
            throw new IllegalArgumentException("FriendlyObstruction is null");
        }
        if (!finished) {
            obstructions.add(new WeakReference<>(view));
        }
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        if (started) {
            finished = true;
        }
    }

    public void error(ErrorType errorType, String message) {
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        lastError = errorType + ": " + message;
    }

    public boolean isStarted() {
        return started && !finished;
    }
}
