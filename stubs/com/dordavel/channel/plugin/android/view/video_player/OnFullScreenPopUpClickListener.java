// Stand-in for the channel chat plugin's full-screen popup click listener (com.dordavel.channel.plugin.android.view.video_player.OnFullScreenPopUpClickListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.view.video_player;

public interface OnFullScreenPopUpClickListener {
    void onFullScreenPopUpClick();
}
