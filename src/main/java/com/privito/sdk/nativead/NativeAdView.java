/*
 * Binds one native ad's data into a layout the host supplies. The host registers child views by id
 * or by reference, then calls a renderAdData overload, which fills those views, hides the ones
 * with no data and places optional ad-choice and media views into their containers. Look settings
 * come from XML styleable attributes or from fluent Setter calls, and they are held in Attributes.
 * Attributes merges part by part and is applied to the registered views at the start of each
 * render, before any ad data is written. getClickableViews then reports which registered views
 * should receive ad clicks. It includes the media container only when the latest render asked for
 * clickable media.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Printer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privito.sdk.R;
import com.privito.sdk.common.click.AdChoiceClickListener;
import com.privito.sdk.logger.Logger;
import com.privito.sdk.mediation.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom native ad view.
 */
public class NativeAdView extends FrameLayout {
    /**
     * Read only by toString and dump. It may stay null, which prints as "adId: null".
     */
    public String adId;
    /**
     * Each registered view stays null until its setter runs. Every render step skips a null view,
     * so a layout may leave any part out.
     */
    private ImageView iconView;
    private ImageView mediaImageView;
    private ViewGroup mediaContainerView;
    private TextView titleView;
    private TextView textView;
    private RatingBar starRatingView;
    private TextView callToActionView;
    private ViewGroup adChoiceContainerView;
    private ImageView adChoiceIconView;
    private TextView adAttributionView;
    /**
     * Set on each call to renderAdData(adData, boolean), so it reflects only the most recent
     * render. getClickableViews uses it to decide whether the media container counts as clickable.
     */
    private boolean mediaClickable;
    /**
     * Null after the code-only constructor until setAttributes supplies a value. While null,
     * rendering writes data without restyling any view.
     */
    private Attributes attributes;

