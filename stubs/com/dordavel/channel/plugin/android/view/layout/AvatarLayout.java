// Stand-in for the channel chat plugin's avatar (com.dordavel.channel.plugin.android.view.layout.AvatarLayout), which the tree lacks: the profile layout
// over the avatar views.
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dordavel.channel.plugin.android.R;

public class AvatarLayout extends ProfileLayout {
    public AvatarLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_avatar, this, true), null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_avatar, this, true), attrs);
    }
}
