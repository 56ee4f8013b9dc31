/*
 * Wraps a PlayerView inflated from a layout inside a LinearLayout and looks up the controller's
 * child views once in the constructor, so the setters can change their visibility, icons, text and
 * click listeners. setPlayer moves two listeners from the previous player to the new one. The
 * video listener hides the thumbnail on the first rendered frame and fits the content frame to the
 * video's aspect ratio. The player listener keeps the screen on only while playback runs.
 * setVideoUIConfig sets hasCustomIcons, which the incentive-check and countdown-text setters read,
 * so it should run before them.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoListener;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.video.VideoUIConfig;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerView extends LinearLayout {
    /**
     * Chooses what updateVideoLayout shows: Error and Ended both show the play-end layout with a
     * different goto icon and label, while Controller shows the play controls.
     */
    public enum VideoLayoutStatus {
        Controller, Ended, Error
    }

    public final PlayerView playerView;
    public final ImageView thumbnailView;
    public final ProgressBar loadingProgressBar;
    public final View playControlLayout;
    public final ProgressBar rewardProgressBar;
    public final View playButton;
    public final View pauseButton;
    public final TextView timeLeftForRewardText;
    public final View incentiveCheck;
    public final View playEndLayout;
    public final View gotoLayout;
    public final ImageView gotoButton;
    public final TextView gotoTextView;
    public final View replayLayout;
    public final View replayButton;
    /**
     * Becomes true in setVideoUIConfig when a custom play or pause icon is given and is never set
     * back to false here. While it is true, the incentive check and countdown text stay hidden
     * whatever their setters are asked.
     */
    public boolean hasCustomIcons = false;

    public VideoPlayerView(Context context) {
        super(context);

        // Inflated with no parent, so the layout's root itself is returned and cast to PlayerView;
        // once it is added as a child, the findViewById calls below search inside it.
        playerView = (PlayerView) LayoutInflater.from(context).inflate(
                R.layout.bz_exo_player_view, null);
        addView(playerView);

        thumbnailView = findViewById(R.id.buzz_exo_player_thumbnail);
        loadingProgressBar = findViewById(R.id.buzz_exo_player_loading_progressbar);
        playControlLayout = findViewById(R.id.buzz_exo_controller_playcontrol_button_layout);
        rewardProgressBar = findViewById(R.id.buzz_exo_controller_reward_progressbar);
        // A maximum of 1000 matches setRewardProgress, which scales a 0 to 1 fraction onto 0 to
        // 1000.
        rewardProgressBar.setMax(1000);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        timeLeftForRewardText = findViewById(R.id.buzz_exo_controller_time_left_for_reward_text);
        incentiveCheck = findViewById(R.id.buzz_exo_controller_incentive_check);
        playEndLayout = findViewById(R.id.buzz_exo_controller_play_end_layout);
        gotoLayout = findViewById(R.id.buzz_exo_controller_goto_layout);
        gotoButton = findViewById(R.id.buzz_exo_controller_goto_button);
        gotoTextView = findViewById(R.id.buzz_exo_controller_goto_text_view);
        replayLayout = findViewById(R.id.buzz_exo_controller_replay_layout);
        replayButton = findViewById(R.id.buzz_exo_controller_replay_button);
    }

    /**
     * An ImageView takes the icon as its image and loses its background so nothing shows behind
     * it; any other view takes the icon as its background.
     */
    public final void applyIcon(View view, int iconId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconId);
            view.setBackground(null);
        } else {
            view.setBackgroundResource(iconId);
        }
    }

    public ImageView getThumbnailView() {
        return this.thumbnailView;
    }

    public void setControllerVisible(boolean visible) {
        if(visible)
            playerView.showController();
        else
            playerView.hideController();
    }

    public void setGotoLayoutVisible(boolean visible) {
        gotoLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIncentiveCheckVisible(boolean visible) {
        incentiveCheck.setVisibility(visible && !hasCustomIcons ? VISIBLE : GONE);
    }

    public void setLoadingProgressbarVisible(boolean visible) {
        loadingProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The listener goes on the whole goto layout rather than gotoButton, so a tap on its label
     * also counts; the replay setter likewise uses replayLayout.
     */
    public void setOnGotoButtonClickListener(View.OnClickListener clickListener) {
        gotoLayout.setOnClickListener(clickListener);
    }

    public void setOnPauseButtonClickListener(View.OnClickListener clickListener) {
        pauseButton.setOnClickListener(clickListener);
    }

    public void setOnPlayButtonClickListener(View.OnClickListener clickListener) {
        playButton.setOnClickListener(clickListener);
    }

    public void setOnReplayButtonClickListener(View.OnClickListener clickListener) {
        replayLayout.setOnClickListener(clickListener);
    }

    public void setOverlayFrameLayoutVisible(boolean visible) {
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Each call adds another child without removing earlier ones, so overlays stack; nothing
     * happens when the PlayerView has no overlay frame.
     */
    public void setOverlayView(View view) {
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.addView(view);
        }
    }

    public final VideoListener videoListener = new VideoListener() {

        @Override
        public void onRenderedFirstFrame() {
            // The thumbnail stays visible while loading and is dropped once real video is drawn.
            thumbnailView.setVisibility(GONE);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The content frame is looked up on each size change and left alone if the layout has
            // none.
            AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) findViewById(R.id.exo_content_frame);
            if (contentFrame != null) {
                // Set aspect ratio of video considering pixelWidth-Height ratio
                float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                // Example: 1920 by 1080 with a pixel ratio of 1.0 gives 1.78, while a height of 0
                // yields 1 instead of dividing by zero.
                contentFrame.setAspectRatio(aspectRatio);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }
    };

    public final Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 4 is the ended playback state
            boolean keepScreenOn = playWhenReady && playbackState != 4;
            // For example, playWhenReady true while buffering or playing keeps the screen on,
            // while pausing or reaching the ended state lets it turn off.
            setKeepScreenOn(keepScreenOn);
        }
    };

    public void setPlayer(Player player) {
        // Setting the same player again returns here, so its listeners are never added twice.
        if (playerView.getPlayer() == player) {
            return;
        }

        // The old player loses both listeners first, so it can no longer hide the thumbnail,
        // resize the frame or change keep-screen-on. Both branches cast to ExoPlayer, so a
        // non-null player has to be one.
        Player oldPlayer = playerView.getPlayer();
        if (oldPlayer != null) {
            ExoPlayer.VideoComponent oldVideoComponent = ((ExoPlayer) oldPlayer).getVideoComponent();
            if (oldVideoComponent != null) {
                oldVideoComponent.removeVideoListener(videoListener);
            }
            oldPlayer.removeListener(playerListener);
        }

        playerView.setPlayer(player);
        if (player != null) {
            ExoPlayer.VideoComponent newVideoComponent = ((ExoPlayer) playerView.getPlayer()).getVideoComponent();
            if (newVideoComponent != null) {
                newVideoComponent.addVideoListener(videoListener);
            }
            playerView.getPlayer().addListener(playerListener);
        }
    }

    /**
     * @param progress video progress percentage(0-1f)
     */
    public void setRewardProgress(float progress) {
        // Example: 0.375 becomes 375 of 1000, and because the cast truncates, 0.9999 becomes 999.
        int progressInt = (int) (progress * 1000f);
        rewardProgressBar.setProgress(progressInt);
    }

    public void setThumbnailVisible(boolean visible) {
        thumbnailView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTimeLeftForRewardText(String timeLeft) {
        // Skips setText when the text is unchanged, so repeated ticks with the same value do no
        // view update; a null argument throws here.
        if (!timeLeft.equals(timeLeftForRewardText.getText().toString())) {
            timeLeftForRewardText.setText(timeLeft);
        }
    }

    public void setTimeLeftForRewardTextVisible(boolean visible) {
        timeLeftForRewardText.setVisibility(visible && !hasCustomIcons ? VISIBLE : GONE);
    }

    /**
     * Turns the whole controller on or off rather than just showing it, which setControllerVisible
     * does.
     */
    public void setUseController(boolean visible) {
        playerView.setUseController(visible);
    }

    public void setVideoUIConfig(VideoUIConfig config) {
        // -1 means no custom icon. A custom play or pause icon hides the reward bar and sets
        // hasCustomIcons, while goto and replay icons are applied with no -1 check.
        if (config.getPlayButtonIcon() != -1) {
            applyIcon(playButton, config.getPlayButtonIcon());
            rewardProgressBar.setVisibility(GONE);
            hasCustomIcons = true;
        }
        if (config.getPauseButtonIcon() != -1) {
            applyIcon(pauseButton, config.getPauseButtonIcon());
            rewardProgressBar.setVisibility(GONE);
            hasCustomIcons = true;
        }
        applyIcon(gotoButton, config.getGoToButtonIcon());
        applyIcon(replayButton, config.getReplayButtonIcon());
    }

    public void updateVideoLayout(VideoLayoutStatus playerStatus) {
        // Error and Ended differ only in the goto icon and label. Controller swaps the layouts
        // back and leaves that icon and label as they were, and a null status throws at the
        // switch.
        switch (playerStatus) {
            case Error:
                gotoButton.setImageResource(R.drawable.bz_ic_btn_alert);
                gotoTextView.setText(R.string.bz_video_postback_error_button_text);
                playEndLayout.setVisibility(View.VISIBLE);
                playControlLayout.setVisibility(View.GONE);
                break;
            case Ended:
                gotoButton.setImageResource(R.drawable.bz_ic_btn_more);
                gotoTextView.setText(R.string.bz_video_landing_button_text);
                playEndLayout.setVisibility(View.VISIBLE);
                playControlLayout.setVisibility(View.GONE);
                break;
            case Controller:
                playEndLayout.setVisibility(View.GONE);
                playControlLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
