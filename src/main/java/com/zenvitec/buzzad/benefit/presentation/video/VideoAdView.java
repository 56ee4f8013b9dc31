/*
 * Hosts an ExoPlayer-backed VideoPlayerView inside a FrameLayout and acts as the passive view side
 * of a video ad presenter. Taps on the player buttons and the overlay sound button are forwarded
 * to the presenter. The presenter calls back into this view to toggle loading, controller, reward
 * progress, sound and layout state. A VisibilityTracker decides when the presenter is attached, so
 * presenter work tied to attachment only runs while the view counts as visible. onMeasure enforces
 * an aspect ratio, and startVideoLandingActivity hands the presenter to VideoLandingActivity
 * through a VideoLandingManager keyed by an integer.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker;
import com.zenvitec.buzzad.benefit.presentation.media.MediaViewComponent;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;
import com.zenvitec.imageloader.Options;
import com.google.android.exoplayer2.ui.AdViewProvider;

public class VideoAdView extends FrameLayout implements VideoAdContract.View, MediaViewComponent, AdViewProvider {
    /**
     * Default multiplier used by onMeasure; with the width fixed at 1000 px it gives a height of
     * (int) 522.5 = 522 px.
     */
    public static final float DEFAULT_ASPECT_RATIO = 0.5225f;
    public final VideoPlayerView playerView;
    public VideoAdContract.Presenter presenter;
    public VisibilityTracker visibilityTracker;

    /**
     * Multiplier applied to the fixed side in onMeasure; a value of zero or less turns forced
     * sizing off and leaves the parent's measure specs untouched.
     */
    public double aspectRatio = DEFAULT_ASPECT_RATIO;
    public AspectRatioType aspectRatioType = AspectRatioType.WIDTH_FIXED;

    /**
     * Scale factors passed to the VisibilityTracker; changing them through setScaleValue rebuilds
     * the tracker.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /**
     * Set only through setVideoPlayerOverlayView and may stay null, so every use below checks for
     * null first.
     */
    public VideoPlayerOverlayView overlayView;
    public final VideoLandingManager landingManager;
    public final VideoUIConfig uiConfig;

    public VideoAdView(final Context context, VideoLandingManager landingManager, VideoUIConfig videoUIConfig) {
        super(context);
        playerView = new VideoPlayerView(context);
        this.landingManager = landingManager;
        uiConfig = videoUIConfig;
        // A null config leaves the player view at its own defaults.
        initViewWIthVideoUIConfig();

        // Each button forwards only when a presenter is set, because VideoLandingManager.register
        // clears it while the ad is shown in the landing activity.
        playerView.setOnPlayButtonClickListener(v -> {
            if (presenter != null) presenter.onPlayClicked();
        });
        playerView.setOnGotoButtonClickListener(v -> {
            if (presenter != null) presenter.onGotoButtonClicked();
        });
        playerView.setOnReplayButtonClickListener(v -> {
            if (presenter != null) presenter.onReplayClicked();
        });
        playerView.setOnPauseButtonClickListener(v -> {
            if (presenter != null) presenter.onPauseClicked();
        });
        addView(playerView);
        // Built with a 0.5f argument and the current scale values; every visibility change re-runs
        // updatePresenterAttachment.
        visibilityTracker = new VisibilityTracker(this, 0.5f, scaleX, scaleY);
        visibilityTracker.addOnVisibilityChangeListener((v, containerView, isVisible) -> updatePresenterAttachment());
    }

    // Attaches the presenter while this view is visible and detaches it otherwise.
    public final void updatePresenterAttachment() {
        // With no presenter nothing happens; the isAttached checks keep attach and detach from
        // being called twice for the same state.
        if (presenter != null) {
            if (visibilityTracker.isVisible()) {
                if (!presenter.isAttached()) presenter.attach(this);
            } else {
                if (presenter.isAttached()) presenter.detach();
            }
        }
    }

    @Override
    public ViewGroup getAdViewGroup() {
        return playerView;
    }

    /**
     * Returns an empty array, so no extra views are reported next to the ad view group.
     */
    public View[] getAdOverlayViews() {
        return new View[0];
    }

    @Override
    public String getErrorMessageFromVideoErrorStatus(VideoErrorStatus status) {
        String errorMessage;
        // Maps each known error status to a localized string; any other status yields null, so
        // callers must handle a missing message.
        switch (status) {
            case UNKNOWN:
                errorMessage = getContext().getString(R.string.bz_video_play_error_unknown);
                break;
            case NETWORK_RECOVERABLE:
                errorMessage = getContext().getString(R.string.bz_video_play_error_network_recoverable);
                break;
            case NETWORK_UNRECOVERABLE:
                errorMessage = getContext().getString(R.string.bz_video_play_error_network_unrecoverable);
                break;
            case UNPLAYABLE_OR_EXPIRED:
                errorMessage = getContext().getString(R.string.bz_video_network_error);
                break;
            default:
                errorMessage = null;
                break;
        }
        return errorMessage;
    }

    @Override
    public void hideLoading() {
        playerView.setLoadingProgressbarVisible(false);
    }

    @Override
    public void hideRewardView() {
        // Resets progress to 0 and hides the check mark, the countdown text and the overlay
        // remaining-time label together.
        playerView.setRewardProgress(0);
        playerView.setIncentiveCheckVisible(false);
        playerView.setTimeLeftForRewardTextVisible(false);
        if (overlayView != null && overlayView.getRemainingTimeView() != null) {
            overlayView.getRemainingTimeView().setVisibility(GONE);
        }
    }

    public void initViewWIthVideoUIConfig() {
        if (uiConfig == null) return;
        playerView.setVideoUIConfig(uiConfig);
    }

    @Override
    public void loadMediaImage(String url) {
        // The same placeholder drawable fills all three drawable slots of the image options; the
        // loaded image goes into the player's thumbnail view.
        Options options = new Options(
                new Options.CacheOptions(),
                new Options.ImageOptions(
                        R.drawable.bz_ic_placeholder,
                        R.drawable.bz_ic_placeholder,
                        R.drawable.bz_ic_placeholder,
                        null,
                        null,
                        null
                ),
                null,
                null
        );
        BuzzImageLoader.getInstance().displayImage(url, playerView.getThumbnailView(), options);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: WIDTH_FIXED with a 1080 px width and ratio 0.5225 gives height (int) 564.3 =
        // 564; HEIGHT_FIXED with height 400 gives width 209. Both sizes are passed as EXACTLY so
        // children measure against them.
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (AspectRatioType.WIDTH_FIXED.equals(aspectRatioType)) {
                height = (int) (width * aspectRatio);
            } else if (AspectRatioType.HEIGHT_FIXED.equals(aspectRatioType)) {
                width = (int) (height * aspectRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            // A ratio of zero, which the landing activity sets for fullscreen, passes the parent's
            // specs through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Show or hide controller according to playWhenReady
        if (playWhenReady) {
            playerView.setControllerVisible(false);
        } else {
            playerView.setControllerVisible(true);
        }

        // Set up the progress bar (state 2 is buffering)
        if (playWhenReady && playbackState == 2) {
            // A paused player that is buffering shows no spinner, since the controller is visible
            // instead.
            playerView.setLoadingProgressbarVisible(true);
        } else {
            playerView.setLoadingProgressbarVisible(false);
        }
    }

    @Override
    public void releaseImaWebView() {
        // Scans the player view's direct children and removes those that are WebView instances;
        // other children stay.
        for (int i = 0; i < playerView.getChildCount(); i++) {
            View view = playerView.getChildAt(i);
            if (view instanceof WebView) {
                playerView.removeView(view);
            }
        }
    }

    @Override
    public void setAspectRatio(double aspectRatio) {
        // requestLayout makes onMeasure run again with the new ratio; setAspectRatioType only
        // stores the type, so it takes effect at the next measure pass.
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void setAspectRatioType(AspectRatioType aspectRatioType) {
        this.aspectRatioType = aspectRatioType;
    }

    @Override
    public void setCreativeType(Creative.Type type) {

    }

    @Override
    public void setPresenter(VideoAdContract.Presenter p) {
        // The old presenter is detached before replacement so it stops driving this view; the new
        // one is attached at once only if the tracker reports the view visible. Passing null just
        // detaches.
        if (presenter != null && presenter.isAttached()) {
            presenter.detach();
        }

        presenter = p;

        updatePresenterAttachment();
    }

    public void setScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // Replaces the tracker with one built from the new scale values and wires the same
        // attachment listener to it.
        visibilityTracker = new VisibilityTracker(this, 0.5f, scaleX, scaleY);
        visibilityTracker.addOnVisibilityChangeListener((v, containerView, isVisible) -> updatePresenterAttachment());
    }

    @Override
    public void setUpWithPlayer(SimpleExoPlayer player) {
        // Set player to PlayerView.
        playerView.setPlayer(player);
        // Show or hide Thumbnail according to player setting.
        if (player == null) playerView.setThumbnailVisible(true);
        else playerView.setThumbnailVisible(false);
        // Update Views.
        presenter.updateRewardProgress();
        presenter.updateMuteStatus();
    }

    public void setVideoPlayerOverlayView(VideoPlayerOverlayView videoPlayerOverlayView) {
        overlayView = videoPlayerOverlayView;
        // The overlay must be non-null here; it is handed to the player view, its sound button is
        // wired to toggleSound, and it receives the UI config when one exists.
        playerView.setOverlayView(overlayView);

        overlayView.setOnSoundButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.toggleSound();
            }
        });

        if (uiConfig != null) overlayView.setVideoUIConfig(uiConfig);
    }

    @Override
    public void showController() {
        playerView.setControllerVisible(true);
    }

    @Override
    public void showLandingPage(String landingUrl, NativeAd nativeAd) {
        // Opens the landing URL through the SDK launcher, passing the native ad's ad object so the
        // launch is tied to it.
        BuzzAdBenefit.getInstance().getLauncher()
                .launch(getContext(), new LaunchInfo.Builder(Uri.parse(landingUrl))
                        .ad(nativeAd.getAd())
                        .build());
    }

    @Override
    public void showLoading() {
        playerView.setLoadingProgressbarVisible(true);
    }

    @Override
    public void startVideoLandingActivity(VideoLandingActivity.OverlayDisplayType displayType, String landingUrl) {
        // Without a presenter there is nothing to hand over, so no activity starts.
        if (presenter == null) return;

        Context context = getContext();
        Intent intent = new Intent(context, VideoLandingActivity.class);
        // The presenter's hashCode is the key: it travels in the intent and is registered with the
        // presenter, this view and the UI config, so VideoLandingActivity can look them up in
        // onCreate.
        int managerKey = presenter.hashCode();
        intent.putExtra(VideoLandingActivity.EXTRA_LANDING_URL, landingUrl);
        intent.putExtra(VideoLandingActivity.EXTRA_DISPLAY_TYPE, displayType);
        intent.putExtra(VideoLandingActivity.EXTRA_LANDING_MANAGER_KEY, managerKey);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // register clears this view's presenter, so this view stops driving playback while the
        // landing activity owns it.
        landingManager.register(managerKey, presenter, this, uiConfig);
        context.startActivity(intent);
    }

    @Override
    public void updateGoToButtonVisibility(boolean visible) {
        playerView.setGotoLayoutVisible(visible);
    }

    @Override
    public void updateRewardProgress(float progress, long timeLeftForReward, long playTimeForReward, long videoPlayTime, long videoDuration) {
        playerView.setRewardProgress(progress);
        playerView.setIncentiveCheckVisible(false);
        playerView.setTimeLeftForRewardTextVisible(true);
        // DateUtils.formatElapsedTime treats the value as seconds, so 75 shows as "01:15".
        playerView.setTimeLeftForRewardText(DateUtils.formatElapsedTime(timeLeftForReward));

        if (overlayView != null && overlayView.getRemainingTimeView() != null) {
            overlayView.onVideoPlayTimeUpdated(playTimeForReward, videoPlayTime, videoDuration);
            // The remaining-time label hides once no time is left for the reward, at 0 or below.
            overlayView.getRemainingTimeView().setVisibility(timeLeftForReward <= 0 ? GONE : VISIBLE);
        }
    }

    @Override
    public void updateRewardViewParticipated() {
        // Progress is filled to 1 and the check mark shown, marking the reward as earned.
        playerView.setRewardProgress(1);
        playerView.setIncentiveCheckVisible(true);
        playerView.setTimeLeftForRewardTextVisible(false);

        if (overlayView != null && overlayView.getRemainingTimeView() != null) {
            overlayView.getRemainingTimeView().setVisibility(GONE);
        }
    }

    @Override
    public void updateSoundMuted(boolean muted) {
        // Passes the mute state to the overlay's sound button; ignored when there is no overlay.
        if (overlayView != null) overlayView.updateSoundImage(muted);
    }

    @Override
    public void updateVideoLayout(VideoPlayerView.VideoLayoutStatus layoutStatus) {
        playerView.updateVideoLayout(layoutStatus);
    }
}
