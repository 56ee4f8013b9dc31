/*
 * Builds a toolbar for a feed activity by inflating a layout that holds a title, a menu icon, a
 * navigation icon and an inquiry button. The constructor wires the inquiry button to an
 * InquiryClickListener for the given ad group id. The setters then let the host change the title
 * and swap click handlers.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.gui.detail.action.click.event.inquiry.InquiryClickListener;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public class FeedActivityToolbar extends FrameLayout {
    public TextView titleText;
    public ImageView inquiryButton;
    public ImageView menuImage;
    public ImageView navigationImage;

    public FeedActivityToolbar(Context context, String adgroupId) {
        super(context);
        // Inflation must come before the findViewById calls, which look the four views up in the
        // inflated layout.
        inflate(context, R.layout.bz_view_feed_activity_toolbar, this);
        navigationImage = findViewById(R.id.imageNavigation);
        menuImage = findViewById(R.id.imageMenu);
        titleText = findViewById(R.id.textTitle);
        inquiryButton = findViewById(R.id.inquiryButton);
        inquiryButton.setOnClickListener(new InquiryClickListener(context, adgroupId));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnInquiryClickListener(OnClickListener onClickListener) {
        // Replaces the default inquiry handler set in the constructor rather than adding to it,
        // since a view holds one click listener.
        inquiryButton.setOnClickListener(onClickListener);
    }

    public void setMenuOnClickListener(OnClickListener onClickListener) {
        menuImage.setOnClickListener(onClickListener);
    }

    public void setNavigationOnClickListener(OnClickListener onClickListener) {
        navigationImage.setOnClickListener(onClickListener);
    }
}
