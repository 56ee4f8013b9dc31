// Stand-in for the channel chat plugin's YouTube player listener (com.dordavel.channel.plugin.android.view.youtube.player.listener.AbstractYouTubePlayerListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.view.youtube.player.listener;

import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
    }

    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }
}
