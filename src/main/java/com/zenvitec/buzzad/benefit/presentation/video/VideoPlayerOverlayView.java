/*
 * Base for video overlays: subclasses supply the sound button, fullscreen button, remaining-time
 * view and countdown update, and this class applies click listeners, UI config and mute state to
 * whichever of those views exist.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class VideoPlayerOverlayView extends FrameLayout {
    public VideoPlayerOverlayView(Context context) {
        super(context);
    }

    /**
     * These may return null; each method below checks before use.
     */
    public abstract View getFullscreenButton();
    public abstract View getRemainingTimeView();
    public abstract ImageView getSoundButton();
    public abstract void onVideoPlayTimeUpdated(long playTimeForReward, long videoPlayTime, long videoDuration);

    public void setOnSoundButtonClickListener(final OnClickListener l) {
        ImageView soundButtonView = getSoundButton();
        if (soundButtonView != null) {
            soundButtonView.setOnClickListener(l);
        }
    }

    /**
     * config must be non-null. The sound button gets the config's selector drawable and loses its
     * background; a fullscreen icon of -1 hides the button, otherwise the icon is set as image on
     * an ImageView or as background on other views, and the button is shown.
     */
    public void setVideoUIConfig(VideoUIConfig config) {
        ImageView soundButtonView = getSoundButton();
        if (soundButtonView != null) {
            soundButtonView.setImageResource(config.getSoundIconSelector());
            soundButtonView.setBackground(null);
        }

        View fullscreenButtonView = getFullscreenButton();
        if (fullscreenButtonView != null) {
            if (config.getFullscreenIcon() != -1) {
                int fullscreenIcon = config.getFullscreenIcon();
                if (fullscreenButtonView instanceof ImageView) {
                    ((ImageView) fullscreenButtonView).setImageResource(fullscreenIcon);
                    fullscreenButtonView.setBackground(null);
                } else {
                    fullscreenButtonView.setBackgroundResource(fullscreenIcon);
                }

                fullscreenButtonView.setVisibility(VISIBLE);
            } else {
                fullscreenButtonView.setVisibility(GONE);
            }
        }
    }

    public void updateSoundImage(boolean muted) {
        ImageView soundButton = getSoundButton();
        if (soundButton != null) {
            // Selected means sound on, so the selector shows the unmuted state when selected.
            soundButton.setSelected(!muted);
        }
    }
}