    /**
     * No XML attributes exist here, so attributes stays null.
     */
    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * Reads the NativeAdView styleable set from the inflated XML. The Attributes constructor
     * recycles the TypedArray before returning.
     */
    public NativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attributes = new Attributes(context, attributeSet);
    }

    /**
     * defStyle reaches only the FrameLayout superclass; the Attributes read ignores it.
     */
    public NativeAdView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        attributes = new Attributes(context, attributeSet);
    }

    /**
     * When the ad has no image, the view is cleared and hidden, so a reused view keeps no old
     * picture. A null view is ignored. Pixel size hints, when present, become the view's max width
     * and height; a 300x250 image caps the view at 300 by 250 pixels.
     */
    protected static void renderImageView(ImageView imageView, NativeAdData.AdData.Image image) {
        if (imageView != null) {
            if (image != null) {
                imageView.setVisibility(View.VISIBLE);
                if (image.sizePixels != null) {
                    imageView.setMaxWidth(image.sizePixels.width);
                    imageView.setMaxHeight(image.sizePixels.height);
                }
                imageView.setImageDrawable(image.drawable);
            } else {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null and empty text both hide the view. The text is still set first, so a hidden view holds
     * the empty value rather than the previous ad's text.
     */
    protected static void renderTextView(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    /**
     * Makes the bar display-only with 0.1 steps, so a value of 4.3 shows as 4.3 stars. The scale
     * is cast to int, so 5.0 gives five stars and 4.9 gives four.
     */
    public static void renderRatingBarView(RatingBar ratingBar, NativeAdData.AdData.Rating rating) {
        if (ratingBar != null) {
            ratingBar.setStepSize(0.1f);
            ratingBar.setIsIndicator(true);
            if (rating != null) {
                ratingBar.setNumStars((int) rating.scale);
                ratingBar.setRating((float) rating.value);
                ratingBar.setVisibility(VISIBLE);
            } else {
                ratingBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns the live instance, not a copy, so changes made to it affect later renders.
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Null is ignored. With no current attributes, the argument itself is adopted, so later edits
     * to it still reach this view. Otherwise only its non-null parts are merged into the existing
     * set, and the argument is not kept.
     */
    public void setAttributes(Attributes attributes) {
        if (attributes != null) {
            if (this.attributes == null) {
                this.attributes = attributes;
            } else {
                this.attributes.setAttributes(attributes);
            }
        }
    }

    /**
     * Gets the icon ImageView.
     *
     * @return the icon ImageView.
     */
    public ImageView getIconView() {
        return iconView;
    }

    /**
     * The id is looked up among this view's descendants, so call this after the layout exists. An
     * unknown id stores null. An id that belongs to a view that is not an ImageView throws
     * ClassCastException at the cast.
     */
    public void setIconView(int id) {
        iconView = (ImageView) findViewById(id);
    }

    /**
     * Sets the icon ImageView.
     *
     * @param iconView the icon ImageView
     */
    public void setIconView(ImageView iconView) {
        // A registered icon view is included in getClickableViews.
        this.iconView = iconView;
    }

    /**
     * Gets the image(the picture) ImageView.
     *
     * @return the image(the picture) ImageView.
     */
    public ImageView getCoverImageView() {
        return mediaImageView;
    }

    /**
     * A registered cover image view is included in getClickableViews and is hidden whenever a
     * media view fills the media container.
     */
    public void setCoverImageView(int id) {
        mediaImageView = (ImageView) findViewById(id);
    }

    /**
     * Sets the image(the picture) ImageView
     *
     * @param mediaImageView is the image(the picture) ImageView
     */
    public void setCoverImageView(ImageView mediaImageView) {
        this.mediaImageView = mediaImageView;
    }

    public ViewGroup getMediaContainerView() {
        return mediaContainerView;
    }

    /**
     * This container receives the media view passed to the three-argument renderAdData. Without a
     * container, such media is only logged as an error.
     */
    public void setMediaContainerView(int id) {
        mediaContainerView = (ViewGroup) findViewById(id);
    }

    public void setMediaContainerView(ViewGroup mediaContainerView) {
        this.mediaContainerView = mediaContainerView;
    }

    /**
     * Gets the title TextView
     *
     * @return the title TextView
     */
    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(int id) {
        titleView = (TextView) findViewById(id);
    }

    /**
     * Sets the title TextView.
     *
     * @param titleView is the title TextView
     */
    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Gets the description TextView
     *
     * @return the description TextView
     */
    public TextView getTextView() {
        return textView;
    }

    public void setTextView(int id) {
        textView = (TextView) findViewById(id);
    }

    /**
     * Sets the description TextView.
     * If the text is more than 100 characters, it will be truncated.
     *
     * @param textView is the description TextView.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Gets the RatingBar
     *
     * @return the RatingBar
     */
    public RatingBar getStarRatingView() {
        return starRatingView;
    }

    /**
     * If no rating bar is registered, both the star style and the rating values are skipped.
     */
    public void setStarRatingView(int id) {
        starRatingView = (RatingBar) findViewById(id);
    }

    /**
     * Sets the RatingBar.
     * This view is hidden if the ad has no rating.
     *
     * @param starRatingView is the RatingBar.
     */
    public void setStarRatingView(RatingBar starRatingView) {
        this.starRatingView = starRatingView;
    }

    /**
     * Gets the call to action TextView
     *
     * @return the call to action TextView
     */
    public TextView getCallToActionView() {
        return callToActionView;
    }

    /**
     * A registered call-to-action view is included in getClickableViews and is forced to a single
     * ellipsized line on each render.
     */
    public void setCallToActionView(int id) {
        callToActionView = (TextView) findViewById(id);
    }

    /**
     * Sets the call to action TextView.
     * If the text is more than 25 characters, it will be truncated.
     *
     * @param callToActionView is the call to action TextView.
     */
    public void setCallToActionView(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public ViewGroup getAdChoiceContainerView() {
        return adChoiceContainerView;
    }

    public void setAdChoiceContainerView(ViewGroup adChoiceContainerView) {
        this.adChoiceContainerView = adChoiceContainerView;
    }

    /**
     * This container receives the ad-choice view passed to renderAdData. While it holds one, the
     * ad-choice icon view is hidden.
     */
    public void setAdChoiceContainerView(int id) {
        adChoiceContainerView = (ViewGroup) findViewById(id);
    }

    public ImageView getAdChoiceIconView() {
        return adChoiceIconView;
    }

    /**
     * On each render this view gets the ad's ad-choice drawable and a click listener built from
     * its URL. It is hidden when the ad carries no ad-choice entry, or when a separate ad-choice
     * view fills the container.
     */
    public void setAdChoiceIconView(int id) {
        adChoiceIconView = (ImageView) findViewById(id);
    }

    public void setAdChoiceIconView(ImageView adChoiceIconView) {
        this.adChoiceIconView = adChoiceIconView;
    }

    public TextView getAdAttributionView() {
        return adAttributionView;
    }

    public void setAdAttributionView(TextView adAttributionView) {
        this.adAttributionView = adAttributionView;
    }

    /**
     * Each render puts the default attribution text into this view whenever it is empty, and
     * clears its compound drawables.
     */
    public void setAdAttributionView(int id) {
        adAttributionView = (TextView) findViewById(id);
    }

    /**
     * Renders the views with corresponding data.
     *
     * @param adData is the ad data
     * @param mediaView is the media view
     */
    public void renderAdData(NativeAdData.AdData adData, View adChoiceView, View mediaView) {
        // A null mediaView makes the builder return null, so rendering falls through to the cover
        // image path. Media passed through this overload is never clickable, because the builder's
        // clickable flag stays false.
        renderAdData(adData, adChoiceView, new MediaParams.Builder().setMediaView(mediaView).build());
    }

    /**
     * Runs the basic render first, which empties and hides both containers, then refills them. In
     * the other order, the basic render would wipe the ad-choice and media views just added. A
     * null mediaParams means no media: the container stays hidden and the cover image is shown
     * instead.
     */
    public void renderAdData(NativeAdData.AdData adData, View adChoiceView, MediaParams mediaParams) {
        // mediaClickable becomes true only for non-null params built with setClickable(true).
        renderAdData(adData, mediaParams != null && mediaParams.clickable);
        if (adChoiceContainerView != null) {
            if (adChoiceView != null) {
                adChoiceContainerView.setVisibility(View.VISIBLE);
                adChoiceContainerView.removeAllViews();
                adChoiceContainerView.addView(adChoiceView);
                // The supplied ad-choice view replaces the icon, even though the basic render may
                // have just made the icon visible.
                if(adChoiceIconView != null)
                    adChoiceIconView.setVisibility(View.GONE);
            } else {
                adChoiceContainerView.setVisibility(View.GONE);
                adChoiceContainerView.removeAllViews();
            }
        }
        if (mediaContainerView != null) {
            if (mediaParams != null) {
                mediaContainerView.setVisibility(View.VISIBLE);
                // Clearing first keeps at most one media view in the container across repeated
                // renders.
                mediaContainerView.removeAllViews();
                // The media view must not already have a parent; addView throws
                // IllegalStateException for a child that has one.
                mediaContainerView.addView(mediaParams.mediaView);
                // Media replaces the cover image, so the image set by the basic render is cleared
                // and hidden.
                if (mediaImageView != null) {
                    mediaImageView.setImageDrawable(null);
                    mediaImageView.setVisibility(View.GONE);
                }
            } else {
                mediaContainerView.setVisibility(View.GONE);
                mediaContainerView.removeAllViews();
                // Renders the cover image again after the container reset. When the ad has no
                // image, the view is hidden.
                renderImageView(mediaImageView, adData.image);
            }
        } else {
            // With no container, the media cannot be placed. The cover image from the basic render
            // stays in place and only an error is logged.
            if (mediaParams != null)
                Logger.error("Media for native ad loaded, but layout has no media container to show it!");
        }
    }

    /**
     * Renders with no media: any media container is hidden and the cover image is used.
     */
    public void renderAdData(NativeAdData.AdData adData, View adChoiceView) {
        renderAdData(adData, adChoiceView, (MediaParams)null);
    }

    /**
     * Renders the views with corresponding data.
     *
     * @param adData is the ad data
     */
    public void renderAdData(NativeAdData.AdData adData) {
        // Equivalent to rendering with mediaClickable false. No ad-choice or media view is placed,
        // and both containers end up hidden and empty.
        renderAdData(adData, false);
    }

    /**
     * Renders the views with corresponding data.
     *
     * @param adData is the ad data
     * @param mediaClickable if true, listen for ad clicks on media view
     */
    public void renderAdData(NativeAdData.AdData adData, boolean mediaClickable) {
        // Remembered for getClickableViews. adData must be non-null, because its fields are read
        // without a check.
        this.mediaClickable = mediaClickable;
        // Styles go on before data. Style default texts therefore land only in views that are
        // still empty, and later steps such as the call-to-action line limits override the style
        // values.
        if (attributes != null) {
            attributes.apply(this);
        }

        renderImageView(iconView, adData.icon);
        renderImageView(mediaImageView, adData.image);

        if (!TextUtils.isEmpty(adData.text)) {
            // Text over 100 characters keeps its first 100 plus an ellipsis. For example, a
            // 130-character text becomes 101 characters. Null or empty text goes to the else
            // branch, which hides the view.
            String text = (adData.text.length() > 100) ? adData.text.substring(0, 100) + "…" : adData.text;
            renderTextView(textView, text);
        } else {
            renderTextView(textView, adData.text);
        }
        // The title is not truncated here; any width limit comes from the title's maxLengthEms
        // style.
        renderTextView(titleView, adData.title);
        renderRatingBarView(starRatingView, adData.starRating);

        if (adChoiceIconView != null) {
            // The ad-choice icon is dereferenced without a check, so an entry whose icon is null
            // throws NullPointerException.
            if (adData.adChoice != null) {
                adChoiceIconView.setImageDrawable(adData.adChoice.icon.drawable);
                adChoiceIconView.setOnClickListener(new AdChoiceClickListener(adData.adChoice.clickUrl));
                adChoiceIconView.setVisibility(View.VISIBLE);
            } else {
                adChoiceIconView.setImageDrawable(null);
                // Removing the listener keeps a reused view from opening the previous ad's URL.
                adChoiceIconView.setOnClickListener(null);
                adChoiceIconView.setVisibility(View.GONE);
            }
        }
        // Both containers are reset on every render. The three-argument overload refills them
        // after this method returns.
        if (adChoiceContainerView != null) {
            adChoiceContainerView.setVisibility(View.GONE);
            adChoiceContainerView.removeAllViews();
        }
        if (mediaContainerView != null) {
            mediaContainerView.setVisibility(View.GONE);
            mediaContainerView.removeAllViews();
        }
        if (callToActionView != null) {
            // Text over 25 characters keeps its first 25 plus an ellipsis, so a 30-character call
            // to action becomes 26 characters.
            if (!TextUtils.isEmpty(adData.callToAction)) {
                String text = (adData.callToAction.length() > 25) ? adData.callToAction.substring(0, 25) + "…" : adData.callToAction;
                callToActionView.setText(text);
            } else if (TextUtils.isEmpty(callToActionView.getText())) {
                callToActionView.setText(R.string.amp_core_default_call_to_action_text);
            }
            // These run after attributes.apply, so any call-to-action ems limit from styles is
            // replaced by 25 here. Long text is then cut to one line with a trailing ellipsis.
            callToActionView.setEllipsize(TextUtils.TruncateAt.END);
            callToActionView.setMaxLines(1);
            callToActionView.setMaxEms(25);
        }
        if (adAttributionView != null) {
            // Attribution text never comes from the ad data. Layout or style text is kept, and
            // only an empty view gets the built-in default.
            if (TextUtils.isEmpty(adAttributionView.getText())) {
                adAttributionView.setText(R.string.amp_core_default_ad_attribution_text);
            }
            // Removes any compound drawables left on the attribution view.
            adAttributionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Gets the non-null views that listen for ad clicks.
     *
     * @return a list of clickable views
     */
    public List<View> getClickableViews() {
        // Builds a new list on each call, in this order: icon, cover image, title, call to action,
        // then the media container. The description, rating and ad-choice views are never
        // included.
        List<View> clickableViews = new ArrayList<>();
        if (iconView != null) {
            clickableViews.add(iconView);
        }
        if (mediaImageView != null) {
            clickableViews.add(mediaImageView);
        }
        if (titleView != null) {
            clickableViews.add(titleView);
        }
        if (callToActionView != null) {
            clickableViews.add(callToActionView);
        }
        // The media container counts only when the latest render asked for clickable media.
        if (mediaClickable && mediaContainerView != null) {
            clickableViews.add(mediaContainerView);
        }
        return clickableViews;
    }

    /**
     * Writes one line with the prefix, this view's toString in parentheses and its identity hash
     * in hex, for example "NativeAdView (adId: 42) {1b6d3586}".
     */
    public void dump(Printer p, String prefix) {
        p.println(prefix + "NativeAdView (" + this.toString() + ") {" + Integer.toHexString(System.identityHashCode(this)) + "}");
    }

    @Override
    public String toString() {
        return "adId: " + adId;
    }

    /**
     * A factory the host implements to create a NativeAdView from a context and a parent
     * ViewGroup.
     */
    public interface Builder {
        NativeAdView createAdView(Context context, ViewGroup parent);
    }

    /**
     * Pairs a media view with the clickable flag that renderAdData reads. Instances come only from
     * the builder, whose build returns null when no media view was set.
     */
    public static class MediaParams {
        final View mediaView;
        final boolean clickable;

        private MediaParams(View mediaView, boolean clickable) {
            this.mediaView = mediaView;
            this.clickable = clickable;
        }

        public static class Builder {
            View mediaView;
            boolean clickable;

            public Builder setClickable(boolean clickable) {
                this.clickable = clickable;
                return this;
            }

            public Builder setMediaView(View mediaView) {
                this.mediaView = mediaView;
                return this;
            }

            public MediaParams build() {
                // Returning null instead of an empty instance lets renderAdData treat a missing
                // media view as no media at all.
                return mediaView != null ? new MediaParams(mediaView, clickable) : null;
            }
        }
    }

    /**
     * Style settings for each ad part. A null part leaves that part as the layout defines it.
     * Parts come from XML in the two-argument constructor or are created on demand by the Setter
     * methods, and apply pushes each one onto its matching registered view.
     */
    public static class Attributes {
        StarRating starRating;
        Icon icon;
        CoverImage coverImage;
        AdAttribution adAttribution;
        Title title;
        Description description;
        CallToAction callToAction;

        /**
         * Every part is null until a setter creates it.
         */
        public Attributes() {
        }

        /**
         * Reads every part from one TypedArray. Each part constructor must finish reading before
         * the finally block recycles the array, including the star drawable, which needs the
         * array's Resources. The recycle also runs if a part throws.
         */
        public Attributes(Context context, AttributeSet attributeSet) {
            StyledAttributes styledAttributes = new StyledAttributes(context.obtainStyledAttributes(attributeSet, R.styleable.NativeAdView));
            try {
                starRating = new StarRating(styledAttributes);
                icon = new Icon(styledAttributes);
                coverImage = new CoverImage(styledAttributes);
                adAttribution = new AdAttribution(styledAttributes);
                title = new Title(styledAttributes);
                description = new Description(styledAttributes);
                callToAction = new CallToAction(styledAttributes);
            } finally {
                styledAttributes.recycle();
            }
        }

        /**
         * Creates the star-rating part if it is missing, then passes it to the setter to change in
         * place. The setter's return value is ignored, so the setter must modify the object it
         * receives. The other set methods below follow the same pattern.
         */
        public Attributes setStarRating(Setter<StarRating> starRating) {
            if (this.starRating == null)
                this.starRating = new StarRating();
            starRating.set(this.starRating);
            return this;
        }

        public Attributes setAdAttribution(Setter<AdAttribution> adAttribution) {
            if (this.adAttribution == null)
                this.adAttribution = new AdAttribution();
            adAttribution.set(this.adAttribution);
            return this;
        }

        public Attributes setTitle(Setter<Title> title) {
            if (this.title == null)
                this.title = new Title();
            title.set(this.title);
            return this;
        }

        public Attributes setIcon(Setter<Icon> icon) {
            if (this.icon == null)
                this.icon = new Icon();
            icon.set(this.icon);
            return this;
        }

        public Attributes setCoverImage(Setter<CoverImage> coverImage) {
            if (this.coverImage == null)
                this.coverImage = new CoverImage();
            coverImage.set(this.coverImage);
            return this;
        }

        public Attributes setDescription(Setter<Description> description) {
            if (this.description == null)
                this.description = new Description();
            description.set(this.description);
            return this;
        }

        public Attributes setCallToAction(Setter<CallToAction> callToAction) {
            if (this.callToAction == null)
                this.callToAction = new CallToAction();
            callToAction.set(this.callToAction);
            return this;
        }

        /**
         * Each part is applied only when both its view is registered and its settings exist.
         */
        public void apply(NativeAdView adView) {
            if (adView.getStarRatingView() != null && starRating != null) {
                this.starRating.apply(adView.getStarRatingView());
            }
            if (adView.getAdAttributionView() != null && adAttribution != null) {
                adAttribution.apply(adView.getAdAttributionView());
            }
            if (adView.getTitleView() != null && title != null) {
                title.apply(adView.getTitleView());
            }
            if (adView.getIconView() != null && icon != null) {
                // Image parts use applyTo rather than apply; Icon and CoverImage override it to
                // add size, alignment and background.
                icon.applyTo(adView.getIconView());
            }
            if (adView.getCoverImageView() != null && coverImage != null) {
                coverImage.applyTo(adView.getCoverImageView());
            }
            if (adView.getTextView() != null && description != null) {
                description.apply(adView.getTextView());
            }
            if (adView.getCallToActionView() != null && callToAction != null) {
                callToAction.apply(adView.getCallToActionView());
            }
        }

        /**
         * Merges another set into this one. A part missing here is created, then only the other's
         * non-null fields overwrite it, so a partial style can be layered over XML settings. A
         * null argument throws NullPointerException; NativeAdView.setAttributes checks for null
         * before calling this.
         */
        public void setAttributes(Attributes adViewAttributes) {
            if (adViewAttributes.icon != null) {
                if (this.icon == null)
                    this.icon = new Icon();
                this.icon.setFields(adViewAttributes.icon);
            }
            if (adViewAttributes.coverImage != null) {
                if (this.coverImage == null)
                    this.coverImage = new CoverImage();
                this.coverImage.setFields(adViewAttributes.coverImage);
            }
            if (adViewAttributes.starRating != null) {
                if (this.starRating == null)
                    this.starRating = new StarRating();
                this.starRating.setFields(adViewAttributes.starRating);
            }
            if (adViewAttributes.adAttribution != null) {
                if (this.adAttribution == null)
                    this.adAttribution = new AdAttribution();
                this.adAttribution.setFields(adViewAttributes.adAttribution);
            }
            if (adViewAttributes.title != null) {
                if (this.title == null)
                    this.title = new Title();
                this.title.setFields(adViewAttributes.title);
            }
            if (adViewAttributes.description != null) {
                if (this.description == null)
                    this.description = new Description();
                this.description.setFields(adViewAttributes.description);
            }
            if (adViewAttributes.callToAction != null) {
                if (this.callToAction == null)
                    this.callToAction = new CallToAction();
                this.callToAction.setFields(adViewAttributes.callToAction);
            }
        }

        /**
         * Wraps the TypedArray so that each read returns null for an absent, unreadable or
         * sentinel value instead of a default. This lets the parts tell a value that is not set
         * apart from a real setting.
         */
        private static final class StyledAttributes {
            private final TypedArray typedArray;

            private StyledAttributes(TypedArray typedArray) {
                this.typedArray = typedArray;
            }

            /**
             * Maps codes 1, 2 and 3 to bold, italic and bold italic. Any other code, including 0
             * and the -1 used for absence, gives null, which leaves the typeface untouched.
             */
            private static Integer toFontStyle(int fontStyle) {
                Integer resultFontStyle;
                switch (fontStyle) {
                    case 1:
                        resultFontStyle = Typeface.BOLD;
                        break;
                    case 2:
                        resultFontStyle = Typeface.ITALIC;
                        break;
                    case 3:
                        resultFontStyle = Typeface.BOLD_ITALIC;
                        break;
                    default:
                        resultFontStyle = null;
                        break;
                }
                return resultFontStyle;
            }

            /**
             * Must run once, after all parts have read their values; reads after this point fail.
             */
            private void recycle() {
                typedArray.recycle();
            }

            private Resources getResources() {
                return typedArray.getResources();
            }

            /**
             * A resource id of zero is treated as not set.
             */
            private Integer getResourceId(int index) {
                Integer result = null;
                if (typedArray.hasValue(index)) {
                    try {
                        int resourceId = typedArray.getResourceId(index, 0);
                        if (resourceId != 0)
                            result = resourceId;
                    } catch (Exception e) {
                        return null;
                    }
                }
                return result;
            }

            /**
             * Zero is treated as not set, so a fully transparent black color (0x00000000) given in
             * XML is dropped rather than applied.
             */
            private Integer getColor(int index) {
                Integer result = null;
                if (typedArray.hasValue(index)) {
                    try {
                        int resourceId = typedArray.getColor(index, 0);
                        if (resourceId != 0)
                            result = resourceId;
                    } catch (Exception e) {
                        return null;
                    }
                }
                return result;
            }

            /**
             * Unlike the other readers, a failed read here does not return early; the result is
             * still null.
             */
            private CharSequence getText(int index) {
                CharSequence result = null;
                if (typedArray.hasValue(index)) {
                    try {
                        result = typedArray.getText(index);
                    } catch (Exception e) {
                        //Do nothing
                    }
                }
                return result;
            }

            /**
             * Takes a boxed index because Margin.Builder passes null for sides it never set, and
             * those yield null. -1 is the absence sentinel, so a dimension that resolves to -1
             * pixels is dropped.
             */
            private Integer getDimensionPixelSize(Integer index) {
                Integer result = null;
                if (index != null && typedArray.hasValue(index)) {
                    try {
                        int resourceId = typedArray.getDimensionPixelSize(index, -1);
                        if (resourceId != -1)
                            result = resourceId;
                    } catch (Exception e) {
                        return null;
                    }
                }
                return result;
            }

            /**
             * Reads the raw int and converts it with toFontStyle, so unknown codes become null.
             */
            private Integer getFontStyle(int index) {
                Integer result = null;
                if (typedArray.hasValue(index)) {
                    try {
                        int style = typedArray.getInt(index, -1);
                        result = toFontStyle(style);
                    } catch (Exception e) {
                        return null;
                    }
                }
                return result;
            }

            /**
             * -1 is the absence sentinel, so an explicit -1 in XML reads as not set.
             */
            private Integer getInt(int index) {
                Integer result = null;
                if (typedArray.hasValue(index)) {
                    try {
                        int param = typedArray.getInt(index, -1);
                        if (param != -1)
                            result = param;
                    } catch (Exception e) {
                        return null;
                    }
                }
                return result;
            }
        }

        /**
         * Callback that receives an existing part from an Attributes set method. It should change
         * that object, because the value it returns is discarded.
         */
        public interface Setter<T> {
            T set(T attributes);
        }

        /**
         * Four optional margins in pixels. A null side leaves the view's current margin as it is.
         */
        static class Margin {
            Integer left;
            Integer right;
            Integer top;
            Integer bottom;

            private Margin() {
            }

            Margin(Integer left, Integer right, Integer top, Integer bottom) {
                this.left = left;
                this.right = right;
                this.top = top;
                this.bottom = bottom;
            }

            /**
             * The view's layout params must be MarginLayoutParams, or the cast throws. On API 17
             * and later, left and right are written as start and end margins, so in a
             * right-to-left layout the left value lands on the right edge. Setting the params back
             * triggers a new layout pass.
             */
            private void applyTo(View view) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (left != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        marginLayoutParams.setMarginStart(left);
                    } else {
                        marginLayoutParams.leftMargin = left;
                    }
                }

                if (top != null) {
                    marginLayoutParams.topMargin = top;
                }

                if (right != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        marginLayoutParams.setMarginEnd(right);
                    } else {
                        marginLayoutParams.rightMargin = right;
                    }
                }

                if (bottom != null)
                    marginLayoutParams.bottomMargin = bottom;

                view.setLayoutParams(marginLayoutParams);
            }

            /**
             * Used by setMargin to give all four sides the same pixel value.
             */
            private void setAll(Integer margin) {
                left = margin;
                right = margin;
                top = margin;
                bottom = margin;
            }

            /**
             * Non-null sides of other win; null sides keep this margin's own values.
             */
            private void setFields(Margin other) {
                if (other.left != null) left = other.left;
                if (other.right != null) right = other.right;
                if (other.top != null) top = other.top;
                if (other.bottom != null) bottom = other.bottom;
            }

            /**
             * Holds styleable indices, not pixel values. build resolves each index through the
             * attribute reader, so a side whose index was never set comes out null.
             */
            public static class Builder {
                private Integer left;
                private Integer right;
                private Integer top;
                private Integer bottom;

                private Builder setLeft(Integer left) {
                    this.left = left;
                    return this;
                }

                private Builder setRight(Integer right) {
                    this.right = right;
                    return this;
                }

                private Builder setTop(Integer top) {
                    this.top = top;
                    return this;
                }

                private Builder setBottom(Integer bottom) {
                    this.bottom = bottom;
                    return this;
                }

                /**
                 * Without an attribute reader, an empty margin is returned, so the result is never
                 * null.
                 */
                private Margin build(StyledAttributes styledAttributes) {
                    return (styledAttributes == null) ?
                            new Margin() :
                            new Margin(
                                    styledAttributes.getDimensionPixelSize(left),
                                    styledAttributes.getDimensionPixelSize(right),
                                    styledAttributes.getDimensionPixelSize(top),
                                    styledAttributes.getDimensionPixelSize(bottom));
                }
            }
        }

        /**
         * Shared font, size and color settings for the text parts. typedSelf lets the fluent
         * setters return the concrete subclass, so calls can be chained on it.
         */
        protected static abstract class Text<T extends Text> {
            protected Integer textFont;
            protected Integer textSize;
            protected Integer textColor;

            protected Text() {
            }

            /**
             * Reads the three values at the given styleable indices. A null reader leaves all
             * three null.
             */
            protected Text(StyledAttributes styledAttributes, Indexes indexes) {
                if (styledAttributes != null) {
                    this.textFont = styledAttributes.getFontStyle(indexes.textFont);
                    this.textSize = styledAttributes.getDimensionPixelSize(indexes.textSize);
                    this.textColor = styledAttributes.getColor(indexes.textColor);
                }
            }

            /**
             * Applies only the settings that are present. The size is in raw pixels and must be
             * positive: 0 is ignored, and 42 sets exactly 42 px whatever the screen density.
             */
            public void apply(TextView textView) {
                if (textFont != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(textFont));
                }
                if (textSize != null && textSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                if (textColor != null) {
                    textView.setTextColor(textColor);
                }
            }

            /**
             * Styleable indices for the three text values; any index left unset stays 0.
             */
            protected static class Indexes {
                protected int textFont;
                protected int textSize;
                protected int textColor;

                protected Indexes withTextFont(int textFont) {
                    this.textFont = textFont;
                    return this;
                }

                protected Indexes withTextSize(int textSize) {
                    this.textSize = textSize;
                    return this;
                }

                protected Indexes withTextColor(int textColor) {
                    this.textColor = textColor;
                    return this;
                }
            }

            /**
             * Takes the same 1, 2 and 3 codes as the XML attribute; any other value sets the font
             * to null, which leaves the typeface unchanged.
             */
            public T setTextFont(int textFont) {
                this.textFont = StyledAttributes.toFontStyle(textFont);
                return typedSelf();
            }

            public T setTextSizePixels(int textSize) {
                this.textSize = textSize;
                return typedSelf();
            }

            public T setTextColor(int textColor) {
                this.textColor = textColor;
                return typedSelf();
            }

            abstract T typedSelf();

            public abstract void setFields(T text);
        }

        /**
         * Adds an optional maximum width in ems on top of the text settings.
         */
        protected static abstract class SizedText<T extends SizedText> extends Text<T> {
            private Integer maxLengthEms;

            protected SizedText() {
            }

            protected SizedText(StyledAttributes styledAttributes, Indexes indexes) {
                // Copies the three text indices into the base class's own Indexes type, which has
                // no ems field.
                super(styledAttributes, new Text.Indexes()
                        .withTextFont(indexes.textFont)
                        .withTextSize(indexes.textSize)
                        .withTextColor(indexes.textColor));
                if (styledAttributes != null) {
                    maxLengthEms = styledAttributes.getInt(indexes.maxLengthEms);
                }
            }

            /**
             * A null limit leaves the view's max ems unchanged.
             */
            @Override
            public void apply(TextView textView) {
                super.apply(textView);
                if (maxLengthEms != null)
                    textView.setMaxEms(maxLengthEms);
            }

            protected static class Indexes {
                protected int textFont;
                protected int textSize;
                protected int textColor;
                protected int maxLengthEms;

                protected Indexes withTextFont(int textFont) {
                    this.textFont = textFont;
                    return this;
                }

                protected Indexes withTextSize(int textSize) {
                    this.textSize = textSize;
                    return this;
                }

                protected Indexes withTextColor(int textColor) {
                    this.textColor = textColor;
                    return this;
                }

                protected Indexes withMaxLengthEms(int max) {
                    this.maxLengthEms = max;
                    return this;
                }
            }

            public T setMaxLengthEms(int maxEms) {
                this.maxLengthEms = maxEms;
                return typedSelf();
            }

            /**
             * Lets subclass setFields methods copy maxLengthEms, which is private to this class. A
             * null source value keeps the target's value.
             */
            private static void copyMaxLengthEms(SizedText<?> target, SizedText<?> source) {
                if (source.maxLengthEms != null) {
                    target.maxLengthEms = source.maxLengthEms;
                }
            }
        }

        /**
         * Optional margins for an image part. The no-argument constructor starts with an empty
         * margin, so the fluent margin setters never see null.
         */
        protected static abstract class Image<T extends Image> {
            protected Margin margin;

            protected Image() {
                margin = new Margin();
            }

            /**
             * Margins built by Margin.Builder are never null, so applyTo can use them without a
             * check.
             */
            protected Image(Margin margin) {
                this.margin = margin;
            }

            public abstract void setFields(T image);

            protected abstract T typedSelf();

            /**
             * Subclasses call this first, then add their own layout changes.
             */
            protected void applyTo(ImageView imageView) {
                margin.applyTo(imageView);
            }

            /**
             * Stored in pixels; on API 17 and later it is written as the start margin.
             */
            public T setMarginLeft(int margin) {
                this.margin.left = margin;
                return typedSelf();
            }

            public T setMarginRight(int margin) {
                this.margin.right = margin;
                return typedSelf();
            }

            public T setMarginTop(int margin) {
                this.margin.top = margin;
                return typedSelf();
            }

            public T setMarginBottom(int margin) {
                this.margin.bottom = margin;
                return typedSelf();
            }

            /**
             * Sets all four sides to the same pixel value.
             */
            public T setMargin(int margin) {
                this.margin.setAll(margin);
                return typedSelf();
            }
        }

        /**
         * Custom star images for a RatingBar at one of three sizes. The progress drawable is built
         * once, either from XML in the constructor or on demand in apply, and then reused.
         */
        public static class StarRating {
            /**
             * Eight values give the x and y radii of the four corners for RoundRectShape, so every
             * star layer has 5-pixel rounded corners.
             */
            private static final float[] radii = {5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};

            Style style;
            private Drawable drawable;

            public enum Style {
                SMALL(R.dimen.amp_core_rating_star_small, R.drawable.amp_core_star_empty_10dp, R.drawable.amp_core_star_half_fill_10dp, R.drawable.amp_core_star_fill_10dp),
                MEDIUM(R.dimen.amp_core_rating_star_medium, R.drawable.amp_core_star_empty_16dp, R.drawable.amp_core_star_half_fill_16dp, R.drawable.amp_core_star_fill_16dp),
                LARGE(R.dimen.amp_core_rating_star_large, R.drawable.amp_core_star_empty_22dp, R.drawable.amp_core_star_half_fill_22dp, R.drawable.amp_core_star_fill_22dp);

                /**
                 * dimenId sizes one star. drawableIds lists three images in the order
                 * createRatingDrawable layers them.
                 */
                private final int dimenId;
                private final int[] drawableIds;

                Style(int dimenId, int... drawableIds) {
                    this.dimenId = dimenId;
                    this.drawableIds = drawableIds;
                }

                public int[] getIds() {
                    return drawableIds;
                }

                /**
                 * Resolves the star size for the given context in whole pixels.
                 */
                public int getPixelSize(Context context) {
                    return context.getResources().getDimensionPixelSize(dimenId);
                }
            }

            public StarRating() {
            }

            /**
             * XML code 1 selects MEDIUM, 2 selects LARGE and any other value SMALL. With no value,
             * the style stays null and apply does nothing. The drawable is built here because the
             * TypedArray's Resources can only be read until the array is recycled.
             */
            public StarRating(StyledAttributes styledAttributes) {
                if (styledAttributes != null) {
                    Integer styleId = styledAttributes.getInt(R.styleable.NativeAdView_privitoStarRatingStyle);
                    if (styleId != null) {
                        switch (styleId) {
                            case 1:
                                this.style = Style.MEDIUM;
                                break;
                            case 2:
                                this.style = Style.LARGE;
                                break;
                            default:
                                this.style = Style.SMALL;
                                break;
                        }
                        drawable = createRatingDrawable(styledAttributes.getResources(), style.getIds());
                    }
                }
            }

            /**
             * Stacks three layers: the first image tiled across the bar, and the next two clipped
             * horizontally from the start, so the RatingBar can reveal part of each by level. The
             * layers get the secondaryProgress, background and progress ids, which is how the
             * RatingBar finds them.
             */
            private static Drawable createRatingDrawable(Resources res, int[] drawableIds) {

                LayerDrawable drawable = new LayerDrawable(new Drawable[]{
                        createTiledShapeDrawable(res.getDrawable(drawableIds[0])),
                        createClipDrawable(res.getDrawable(drawableIds[1])),
                        createClipDrawable(res.getDrawable(drawableIds[2]))
                });
                drawable.setId(0, android.R.id.secondaryProgress);
                drawable.setId(1, android.R.id.background);
                drawable.setId(2, android.R.id.progress);
                return drawable;
            }

            /**
             * Null input gives a null layer. A ClipDrawable anchored at the start shows a width
             * proportional to its level.
             */
            private static ClipDrawable createClipDrawable(Drawable input) {
                return (input == null) ? null : new ClipDrawable(
                        createShapeDrawable(toBitmap(input)),
                        Gravity.START, ClipDrawable.HORIZONTAL);
            }

            /**
             * The image repeats horizontally and is clamped vertically, so one star image fills
             * the bar's width as a row of stars.
             */
            private static ShapeDrawable createTiledShapeDrawable(Drawable input) {
                ShapeDrawable drawable = (input == null) ? null : new ShapeDrawable(new RoundRectShape(radii, null, null));
                if (drawable != null) {
                    drawable.getPaint().setShader(new BitmapShader(toBitmap(input), Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                }
                return drawable;
            }

            /**
             * Same as the tiled form, but for a bitmap that is already known to be non-null.
             */
            private static ShapeDrawable createShapeDrawable(Bitmap bitmap) {
                ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                drawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                return drawable;
            }

            /**
             * A BitmapDrawable reuses its bitmap. Any other drawable is drawn once at its
             * intrinsic size, with at least 1 pixel per side, so a drawable that reports -1 for
             * width and height becomes a 1x1 bitmap.
             */
            private static Bitmap toBitmap(Drawable drawable) {
                Bitmap result = null;
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                    result = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    result = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                return result;
            }

            /**
             * Does not reset a drawable built earlier, and apply builds one only when none exists.
             * Changing the style afterwards therefore keeps the old images but uses the new size.
             */
            public StarRating setStarRatingStyle(Style style) {
                this.style = style;
                return this;
            }

            /**
             * Without a style, nothing changes. The bar must already have layout params. It is
             * resized to one star high and numStars stars wide, so five stars at 16 px give 80 by
             * 16. numStars is read as it stands now, which during renderAdData is before the ad's
             * scale is set.
             */
            public void apply(RatingBar ratingBar) {
                if (style != null) {
                    if (drawable == null) {
                        drawable = createRatingDrawable(ratingBar.getResources(), style.getIds());
                    }
                    ViewGroup.LayoutParams layoutParams = ratingBar.getLayoutParams();
                    int pixelSize = style.getPixelSize(ratingBar.getContext());
                    layoutParams.width = ratingBar.getNumStars() * pixelSize;
                    layoutParams.height = pixelSize;
                    ratingBar.setLayoutParams(layoutParams);
                    ratingBar.setProgressDrawable(drawable);
                }
            }

            /**
             * Copies a non-null style and drawable. The drawable object is shared, not duplicated.
             */
            public void setFields(StarRating starRating) {
                if (starRating != null) {
                    if (starRating.style != null) {
                        this.style = starRating.style;
                    }
                    if (starRating.drawable != null) {
                        this.drawable = starRating.drawable;
                    }
                }
            }
        }

        /**
         * Margins, alignment and background for the cover image view. setFields(Image) casts its
         * argument, so it accepts only another CoverImage.
         */
        public static class CoverImage extends Image {
            private Integer backgroundColor;
            private Integer backgroundResource;
            private Integer position;

            @Override
            public void setFields(Image image) {
                setFields((CoverImage) image);
            }

            public CoverImage() {
            }

            /**
             * All four margins, the background color, the background resource and the alignment
             * flags can come from XML.
             */
            public CoverImage(StyledAttributes styledAttributes) {
                super(new Margin.Builder()
                        .setLeft(R.styleable.NativeAdView_privitoCoverImageMarginLeft)
                        .setRight(R.styleable.NativeAdView_privitoCoverImageMarginRight)
                        .setTop(R.styleable.NativeAdView_privitoCoverImageMarginTop)
                        .setBottom(R.styleable.NativeAdView_privitoCoverImageMarginBottom)
                        .build(styledAttributes));
                if (styledAttributes != null) {
                    backgroundColor = styledAttributes.getColor(R.styleable.NativeAdView_privitoCoverImageBackgroundColor);
                    backgroundResource = styledAttributes.getResourceId(R.styleable.NativeAdView_privitoCoverImageBackgroundResource);
                    position = styledAttributes.getInt(R.styleable.NativeAdView_privitoCoverImageAlignment);
                }
            }

            /**
             * RelativeLayout params collect one rule per call, while LinearLayout params have a
             * single gravity that each call replaces. Params of any other layout type are left
             * unchanged.
             */
            private static void addGravity(ViewGroup.LayoutParams layoutParams, int rule) {
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(toRelativeRule(rule), -1);
                }
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = rule;
                }
            }

            /**
             * API 17 and later use start and end rules; older versions use left and right. Any
             * gravity not listed, including Gravity.CENTER, becomes CENTER_IN_PARENT.
             */
            private static int toRelativeRule(int gravity) {
                boolean rtlRules = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
                switch (gravity) {
                    case Gravity.TOP:
                        return RelativeLayout.ALIGN_PARENT_TOP;
                    case Gravity.BOTTOM:
                        return RelativeLayout.ALIGN_PARENT_BOTTOM;
                    case Gravity.START:
                        return rtlRules ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_LEFT;
                    case Gravity.END:
                        return rtlRules ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_RIGHT;
                    case Gravity.CENTER_VERTICAL:
                        return RelativeLayout.CENTER_VERTICAL;
                    case Gravity.CENTER_HORIZONTAL:
                        return RelativeLayout.CENTER_HORIZONTAL;
                    default:
                        return RelativeLayout.CENTER_IN_PARENT;
                }
            }

            @Override
            protected CoverImage typedSelf() {
                return this;
            }

            /**
             * Runs in this order: margins, alignment, background color, then background resource.
             * When both backgrounds are set, the resource replaces the color.
             */
            @Override
            protected void applyTo(ImageView imageView) {
                super.applyTo(imageView);
                if (position != null) {
                    // position is a set of alignment flags, each mapped to a gravity
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Each bit is tested on its own. For example, position 5 has bits 1 and 4, so
                    // a RelativeLayout child gets both ALIGN_PARENT_TOP and the start rule, while
                    // a LinearLayout child ends with gravity START alone because the later call
                    // overwrites TOP.
                    if ((this.position & 1) > 0) {
                        addGravity(layoutParams, Gravity.TOP);
                    }
                    if ((this.position & 2) > 0) {
                        addGravity(layoutParams, Gravity.BOTTOM);
                    }
                    if ((this.position & 4) > 0) {
                        addGravity(layoutParams, Gravity.START);
                    }
                    if ((this.position & 8) > 0) {
                        addGravity(layoutParams, Gravity.END);
                    }
                    if ((this.position & 0x10) > 0) {
                        addGravity(layoutParams, Gravity.CENTER);
                    }
                    if ((this.position & 0x20) > 0) {
                        addGravity(layoutParams, Gravity.CENTER_VERTICAL);
                    }
                    if ((this.position & 0x40) > 0) {
                        addGravity(layoutParams, Gravity.CENTER_HORIZONTAL);
                    }
                    imageView.setLayoutParams(layoutParams);
                }
                if (backgroundColor != null) {
                    imageView.setBackgroundColor(backgroundColor);
                }
                if (backgroundResource != null) {
                    imageView.setBackgroundResource(backgroundResource);
                }
            }

            /**
             * Merges the margins and any non-null background and alignment values. A null argument
             * leaves everything as it is.
             */
            public void setFields(CoverImage coverImage) {
                if (coverImage != null) {
                    this.margin.setFields(coverImage.margin);
                    if (coverImage.backgroundColor != null) {
                        this.backgroundColor = coverImage.backgroundColor;
                    }
                    if (coverImage.backgroundResource != null) {
                        this.backgroundResource = coverImage.backgroundResource;
                    }
                    if (coverImage.position != null) {
                        this.position = coverImage.position;
                    }
                }
            }

            public CoverImage setBackgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
                return this;
            }

            public CoverImage setBackgroundResource(int backgroundResource) {
                this.backgroundResource = backgroundResource;
                return this;
            }

            /**
             * A bit set: 1 top, 2 bottom, 4 start, 8 end, 16 center, 32 center vertical and 64
             * center horizontal.
             */
            public CoverImage setPosition(int position) {
                this.position = position;
                return this;
            }
        }

        /**
         * Margins and pixel size for the icon view. From XML, only the left and right margins plus
         * width and height are read.
         */
        public static class Icon extends Image {
            protected Integer width;
            protected Integer height;

            @Override
            public void setFields(Image image) {
                setFields((Icon) image);
            }

            public Icon() {
            }

            public Icon(StyledAttributes styledAttributes) {
                super(new Margin.Builder()
                        .setLeft(R.styleable.NativeAdView_privitoIconMarginLeft)
                        .setRight(R.styleable.NativeAdView_privitoIconMarginRight)
                        .build(styledAttributes));
                if (styledAttributes != null) {
                    width = styledAttributes.getDimensionPixelSize(R.styleable.NativeAdView_privitoIconWidth);
                    height = styledAttributes.getDimensionPixelSize(R.styleable.NativeAdView_privitoIconHeight);
                }
            }

            @Override
            protected Icon typedSelf() {
                return this;
            }

            /**
             * Width and height replace the layout params' values only when set, and the view must
             * already have layout params.
             */
            @Override
            protected void applyTo(ImageView imageView) {
                super.applyTo(imageView);
                if (width != null || height != null) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    if (width != null) {
                        layoutParams.width = this.width;
                    }
                    if (height != null) {
                        layoutParams.height = this.height;
                    }
                    imageView.setLayoutParams(layoutParams);
                }
            }

            /**
             * Size in pixels. Null removes the setting, so apply leaves the width alone.
             */
            public Icon setWidth(Integer width) {
                this.width = width;
                return this;
            }

            public Icon setHeight(Integer height) {
                this.height = height;
                return this;
            }

            /**
             * Non-null fields of the other icon win, and its margin is merged side by side.
             */
            public void setFields(Icon icon) {
                if (icon != null) {
                    this.margin.setFields(icon.margin);
                    if (icon.width != null) {
                        this.width = icon.width;
                    }
                    if (icon.height != null) {
                        this.height = icon.height;
                    }
                }
            }
        }

        /**
         * Text, margin, background and default-text settings for the call-to-action view. It keeps
         * its own margin because the text parts do not extend Image.
         */
        public static class CallToAction extends SizedText<CallToAction> {
            private final Margin margin;
            private Integer backgroundColor;
            private Integer backgroundResource;
            private Integer defaultTextResId;
            private CharSequence defaultText;

            public CallToAction() {
                margin = new Margin();
            }

            /**
             * Reads text, ems, four margins, background and default text from XML. The default
             * text resource id can only be set in code.
             */
            public CallToAction(StyledAttributes styledAttributes) {
                super(styledAttributes, new Indexes()
                        .withTextFont(R.styleable.NativeAdView_privitoCallToActionTextFont)
                        .withTextSize(R.styleable.NativeAdView_privitoCallToActionTextSize)
                        .withTextColor(R.styleable.NativeAdView_privitoCallToActionTextColor)
                        .withMaxLengthEms(R.styleable.NativeAdView_privitoCallToActionMaxLengthEms));
                margin = new Margin.Builder()
                        .setLeft(R.styleable.NativeAdView_privitoCallToActionMarginLeft)
                        .setRight(R.styleable.NativeAdView_privitoCallToActionMarginRight)
                        .setTop(R.styleable.NativeAdView_privitoCallToActionMarginTop)
                        .setBottom(R.styleable.NativeAdView_privitoCallToActionMarginBottom)
                        .build(styledAttributes);
                if (styledAttributes != null) {
                    backgroundColor = styledAttributes.getColor(R.styleable.NativeAdView_privitoCallToActionBackgroundColor);
                    backgroundResource = styledAttributes.getResourceId(R.styleable.NativeAdView_privitoCallToActionBackgroundResource);
                    defaultText = styledAttributes.getText(R.styleable.NativeAdView_privitoCallToActionDefaultText);
                }
            }

            @Override
            CallToAction typedSelf() {
                return this;
            }

            /**
             * Merges every non-null field of the other call to action, with margins merged side by
             * side. Both constructors assign a margin, so reading the other's margin fields needs
             * no null check.
             */
            public void setFields(CallToAction callToAction) {
                if (callToAction != null) {
                    SizedText.copyMaxLengthEms(this, callToAction);
                    if (callToAction.textColor != null) {
                        this.textColor = callToAction.textColor;
                    }
                    if (callToAction.textFont != null) {
                        this.textFont = callToAction.textFont;
                    }
                    if (callToAction.textSize != null) {
                        this.textSize = callToAction.textSize;
                    }
                    if (callToAction.defaultText != null) {
                        this.defaultText = callToAction.defaultText;
                    }
                    if (callToAction.defaultTextResId != null) {
                        this.defaultTextResId = callToAction.defaultTextResId;
                    }
                    if (callToAction.backgroundColor != null) {
                        this.backgroundColor = callToAction.backgroundColor;
                    }
                    if (callToAction.backgroundResource != null) {
                        this.backgroundResource = callToAction.backgroundResource;
                    }
                    if (callToAction.margin.bottom != null) {
                        this.margin.bottom = callToAction.margin.bottom;
                    }
                    if (callToAction.margin.top != null) {
                        this.margin.top = callToAction.margin.top;
                    }
                    if (callToAction.margin.right != null) {
                        this.margin.right = callToAction.margin.right;
                    }
                    if (callToAction.margin.left != null) {
                        this.margin.left = callToAction.margin.left;
                    }
                }
            }

            /**
             * After text and margins, a resource background replaces a color background when both
             * are set. Default text is written only into an empty view, and a resource id takes
             * precedence over the plain-text default.
             */
            @Override
            public void apply(TextView textView) {
                super.apply(textView);
                margin.applyTo(textView);
                if (backgroundColor != null) {
                    textView.setBackgroundColor(backgroundColor);
                }
                if (backgroundResource != null) {
                    textView.setBackgroundResource(backgroundResource);
                }
                if (TextUtils.isEmpty(textView.getText())) {
                    if (defaultTextResId != null)
                        textView.setText(defaultTextResId);
                    else if (defaultText != null)
                        textView.setText(defaultText);
                }
            }

            public CallToAction setBackgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
                return this;
            }

            public CallToAction setBackgroundResource(int backgroundResource) {
                this.backgroundResource = backgroundResource;
                return this;
            }

            public CallToAction setMarginLeft(int margin) {
                this.margin.left = margin;
                return this;
            }

            public CallToAction setMarginRight(int margin) {
                this.margin.right = margin;
                return this;
            }

            public CallToAction setMarginTop(int margin) {
                this.margin.top = margin;
                return this;
            }

            public CallToAction setMarginBottom(int margin) {
                this.margin.bottom = margin;
                return this;
            }

            public CallToAction setMargin(int margin) {
                this.margin.setAll(margin);
                return this;
            }

            /**
             * Takes precedence over setDefaultText(CharSequence) in apply.
             */
            public CallToAction setDefaultText(int resourceId) {
                this.defaultTextResId = resourceId;
                return this;
            }

            public CallToAction setDefaultText(CharSequence defaultText) {
                this.defaultText = defaultText;
                return this;
            }
        }

        /**
         * Text and margin settings for the description view. XML supplies only the left and right
         * margins, but merging copies all four sides.
         */
        public static class Description extends SizedText<Description> {
            private final Margin margin;

            public Description() {
                margin = new Margin();
            }

            public Description(StyledAttributes styledAttributes) {
                super(styledAttributes, new Indexes()
                        .withTextFont(R.styleable.NativeAdView_privitoDescriptionTextFont)
                        .withTextSize(R.styleable.NativeAdView_privitoDescriptionTextSize)
                        .withTextColor(R.styleable.NativeAdView_privitoDescriptionTextColor)
                        .withMaxLengthEms(R.styleable.NativeAdView_privitoDescriptionMaxLengthEms));
                margin = new Margin.Builder()
                        .setLeft(R.styleable.NativeAdView_privitoDescriptionMarginLeft)
                        .setRight(R.styleable.NativeAdView_privitoDescriptionMarginRight)
                        .build(styledAttributes);
            }

            @Override
            Description typedSelf() {
                return this;
            }

            public void setFields(Description description) {
                if (description != null) {
                    SizedText.copyMaxLengthEms(this, description);
                    if (description.textColor != null) {
                        this.textColor = description.textColor;
                    }
                    if (description.textFont != null) {
                        this.textFont = description.textFont;
                    }
                    if (description.textSize != null) {
                        this.textSize = description.textSize;
                    }
                    if (description.margin.bottom != null) {
                        this.margin.bottom = description.margin.bottom;
                    }
                    if (description.margin.top != null) {
                        this.margin.top = description.margin.top;
                    }
                    if (description.margin.right != null) {
                        this.margin.right = description.margin.right;
                    }
                    if (description.margin.left != null) {
                        this.margin.left = description.margin.left;
                    }
                }
            }

            @Override
            public void apply(TextView textView) {
                super.apply(textView);
                margin.applyTo(textView);
            }

            public Description setMarginLeft(int margin) {
                this.margin.left = margin;
                return this;
            }

            public Description setMarginRight(int margin) {
                this.margin.right = margin;
                return this;
            }
        }

        /**
         * Title styling covers text and ems only; it has no margins or backgrounds.
         */
        public static class Title extends SizedText<Title> {

            @Override
            public void apply(TextView textView) {
                super.apply(textView);
            }

            public Title() {
            }

            public Title(StyledAttributes styledAttributes) {
                super(styledAttributes, new Indexes()
                        .withTextFont(R.styleable.NativeAdView_privitoTitleTextFont)
                        .withTextSize(R.styleable.NativeAdView_privitoTitleTextSize)
                        .withTextColor(R.styleable.NativeAdView_privitoTitleTextColor)
                        .withMaxLengthEms(R.styleable.NativeAdView_privitoTitleMaxLengthEms));
            }

            @Override
            Title typedSelf() {
                return this;
            }

            public void setFields(Title title) {
                if (title != null) {
                    SizedText.copyMaxLengthEms(this, title);
                    if (title.textColor != null) {
                        this.textColor = title.textColor;
                    }
                    if (title.textFont != null) {
                        this.textFont = title.textFont;
                    }
                    if (title.textSize != null) {
                        this.textSize = title.textSize;
                    }
                }
            }
        }

        /**
         * Font, size, color and default text for the attribution view. It has no ems limit because
         * it extends Text directly.
         */
        public static class AdAttribution extends Text<AdAttribution> {
            private Integer defaultTextResId;
            private CharSequence defaultText;

            public AdAttribution() {
            }

            public AdAttribution(StyledAttributes styledAttributes) {
                super(styledAttributes, new Indexes()
                        .withTextFont(R.styleable.NativeAdView_privitoAdAttributionTextFont)
                        .withTextSize(R.styleable.NativeAdView_privitoAdAttributionTextSize)
                        .withTextColor(R.styleable.NativeAdView_privitoAdAttributionTextColor));
                if (styledAttributes != null) {
                    defaultText = styledAttributes.getText(R.styleable.NativeAdView_privitoAdAttributionDefaultText);
                }
            }

            @Override
            AdAttribution typedSelf() {
                return this;
            }

            /**
             * Fills an empty view with the default, preferring the resource id. renderAdData later
             * applies its built-in default only if the view is still empty, so this default takes
             * priority.
             */
            @Override
            public void apply(TextView textView) {
                super.apply(textView);
                if (TextUtils.isEmpty(textView.getText())) {
                    if (defaultTextResId != null)
                        textView.setText(defaultTextResId);
                    else if (defaultText != null)
                        textView.setText(defaultText);
                }
            }

            public AdAttribution setDefaultText(int resourceId) {
                this.defaultTextResId = resourceId;
                return this;
            }

            public AdAttribution setDefaultText(CharSequence defaultText) {
                this.defaultText = defaultText;
                return this;
            }

            /**
             * Merges non-null text settings and both kinds of default text from another
             * attribution part.
             */
            public void setFields(AdAttribution adAttribution) {
                if (adAttribution != null) {
                    if (adAttribution.textColor != null) {
                        this.textColor = adAttribution.textColor;
                    }
                    if (adAttribution.textFont != null) {
                        this.textFont = adAttribution.textFont;
                    }
                    if (adAttribution.textSize != null) {
                        this.textSize = adAttribution.textSize;
                    }
                    if (adAttribution.defaultText != null) {
                        this.defaultText = adAttribution.defaultText;
                    }
                    if (adAttribution.defaultTextResId != null) {
                        this.defaultTextResId = adAttribution.defaultTextResId;
                    }
                }
            }
        }
    }
}
