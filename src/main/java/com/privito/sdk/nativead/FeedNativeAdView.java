/*
 * Supplies a native ad view built from the packaged feed layout, in which the cover image keeps
 * its aspect ratio. The builder inflates the layout, whose root must be a FeedNativeAdView for the
 * cast to succeed, and registers every asset view by resource id. The constructors only forward to
 * NativeAdView so the layout inflater can create the root.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privito.sdk.R;

/**
 * {@link FeedNativeAdView} is a native ad view with the feed layout.
 */
@Keep
public class FeedNativeAdView extends NativeAdView {
	public static final Builder BUILDER = new Builder() {
        @Override
        public NativeAdView createAdView(final Context context,
                                         final ViewGroup parent) {
            return createFeedView(context, parent);
        }

        public FeedNativeAdView createFeedView(final Context context, final ViewGroup parent) {
            // The layout is inflated without being attached to the parent; the parent only
            // supplies layout params for the root.
            final FeedNativeAdView adView = (FeedNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.amp_core_native_ad_feed, parent, false);
            adView.setIconView(R.id.native_ad_icon);
            adView.setMediaContainerView(R.id.native_ad_media_container);
            adView.setTextView(R.id.native_ad_text);
            adView.setTitleView(R.id.native_ad_title);
            adView.setCallToActionView(R.id.native_ad_call_to_action);
            adView.setStarRatingView(R.id.native_ad_star_rating);
            adView.setAdChoiceContainerView(R.id.native_ad_choices_container);
            adView.setAdChoiceIconView(R.id.native_ad_choices_icon);
            adView.setAdAttributionView(R.id.native_ad_attribution);
            // Unlike the other assets, the cover image is looked up directly so it can be set to
            // adjust its bounds before it is registered. Its height then follows the picture's
            // aspect ratio.
            final ImageView adImage = (ImageView) adView.findViewById(R.id.native_ad_image);
            adImage.setAdjustViewBounds(true);
            adView.setCoverImageView(adImage);
            return adView;
        }
    };

    public FeedNativeAdView(final Context context) {
        super(context);
    }

	public FeedNativeAdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public FeedNativeAdView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

}
