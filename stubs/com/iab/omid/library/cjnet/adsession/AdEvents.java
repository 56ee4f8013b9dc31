// Stand-in for the Open Measurement SDK's ad events (com.iab.omid.library.cjnet.adsession.AdEvents) (the IAB OM SDK is not served on Maven Central;
// the tree holds its adsession enums). Measurement is not rebuilt: a plain stand-in that keeps the session state.
package com.iab.omid.library.cjnet.adsession;

public final class AdEvents {
    private final AdSession session;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(session);
    }

    public void loaded() {
        if (!session.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
        loaded = true;
    }

    public void impressionOccurred() {
        if (!session.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
        impression = true;
    }
}
