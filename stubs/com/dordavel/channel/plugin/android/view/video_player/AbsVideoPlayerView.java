// Stand-in for the channel chat plugin's video player base (com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView), which the tree
// lacks: each video, by the id setId gives it, keeps its last second, play state and sound in the process, so
// a video shown again goes on where it was.
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsVideoPlayerView extends FrameLayout {
    private static final Map<String, Long> SECONDS = new HashMap<>();

    private String videoKey;
    private boolean playing;
    private boolean volumeOn;

    public AbsVideoPlayerView(Context context) {
        super(context);
    }

    public AbsVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onVideoPaused();

    public void setId(String videoKey) {
        this.videoKey = videoKey;
    }

    public long getLatestSeconds() {
        Long seconds = videoKey == null ? null : SECONDS.get(videoKey);
        return seconds == null ? 0 : seconds;
    }

    public void changeVideoPosition(long seconds) {
        if (videoKey != null) {
            SECONDS.put(videoKey, seconds);
        }
    }

    public void changeVideoState(boolean playing) {
        this.playing = playing;
    }

    public void changeVideoVolumeState(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }

    public void clear() {
        if (playing) {
            onVideoPaused();
        }
        playing = false;
    }
}
