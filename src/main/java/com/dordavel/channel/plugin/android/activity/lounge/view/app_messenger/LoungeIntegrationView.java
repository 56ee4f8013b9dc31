/*
 * Lays out app-integration buttons as centred rows of fixed-size squares. addAppMessengers
 * rebuilds the children from the messenger list plus an optional link button and an optional call
 * button. It hides the view when there are no buttons. onMeasure and onLayout use the same fit
 * rule, so the measured height matches the rows that onLayout places.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Views;

import java.util.Collection;

public class LoungeIntegrationView extends ViewGroup {
    public int buttonSize;
    public int spacing;

    /**
     * Each button gets this listener when it is created, so setListener must come before
     * addAppMessengers.
     */
    public OnIntegrationClickListener listener;
    public Context context;

    public LoungeIntegrationView(Context context) {
        super(context);
        init(context);
    }

    public LoungeIntegrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoungeIntegrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        buttonSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_size);
        spacing = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_space);
    }

    public void addAppMessengers(Channel channel, Plugin plugin, Collection<AppMessenger> appMessengers) {
        removeAllViews();

        // Grows by one for each extra button, so it matches the number of children added.
        int itemsCount = appMessengers.size();

        for (final AppMessenger appMessenger : appMessengers) {
            addView(new MessengerAppButtonView(context, appMessenger, listener));
        }

        // The link button, built from the channel's domain, is added only when this plugin is the
        // channel's default plugin.
        if (channel != null
            && plugin != null
            && channel.getDomain() != null
            && channel.getDefaultPluginId() != null
            && channel.getDefaultPluginId().equals(plugin.getId())
        ) {
            addView(new LinkAppButtonView(context, String.format("https://%s.channel.io", channel.getDomain()), listener));
            itemsCount++;
        }

        // The call button also needs the device to be able to place calls.
        if (channel != null
            && channel.getPhoneNumber() != null
            && Executor.canCall(context)
        ) {
            addView(new CallAppButtonView(context, channel.getPhoneNumber(), listener));
            itemsCount++;
        }

        Views.setVisibility(this, itemsCount > 0);
    }

    public void setListener(OnIntegrationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount();

        int width = right - left - getPaddingLeft() - getPaddingRight();
        if (childCount > 0) {
            // Counts the buttons that fit across one row. n buttons take n*size+(n-1)*spacing, so
            // adding one spacing to the width makes the division exact. Width 300, size 48 and
            // spacing 12 give 312/60 = 5; at least 1 is used.
            int itemsPerColumn = Math.max(1, (width + spacing) / (buttonSize + spacing));
            // Row count, rounded up: 7 children at 5 per row give 2 rows.
            int numOfColumn = (childCount / itemsPerColumn) + (childCount % itemsPerColumn > 0 ? 1 : 0);
            // Spread children evenly over the rows; the first rows take one extra each
            int itemsPerRow = childCount / numOfColumn;
            int additionalRows = childCount % numOfColumn;
            int index = 0;
            for (int row = 1; row <= numOfColumn; row++) {
                // With 7 children over 2 rows, row 1 gets 4 and row 2 gets 3.
                int numOfItem = itemsPerRow + ((additionalRows >= row) ? 1 : 0);
                // Half the leftover width centres the row. 300 - 4*48 - 3*12 = 72, so the row
                // starts 36 px inside the left padding.
                int more = (width - (buttonSize * numOfItem) - (spacing * (numOfItem - 1))) / 2;
                int startLeft = getPaddingLeft() + more;
                int startTop = getPaddingTop() + ((buttonSize + spacing) * (row - 1));
                for (int item = 0; item < numOfItem; item++) {
                    getChildAt(index + item).layout(
                        startLeft + ((buttonSize + spacing) * item),
                        startTop,
                        startLeft + ((buttonSize + spacing) * item) + buttonSize,
                        startTop + buttonSize);
                }
                index += numOfItem;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Takes the spec size whatever its mode. An unspecified width of 0 falls back to one
            // button per row.
            final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            final int itemsPerColumn = Math.max(1, (width + spacing) / (buttonSize + spacing));
            int rows = childCount / itemsPerColumn + ((childCount % itemsPerColumn) > 0 ? 1 : 0);
            // Two 48 px rows with 12 px spacing give 108 px plus vertical padding.
            final int height = (rows * buttonSize) + (Math.max(0, rows - 1) * spacing) + getPaddingTop() + getPaddingBottom();

            // Every child is forced to an exact buttonSize square, which onLayout relies on.
            int measuredItemDimension = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);

            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(measuredItemDimension, measuredItemDimension);
            }

            setMeasuredDimension(
                width + getPaddingLeft() + getPaddingRight(),
                height
            );
        }
    }

}
