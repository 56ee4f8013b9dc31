// Stand-in for the channel chat plugin's lounge messenger button (com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.MessengerAppButtonView),
// which the tree lacks: the lounge's round button that hands its item to the integration listener.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;

public class MessengerAppButtonView extends AbsLoungeAppButtonView<AppMessenger> {
    private final OnIntegrationClickListener listener;

    public MessengerAppButtonView(Context context, AppMessenger item, OnIntegrationClickListener listener) {
        super(context, item);
        this.listener = listener;
    }

    @Override
    public void setIcon(AppMessenger item) {
        imageButtonIcon.setImageResource(R.drawable.ch_plugin_lounge_app);
        imageButtonIcon.setContentDescription(String.valueOf(item));
    }

    @Override
    public void onClickAction(AppMessenger item) {
        if (listener != null) {
            listener.onAppMessengerClick(item);
        }
    }
}
