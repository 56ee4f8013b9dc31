// Stand-in for the channel chat plugin's lounge link button (com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LinkAppButtonView),
// which the tree lacks: the lounge's round button that hands its item to the integration listener.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;

import com.dordavel.channel.plugin.android.R;

public class LinkAppButtonView extends AbsLoungeAppButtonView<String> {
    private final OnIntegrationClickListener listener;

    public LinkAppButtonView(Context context, String item, OnIntegrationClickListener listener) {
        super(context, item);
        this.listener = listener;
    }

    @Override
    public void setIcon(String item) {
        imageButtonIcon.setImageResource(R.drawable.ch_plugin_lounge_app);
        imageButtonIcon.setContentDescription(String.valueOf(item));
    }

    @Override
    public void onClickAction(String item) {
        if (listener != null) {
            listener.onLinkClick(item);
        }
    }
}
