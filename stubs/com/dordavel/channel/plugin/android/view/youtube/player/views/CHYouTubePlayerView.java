// Stand-in for the channel chat plugin's YouTube player view (com.dordavel.channel.plugin.android.view.youtube.player.views.CHYouTubePlayerView), which
// the tree lacks. YouTube's player is a web service that is not rebuilt: this plain stand-in keeps the video
// asked for, its sound and start second, reports it cued (never playing) to its listeners, and draws nothing.
package com.dordavel.channel.plugin.android.view.youtube.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;
import com.dordavel.channel.plugin.android.view.youtube.player.listener.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class CHYouTubePlayerView extends FrameLayout implements YouTubePlayer {
    public interface YouTubePlayerCallback {
        void onYouTubePlayer(YouTubePlayer youTubePlayer);
    }

    public static class PlayerUiController {
        private boolean showUi = true;

        public void showUi(boolean show) {
            this.showUi = show;
        }

        public boolean isUiShown() {
            return showUi;
        }
    }

    private final PlayerUiController uiController = new PlayerUiController();
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;
    private float startSeconds;
    private boolean muted;
    private boolean released;

    public CHYouTubePlayerView(Context context) {
        super(context);
    }

    public CHYouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (!released) {
            callback.onYouTubePlayer(this);
        }
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(this, PlayerConstants.PlayerState.VIDEO_CUED);
        }
    }

    @Override
    public void pause() {
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(this, PlayerConstants.PlayerState.PAUSED);
        }
    }

    @Override
    public void mute() {
        muted = true;
    }

    @Override
    public void unMute() {
        muted = false;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isMuted() {
        return muted;
    }
}
