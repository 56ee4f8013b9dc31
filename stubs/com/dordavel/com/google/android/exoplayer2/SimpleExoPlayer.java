// Stand-in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer), as the channel chat plugin carries it
// repackaged (not served on Maven Central). A media player (decoders, renderers) is not rebuilt: this plain
// stand-in keeps the prepared source, position, volume and play request, and tells its listeners each change
// of play request and state; it decodes nothing, so the position moves only by seekTo.
package com.dordavel.com.google.android.exoplayer2;

import com.dordavel.com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private ExtractorMediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long positionMillis;
    private float volume = 1f;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Goes straight to ready and loads nothing, whereas ExoPlayer reports buffering first.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        this.source = mediaSource;
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        notifyListeners();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMillis) {
        this.positionMillis = Math.max(0, positionMillis);
    }

    @Override
    public long getCurrentPosition() {
        return positionMillis;
    }

    /**
     * Always -1, whereas ExoPlayer gives C.TIME_UNSET while the duration is unknown.
     */
    public long getDuration() {
        return -1;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void release() {
        listeners.clear();
        source = null;
        state = STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        notifyListeners();
    }

    private void notifyListeners() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
