/*
 * Builds the feed's error view by inflating a layout and filling its image, title and description
 * from three overridable getters. Subclasses can change any part without redoing the inflation.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public class DefaultFeedErrorViewHolder extends FeedErrorViewHolder {

    @Override
    public View getErrorView(Activity activity) {
        // Inflated without a parent and not attached, so the caller must add the returned view to
        // a container.
        View view = activity.getLayoutInflater().inflate(R.layout.bz_view_feed_error, null, false);
        ImageView imageView = view.findViewById(R.id.feedErrorImageView);
        TextView titleView = view.findViewById(R.id.feedErrorTitle);
        TextView descriptionView = view.findViewById(R.id.feedErrorDescription);

        imageView.setImageResource(getDefaultErrorImageResourceId());
        titleView.setText(getDefaultErrorTitleText(activity));
        descriptionView.setText(getDefaultErrorDescriptionText(activity));

        return view;
    }

    /**
     * getErrorView calls each of these getters once per view it builds; override them to change
     * the content.
     */
    public int getDefaultErrorImageResourceId() {
        return R.drawable.bz_ic_feed_empty_image;
    }

    public String getDefaultErrorTitleText(Context context) {
        return context.getString(R.string.bz_feed_error_view_title);
    }

    public String getDefaultErrorDescriptionText(Context context) {
        return context.getString(R.string.bz_feed_error_view_description);
    }
}
