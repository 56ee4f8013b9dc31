// Stand-in for the channel chat plugin's lounge header listener (com.dordavel.channel.plugin.android.activity.lounge.view.LoungeHeaderInteractionListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.lounge.view;

public interface LoungeHeaderInteractionListener {
    void onSettingsClick();

    void onExitClick();
}
