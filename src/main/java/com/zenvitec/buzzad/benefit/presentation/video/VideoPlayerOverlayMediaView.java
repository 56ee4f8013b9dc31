/*
 * Overlay for a video shown in place, inflated from its own layout with sound, fullscreen and
 * remaining-time views but no landing or back button; the base class wires the sound button and UI
 * config.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.nativead.R;

public class VideoPlayerOverlayMediaView extends VideoPlayerOverlayView {
    public final ImageButton soundButton;
    public final View fullscreenButton;
    public final TextView remainingTimeView;

    public VideoPlayerOverlayMediaView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bz_video_player_overlay_media, this, true);
        soundButton = findViewById(R.id.buzz_exo_player_sound_button);
        fullscreenButton = findViewById(R.id.buzz_exo_player_fullscreen_button);
        remainingTimeView = findViewById(R.id.buzz_exo_player_overlay_time_left);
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
        // Remaining milliseconds divided by 1000 and truncated: 9999 ms shows 9, and anything
        // under 1000 ms clears the text.
        long leftSeconds = (videoDuration - videoPlayTime) / 1000L;
        String text = leftSeconds > 0 ? String.valueOf(leftSeconds) : null;
        remainingTimeView.setText(text);
    }
}
