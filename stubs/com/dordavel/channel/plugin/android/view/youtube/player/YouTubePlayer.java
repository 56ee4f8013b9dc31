// Stand-in for the channel chat plugin's YouTube player (com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer), which the tree lacks.
package com.dordavel.channel.plugin.android.view.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void pause();

    void mute();

    void unMute();
}
