/*
 * Builds a native ad view whose layout comes from a LayoutTemplate supplied at run time instead of
 * a packaged layout. BUILDER only creates an empty view that remembers its parent. inflate must be
 * called afterwards with a template: it creates a view tree, moves that tree's children into this
 * view, and registers the bound asset views from the NativeAdViews holder stored in the created
 * root's tag. If the template's result is not a NativeAdView tagged with that holder, this view
 * stays empty and an error is logged.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privito.sdk.banner.LayoutTemplate;
import com.privito.sdk.binding.ViewBinding;
import com.privito.sdk.logger.Logger;

/**
 * {@link DynamicNativeAdView} is a wrapper for native ad view layouts inflated from a dynamically loaded template.
 */
@Keep
public class DynamicNativeAdView extends NativeAdView {

    /**
     * Holder class handed to the template. Each field carries the view name it is bound from, and
     * inflate reads the filled instance back from the created root's tag.
     */
    private static class NativeAdViews {
        @ViewBinding("native_ad_icon")
        public ImageView icon;
        @ViewBinding("native_ad_media_container")
        public ViewGroup mediaContainer;
        @ViewBinding("native_ad_image")
        public ImageView coverImage;
        @ViewBinding("native_ad_text")
        public TextView text;
        @ViewBinding("native_ad_title")
        public TextView title;
        @ViewBinding("native_ad_call_to_action")
        public TextView callToAction;
        @ViewBinding("native_ad_star_rating")
        public RatingBar starRating;
        @ViewBinding("native_ad_choices_container")
        public ViewGroup adChoicesContainer;
        @ViewBinding("native_ad_choices_icon")
        public ImageView adChoicesIcon;
        @ViewBinding("native_ad_attribution")
        public TextView attribution;

        public NativeAdViews() {}
    }

    /**
     * Creates the view without inflating anything. The parent given here is kept and later handed
     * to the template in inflate.
     */
    public static final Builder BUILDER = new Builder() {
        @Override
        public NativeAdView createAdView(final Context context,
                                         final ViewGroup parent) {
            return new DynamicNativeAdView(context, parent);
        }
    };

    /**
     * Set only by the (Context, ViewGroup) constructor. The other constructors leave it null, so
     * inflate then passes a null parent to the template.
     */
    private ViewGroup parent;

    public DynamicNativeAdView(final Context context) {
        super(context);
    }

    public DynamicNativeAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicNativeAdView(final Context context, final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicNativeAdView(final Context context, final ViewGroup parent) {
        super(context);
        this.parent = parent;
    }

    public void inflate(final Context context, final LayoutTemplate addTemplate) {
        final View addView = addTemplate.createView(context, parent, NativeAdViews.class);
        if (addView instanceof NativeAdView && addView.getTag() instanceof NativeAdViews) {
            final NativeAdView nativeAdView = (NativeAdView) addView;
            // The template root's layout params are copied so this view takes that root's place
            // under the same size rules.
            setLayoutParams(nativeAdView.getLayoutParams());
            // Children are moved one by one in their original order, so their order in this view
            // matches the template.
            final int childCount = nativeAdView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // each removal shifts the remaining children down, so always take the first one
                final View child = nativeAdView.getChildAt(0);
                if (child != null) {
                    // A view can have only one parent, so each child must leave the template root
                    // before addView accepts it.
                    nativeAdView.removeView(child);
                    addView(child);
                }
            }
            final NativeAdViews views = (NativeAdViews) addView.getTag();
            // Asset views are registered only after the move, so they are already children of this
            // view when the setters run.
            setIconView(views.icon);
            setMediaContainerView(views.mediaContainer);
            setCoverImageView(views.coverImage);
            setTextView(views.text);
            setTitleView(views.title);
            setCallToActionView(views.callToAction);
            setStarRatingView(views.starRating);
            setAdChoiceContainerView(views.adChoicesContainer);
            setAdChoiceIconView(views.adChoicesIcon);
            setAdAttributionView(views.attribution);
        } else {
            Logger.error("Fail to create DynamicNativeView");
        }
    }
}
