// Stand-in for the BuzzAd SDK's video holder (com.zenvitec.buzzad.benefit.presentation.video.Injection),
// which the tree does not hold: one video landing manager for the process.
package com.zenvitec.buzzad.benefit.presentation.video;

public final class Injection {
    private static VideoLandingManager videoLandingManager;

    public static synchronized VideoLandingManager getVideoLandingManager() {
        if (videoLandingManager == null) {
            videoLandingManager = new VideoLandingManager();
        }
        return videoLandingManager;
    }
}
