/*
 * Supplies a native ad view built from the packaged list layout. The builder inflates the layout
 * without attaching it and casts its root to ListNativeAdView. It then registers the icon, text,
 * title, call-to-action, star rating, ad-choices and attribution views by resource id; no media
 * container or cover image is registered for this layout. The constructors only forward to
 * NativeAdView so the inflater can create the root.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privito.sdk.R;

/**
 * {@link ListNativeAdView} is a native ad view with the list layout.
 *
 */
@Keep
public class ListNativeAdView extends NativeAdView {
	public static final Builder BUILDER = new Builder() {
        @Override
        public NativeAdView createAdView(final Context context,
                                         final ViewGroup parent) {
            return createListView(context, parent);
        }

        // Throws ClassCastException if the inflated layout's root is not a ListNativeAdView.
        public ListNativeAdView createListView(final Context context, final ViewGroup parent) {
            final ListNativeAdView adView = (ListNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.amp_core_native_ad_list, parent, false);
            adView.setIconView(R.id.native_ad_icon);
            adView.setTextView(R.id.native_ad_text);
            adView.setTitleView(R.id.native_ad_title);
            adView.setCallToActionView(R.id.native_ad_call_to_action);
            adView.setStarRatingView(R.id.native_ad_star_rating);
            adView.setAdChoiceContainerView(R.id.native_ad_choices_container);
            adView.setAdChoiceIconView(R.id.native_ad_choices_icon);
            adView.setAdAttributionView(R.id.native_ad_attribution);
            return adView;
        }
    };

	public ListNativeAdView(final Context context) {
		super(context);
	}

	public ListNativeAdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ListNativeAdView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
}
