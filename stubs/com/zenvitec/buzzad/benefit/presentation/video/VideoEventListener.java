// Stand-in for the BuzzAd SDK's video events (com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.video;

public interface VideoEventListener {
    void onLanding();

    void onVideoStarted();

    void onVideoEnded();

    void onReplay();

    void onPause();

    void onResume();

    void onError(VideoErrorStatus status, String message);
}
