// Stand-in for ExoPlayer 2's PlayerView (com.google.android.exoplayer2.ui.PlayerView), as the channel chat plugin carries it repackaged
// (not served on Maven Central): a frame holding its player and resize mode; see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private int resizeMode;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Only stored here; ExoPlayer's view applies the mode to its content frame.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
