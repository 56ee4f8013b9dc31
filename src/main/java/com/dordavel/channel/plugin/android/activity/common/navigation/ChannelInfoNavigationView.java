/*
 * Shows a channel's name, a short response description and a status icon in a navigation bar,
 * filled in from boot data. init inflates the layout into this view and looks up the three child
 * views once. Each attach to a window subscribes to boot data through BootDataSelector, and every
 * emission rewrites all three views; detaching unbinds that subscription, so updates reach the
 * views only while attached. Theme changes recolor the two text views and leave the icon alone.
 */
package com.dordavel.channel.plugin.android.activity.common.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.selector.BootDataSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.ComponentUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.button.ThemeEffectiveView;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

public class ChannelInfoNavigationView extends LinearLayout implements ThemeEffectiveView {
    public CHTextView textChannelName;
    public CHTextView textDescription;
    public ImageView imageChannelStatus;
    /**
     * Subscription created on every attach; it stays null until the first attach, which is why
     * onDetachedFromWindow checks it before unbinding.
     */
    public Binder dataBinder;

    public ChannelInfoNavigationView(Context context) {
        super(context);
        init(context, null);
    }

    public ChannelInfoNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChannelInfoNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot set to true the inflated children are added to this layout, so the
        // lookups below find them under this view.
        View view = layoutInflater.inflate(R.layout.ch_plugin_navigation_channel_info, this, true);

        textChannelName = view.findViewById(R.id.ch_textNavigationChannelName);
        textDescription = view.findViewById(R.id.ch_textNavigationDescription);
        imageChannelStatus = view.findViewById(R.id.ch_imageNavigationChannelStatus);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 채널 이름, 응답 설명과 지금 응답할 수 있는지 알려주는 아이콘을 셋팅함.
        dataBinder = BootDataSelector.bindBootData((plugin, channel, lastMessageTime) -> {
            textChannelName.setText(channel.getName());
            textDescription.setText(ComponentUtils.getShortResponseDescription(channel, lastMessageTime));
            // The last argument is true exactly when lastMessageTime equals 0, so that case gets
            // its own symbol from ComponentUtils.
            imageChannelStatus.setImageResource(ComponentUtils.getResponseSymbol(plugin, channel, 0 == lastMessageTime));
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (dataBinder != null) {
            dataBinder.unbind();
        }
    }

    @Override
    public void onThemeChange(int backColor, int textColor) {
        // backColor is ignored here, because this view only sets text colors and the background
        // comes from the hosting navigation bar.
        textChannelName.setTextColor(textColor);
        textDescription.setTextColor(textColor);
    }
}
