// Stand-in for the channel chat plugin's lounge integration listener (com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import com.dordavel.channel.plugin.android.model.rest.AppMessenger;

public interface OnIntegrationClickListener {
    void onAppMessengerClick(AppMessenger appMessenger);

    void onLinkClick(String url);

    void onCallClick(String phoneNumber);
}
