/*
 * Overlay for the landing activity's video, inflated from its own layout and exposing sound,
 * fullscreen, remaining-time, landing and back controls. VideoLandingActivity wires the landing,
 * back and fullscreen listeners and toggles button visibility as it switches modes, while the base
 * class handles the sound button and UI config.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.nativead.R;

public class VideoPlayerOverlayLandingView extends VideoPlayerOverlayView {
    public final ImageButton soundButton;
    public final View fullscreenButton;
    public final TextView remainingTimeView;
    public final View landingButton;
    public final View backButton;

    public VideoPlayerOverlayLandingView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as parent and attached, so the findViewById lookups below search the
        // inflated children.
        inflater.inflate(R.layout.bz_video_player_overlay_landing, this, true);
        soundButton = findViewById(R.id.buzz_exo_player_sound_button);
        fullscreenButton = findViewById(R.id.buzz_exo_player_fullscreen_button);
        remainingTimeView = findViewById(R.id.buzz_exo_player_overlay_time_left);
        landingButton = findViewById(R.id.buzz_exo_player_landing_button);
        backButton = findViewById(R.id.buzz_exo_player_back_button);
    }

    @Override
    public View getFullscreenButton() {
        return fullscreenButton;
    }

    @Override
    public View getRemainingTimeView() {
        return remainingTimeView;
    }

    @Override
    public ImageButton getSoundButton() {
        return soundButton;
    }

    @Override
    public void onVideoPlayTimeUpdated(long playTimeForReward, long videoPlayTime, long videoDuration) {
        // Milliseconds to whole seconds by integer division: duration 30000 and play time 12500
        // give 17; at zero or less the text is cleared.
        long leftSeconds = (videoDuration - videoPlayTime) / 1000L;
        String text = leftSeconds > 0 ? String.valueOf(leftSeconds) : null;
        remainingTimeView.setText(text);
    }

    public void setFullscreenButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space.
        fullscreenButton.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setLandingButtonVisible(boolean visible) {
        landingButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackButtonClickListener(final OnClickListener l) {
        backButton.setOnClickListener(l);
    }

    public void setOnFullscreenButtonClickListener(final OnClickListener l) {
        fullscreenButton.setOnClickListener(l);
    }

    public void setOnLandingButtonClickListener(final OnClickListener l) {
        landingButton.setOnClickListener(l);
    }
}
