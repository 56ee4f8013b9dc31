// Stand-in for the channel chat plugin's alert dialog (com.dordavel.channel.plugin.android.view.dialog.ChannelDialog), which the tree lacks: a text and
// OK or cancel buttons; a button's listener runs before the dialog closes.
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.ResUtils;

public class ChannelDialog {
    private final AlertDialog.Builder builder;

    public ChannelDialog(Context context) {
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public ChannelDialog setDescription(String description) {
        builder.setMessage(description);
        return this;
    }

    public ChannelDialog addButton(ButtonType type) {
        return addButton(type, null);
    }

    public ChannelDialog addButton(ButtonType type, View.OnClickListener listener) {
        if (type == ButtonType.OK) {
            builder.setPositiveButton(ResUtils.getString("ch.button_confirm"), (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(null);
                }
            });
        } else {
            builder.setNegativeButton(ResUtils.getString("ch.button_cancel"), (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(null);
                }
            });
        }
        return this;
    }

    public ChannelDialog allowBackpress(boolean allow) {
        builder.setCancelable(allow);
        return this;
    }

    public void show() {
        builder.show();
    }
}
