/*
 * Header for the lounge screen: it shows the channel name, response-delay text and symbol, an
 * optional working-time row, and settings and close buttons. While attached to a window, a
 * boot-data binding restyles and refills the child views on each update, and detaching releases
 * it. Settings and close clicks go to a listener that can be set at any time. Clicks on the
 * working-time row open a dialog with the channel's working-time text.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.selector.BootDataSelector;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.ComponentUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.button.MaskImageButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import androidx.core.content.ContextCompat;

public class LoungeHeaderView extends LinearLayout {
    /**
     * Boot-data subscription, live only between attach and detach.
     */
    public Binder binder;
    public TextView textChannel;
    public CHTextView textResponse;
    public ImageView imageResponse;
    public CHTextView textResponseDescription;
    public View layoutWorkingTime;
    public CHTextView textWorkingTime;
    public MaskImageButton imageWorkingTime;

    /**
     * Text and icon colour used whenever the plugin's text colour is not exactly white.
     */
    public int darkTextColor;

    public MaskImageButton settingsButton;
    public MaskImageButton closeButton;

    public LoungeHeaderInteractionListener loungeHeaderInteractionListener;

    public LoungeHeaderView(Context context) {
        super(context);
        init(context);
    }
    public LoungeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public LoungeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_lounge_header, this, true);
        textChannel = view.findViewById(R.id.ch_textLoungeHeader);
        textResponse = view.findViewById(R.id.ch_textLoungeHeaderResponseDelay);
        imageResponse = (ImageView) view.findViewById(R.id.ch_imageLoungeHeaderResponseDelay);
        textResponseDescription = view.findViewById(R.id.ch_textLoungeHeaderResponseDelayDescription);
        layoutWorkingTime = findViewById(R.id.ch_layoutLoungeHeaderWorkingTime);
        textWorkingTime = (CHTextView) findViewById(R.id.ch_textLoungeHeaderWorkingTime);
        imageWorkingTime = (MaskImageButton) findViewById(R.id.ch_iconLoungeHeaderWorkingTime);
        darkTextColor = ContextCompat.getColor(context, R.color.ch_grey900);
        settingsButton = (MaskImageButton) view.findViewById(R.id.ch_buttonLoungeSettings);
        closeButton = (MaskImageButton) view.findViewById(R.id.ch_buttonLoungeClose);
        layoutWorkingTime.setOnClickListener(v -> {
            // Reads the channel from the store at click time rather than from the last bound
            // update. The dialog opens only when the working-time text is non-empty, and a null
            // channel counts as empty.
            Channel channel = ChannelStore.get().channelState.get();
            String workingTime = channel != null ? channel.getWorkingTimeText() : null;
            if (!TextUtils.isEmpty(workingTime)) {
                new ChannelDialog(context).setDescription(workingTime).show();
            }
        });
        settingsButton.setOnClickListener(v -> {
            // The listener is optional, so clicks before one is set are ignored.
            if (loungeHeaderInteractionListener != null) {
                loungeHeaderInteractionListener.onSettingsClick();
            }
        });
        closeButton.setOnClickListener(v -> {
            if (loungeHeaderInteractionListener != null) {
                loungeHeaderInteractionListener.onExitClick();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The callback dereferences plugin, channel and statusType directly, so it assumes the
        // selector supplies non-null values.
        binder = BootDataSelector.bindBootData((plugin, channel, statusType) -> {
            textChannel.setTextColor(plugin.getTextColor());

            // Only an exact white text colour keeps the secondary texts and icon white. Any other
            // colour, even a light grey, switches them to the dark grey, while the channel name
            // still uses the plugin colour.
            if (plugin.getTextColor() == Color.WHITE) {
                textResponse.setTextColor(Color.WHITE);
                textResponseDescription.setTextColor(Color.WHITE);
                textWorkingTime.setTextColor(Color.WHITE);
                imageWorkingTime.setColor(Color.WHITE);
            } else {
                textResponse.setTextColor(darkTextColor);
                textResponseDescription.setTextColor(darkTextColor);
                textWorkingTime.setTextColor(darkTextColor);
                imageWorkingTime.setColor(darkTextColor);
            }

            // Hides the working-time row when the channel has no valid working time.
            Views.setVisibility(layoutWorkingTime, channel.hasValidWorkingTime());

            textChannel.setText(channel.getName());
            // A status type of 0 is passed as true, both here and for the response symbol below.
            textResponse.setTextKey(ComponentUtils.getResponseKey(channel, statusType.intValue() == 0));
            textResponseDescription.setText(ComponentUtils.getShortResponseDescription(channel, statusType));
            imageResponse.setImageResource(ComponentUtils.getResponseSymbol(plugin, channel, statusType.intValue() == 0));

            // Buttons are tinted with the plugin colour itself, not the white-or-dark choice used
            // for the texts.
            settingsButton.setColor(plugin.getTextColor());
            closeButton.setColor(plugin.getTextColor());
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clearing the field lets a later attach bind again.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    public void setLoungeHeaderInteractionListener(LoungeHeaderInteractionListener loungeHeaderInteractionListener) {
        this.loungeHeaderInteractionListener = loungeHeaderInteractionListener;
    }
}
