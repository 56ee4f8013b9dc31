// Stand-in for the channel chat plugin's settings header (com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView), which the tree
// lacks: the booted channel's name.
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.selector.BootDataSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder;

public class SettingsHeaderView extends AppCompatTextView {
    private Binder binder;

    public SettingsHeaderView(Context context) {
        super(context);
    }

    public SettingsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binder = BootDataSelector.bindBootData((plugin, channel, lastMessageTime) -> setText(channel.getName()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }
}
