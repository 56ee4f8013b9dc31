/*
 * Handles a click on a chat message by opening the message text as a URL in a Custom Tab whose
 * toolbar uses an app color.
 */
package com.taltevia.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.taltevia.chat.model.Message;

import compat.ResourceValues;

/**
 * Opens the text of a message as a link in a Custom Tab.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final MessageViewHolder holder;
    public final Message message;

    public LinkClickListener(MessageViewHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = holder.itemView.getContext();
        // The whole message text becomes the URI as it stands.
        String link = message.getText();
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            Resources res = ctx.getResources();
            ThreadLocal typedValueCache = ResourceValues.typedValue;
            int color = res.getColor(2131100482, (Resources.Theme) null);
            // ORing with 0xff000000 forces full opacity, so a color of 0x00336699 becomes
            // 0xff336699.
            builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color | 0xff000000).build());
            builder.setShowTitle(true);

            builder.build().launchUrl(ctx, Uri.parse(link));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, and the click then does nothing more;
            // other launch failures reach the caller.
            e.printStackTrace();
        }
    }
}
