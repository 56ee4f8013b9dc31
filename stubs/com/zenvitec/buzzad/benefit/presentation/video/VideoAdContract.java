// Stand-in for the BuzzAd SDK's video ad contract (com.zenvitec.buzzad.benefit.presentation.video.VideoAdContract),
// which the tree does not hold: what the video view shows and what its presenter is told.
package com.zenvitec.buzzad.benefit.presentation.video;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

public interface VideoAdContract {
    interface View {
        String getErrorMessageFromVideoErrorStatus(VideoErrorStatus status);

        void hideLoading();

        void hideRewardView();

        void loadMediaImage(String url);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void releaseImaWebView();

        void setPresenter(Presenter presenter);

        void setUpWithPlayer(SimpleExoPlayer player);

        void showController();

        void showLandingPage(String landingUrl, NativeAd nativeAd);

        void showLoading();

        void startVideoLandingActivity(VideoLandingActivity.OverlayDisplayType displayType, String landingUrl);

        void updateGoToButtonVisibility(boolean visible);

        void updateRewardProgress(float progress, long timeLeftForReward, long playTimeForReward, long videoPlayTime, long videoDuration);

        void updateRewardViewParticipated();

        void updateSoundMuted(boolean muted);

        void updateVideoLayout(VideoPlayerView.VideoLayoutStatus layoutStatus);
    }

    interface Presenter {
        boolean isAttached();

        void attach(View view);

        void detach();

        void setView(View view);

        void setAutoPlayRequired(boolean required);

        void onPlayClicked();

        void onPauseClicked();

        void onReplayClicked();

        void onGotoButtonClicked();

        void onLandingButtonClicked();

        void toggleSound();

        void updateRewardProgress();

        void updateMuteStatus();
    }
}
