/*
 * Holds the parsed content of a native ad (texts, images, rating, ad-choice badge, VAST tag) and
 * its click destination, and opens that destination on request. Every part is immutable and has a
 * matching Builder, so content is changed by calling newBuilder(), editing, then build(), never in
 * place. Builders can be filled from a JSONObject or from a map of JSON strings under the keys
 * "native", "url" and "adChoice". Each build() returns null when the part lacks its required data,
 * so callers must expect null from any getter except the adData field of an instance made by
 * Builder.build().
 */
package com.privito.sdk.mediation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.privito.sdk.logger.Logger;
import com.privito.sdk.nativead.model.NativeAssets;
import com.privito.sdk.vast.domain.VastMediaModel;
import com.privito.sdk.vast.domain.VastModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes the content through NativeAssets by reading from adData, except the click destination,
 * which lives beside it in clickUrl.
 */
public class NativeAdData implements NativeAssets {
    /**
     * Non-null whenever the instance comes from Builder.build(), because AdData.Builder.build()
     * always returns an object.
     */
    public final AdData adData;

    /**
     * Null when neither a direct nor a fallback URL was given, because ClickUrl.Builder.build()
     * returns null in that case.
     */
    public final ClickUrl clickUrl;

    protected NativeAdData(AdData adData, ClickUrl clickUrl) {
        this.adData = adData;
        this.clickUrl = clickUrl;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Does nothing when there is no click URL, so callers need not check clickUrl first.
     */
    public void openDestinationUrl(Context context) {
        if (clickUrl != null) {
            clickUrl.open(context);
        }
    }

    @Override
    public String getTitle() {
        return adData.title;
    }

    @Override
    public String getText() {
        return adData.text;
    }

    @Override
    public String getCallToAction() {
        return adData.callToAction;
    }

    @Override
    public com.privito.sdk.nativead.model.Rating getRating() {
        return adData.starRating;
    }

    @Override
    public com.privito.sdk.nativead.model.AdChoice getAdChoice() {
        return adData.adChoice;
    }

    @Override
    public com.privito.sdk.nativead.model.Image getImage() {
        return adData.image;
    }

    @Override
    public com.privito.sdk.nativead.model.Image getIcon() {
        return adData.icon;
    }

    @Override
    public com.privito.sdk.nativead.model.ClickUrl getClickUrl() {
        return clickUrl;
    }

    @Override
    public com.privito.sdk.nativead.model.VastTag getVastTag() {
        return adData.vastTag;
    }

    /**
     * Click target with two URLs, where the fallback is tried only if the direct one cannot be
     * opened.
     */
    public static class ClickUrl implements com.privito.sdk.nativead.model.ClickUrl {
        private final String directUrl;
        @Nullable
        private final String fallbackUrl;

        ClickUrl(String directUrl, @Nullable String fallbackUrl) {
            this.directUrl = directUrl;
            this.fallbackUrl = fallbackUrl;
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called from a
         * non-Activity Context, such as an application context.
         */
        private static Intent buildViewIntent(String url) {
            return new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        /**
         * Returns true only when an activity was started, and false for a null or empty url or
         * when no app can handle the VIEW intent. Malformed URLs are not rejected here; Uri.parse
         * accepts them and the failure, if any, surfaces as ActivityNotFoundException.
         */
        static boolean openUrl(Context context, @Nullable String url) {
            if (!TextUtils.isEmpty(url)) {
                final Intent intent = buildViewIntent(url);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (final ActivityNotFoundException e) {
                    // The failure is logged and swallowed so that open() can go on to the fallback
                    // URL.
                    Logger.error("Cannot open " + intent.toUri(0));
                }
            }
            return false;
        }

        @Override
        public String getDestinationUrl() {
            return directUrl;
        }

        @Nullable
        @Override
        public String getFallbackUrl() {
            return fallbackUrl;
        }

        /**
         * A null or empty directUrl counts as a failure too, so the fallback is opened in that
         * case as well.
         */
        void open(Context context) {
            if (!openUrl(context, directUrl)) {
                openUrl(context, fallbackUrl);
            }
        }

        public Builder newBuilder() {
            return new Builder(this);
        }

        public static class Builder {
            private final String directUrl;
            @Nullable
            private final String fallbackUrl;

            public Builder(ClickUrl origin) {
                this.directUrl = origin.directUrl;
                this.fallbackUrl = origin.fallbackUrl;
            }

            /**
             * A missing "direct" or "fallback" key leaves the field null, and the pair is checked
             * only at build time.
             */
            public Builder(JSONObject origin) {
                this.directUrl = origin.optString("direct", null);
                this.fallbackUrl = origin.optString("fallback", null);
            }

            /**
             * Null only when both URLs are null or empty, so a ClickUrl with just a fallback is
             * still valid and open() goes straight to it.
             */
            public ClickUrl build() {
                return TextUtils.isEmpty(directUrl) && TextUtils.isEmpty(fallbackUrl)
                        ? null
                        : new ClickUrl(directUrl, fallbackUrl);
            }
        }
    }

    /**
     * Every field is optional; a missing asset is null rather than an empty placeholder.
     */
    public static class AdData {
        @Nullable
        public final Image image;
        @Nullable
        public final Image icon;
        @Nullable
        public final VastTag vastTag;
        @Nullable
        public final String text;
        @Nullable
        public final String title;
        @Nullable
        public final String callToAction;
        @Nullable
        public final Rating starRating;
        @Nullable
        public final AdChoice adChoice;

        private AdData(@Nullable Image image, @Nullable Image icon, @Nullable VastTag vastTag,
                       @Nullable String text, @Nullable String title, @Nullable String callToAction,
                       @Nullable Rating starRating, @Nullable AdChoice adChoice) {
            this.image = image;
            this.icon = icon;
            this.vastTag = vastTag;
            this.text = text;
            this.title = title;
            this.callToAction = callToAction;
            this.starRating = starRating;
            this.adChoice = adChoice;
        }

        /**
         * Walks vastTag, then its VastModel, then mediaModel, and returns null if any link before
         * mediaModel is absent.
         */
        @Nullable
        public VastMediaModel getMediaModel() {
            VastModel vastModel = getVastModel();
            return vastModel != null ? vastModel.mediaModel : null;
        }

        @Nullable
        @Deprecated
        public VastModel getVastModel() {
            return vastTag != null ? vastTag.vast : null;
        }

        public Builder newBuilder() {
            return new Builder(this);
        }

        /**
         * Keeps nested parts as builders rather than built objects, so Setter callbacks can edit
         * them step by step; they are turned into objects only in build().
         */
        public static class Builder {
            @Nullable
            private Image.Builder imageBuilder;
            @Nullable
            private Image.Builder iconBuilder;
            @Nullable
            private VastTag.Builder vastTagBuilder;
            @Nullable
            private String text;
            @Nullable
            private String title;
            @Nullable
            private String callToAction;
            @Nullable
            private Rating.Builder starRatingBuilder;
            @Nullable
            private AdChoice.Builder adChoiceBuilder;

            public Builder() {
            }

            /**
             * Converts each present part back into a builder, so a copy can be edited without
             * touching origin; a Drawable inside an image is passed on as the same object, not
             * copied.
             */
            public Builder(AdData origin) {
                this.imageBuilder = origin.image == null ? null : origin.image.newBuilder();
                this.iconBuilder = origin.icon == null ? null : origin.icon.newBuilder();
                this.vastTagBuilder = origin.vastTag == null ? null : origin.vastTag.newBuilder();
                this.text = origin.text;
                this.title = origin.title;
                this.callToAction = origin.callToAction;
                this.starRatingBuilder = origin.starRating == null ? null : origin.starRating.newBuilder();
                this.adChoiceBuilder = origin.adChoice == null ? null : origin.adChoice.newBuilder();
            }

            /**
             * Reads the keys "image", "icon", "vasttag", "text", "title", "callToActionTitle" and
             * "starRating". The ad-choice badge is not read here; the outer NativeAdData.Builder
             * adds it from a separate object.
             */
            public Builder(JSONObject origin) {
                // A part builder is created only when its key is present, so that absent keys
                // leave the part null after build().
                if (origin.optString("image", null) != null) {
                    this.imageBuilder = new Image.Builder().setUrl(origin.optString("image", null));
                }
                if (origin.optString("icon", null) != null) {
                    this.iconBuilder = new Image.Builder().setUrl(origin.optString("icon", null));
                }
                if (origin.optString("vasttag", null) != null) {
                    this.vastTagBuilder = new VastTag.Builder().setXml(origin.optString("vasttag", null));
                }
                this.text = origin.optString("text", null);
                this.title = origin.optString("title", null);
                this.callToAction = origin.optString("callToActionTitle", null);
                // -1 marks a missing or non-numeric rating, so a stored value of exactly -1 is
                // also dropped. For {"starRating": 4.5} the value 4.5 is stored and build() adds
                // the default scale, giving 4.5 out of 5.0.
                if (origin.optDouble("starRating", -1) != -1) {
                    this.starRatingBuilder = new Rating.Builder().setValue(origin.optDouble("starRating"));
                }
            }

            /**
             * The Setter receives the current image builder, or a new empty one, and whatever it
             * returns replaces it; returning null removes the image from the result.
             */
            public Builder setImage(Setter<Image.Builder> builder) {
                if (imageBuilder == null) {
                    imageBuilder = new Image.Builder();
                }
                imageBuilder = builder.set(imageBuilder);
                return this;
            }

            public Builder setIcon(Setter<Image.Builder> builder) {
                if (iconBuilder == null) {
                    iconBuilder = new Image.Builder();
                }
                iconBuilder = builder.set(iconBuilder);
                return this;
            }

            public Builder setVastTag(Setter<VastTag.Builder> builder) {
                if (vastTagBuilder == null) {
                    this.vastTagBuilder = new VastTag.Builder();
                }
                vastTagBuilder = builder.set(vastTagBuilder);
                return this;
            }

            public Builder setText(@Nullable String text) {
                this.text = text;
                return this;
            }

            public Builder setTitle(@Nullable String title) {
                this.title = title;
                return this;
            }

            public Builder setCallToAction(@Nullable String callToAction) {
                this.callToAction = callToAction;
                return this;
            }

            public Builder setStarRating(Setter<Rating.Builder> starRating) {
                if (starRatingBuilder == null) {
                    starRatingBuilder = new Rating.Builder();
                }
                this.starRatingBuilder = starRating.set(starRatingBuilder);
                return this;
            }

            /**
             * Replaces any existing ad-choice builder outright, unlike the Setter overload below,
             * which edits the current one.
             */
            public Builder setAdChoice(AdChoice.Builder adChoiceBuilder) {
                this.adChoiceBuilder = adChoiceBuilder;
                return this;
            }

            /**
             * Creates an empty AdChoice.Builder first if none exists, so the callback always
             * receives a builder it can edit.
             */
            public Builder setAdChoice(Setter<AdChoice.Builder> adChoiceBuilder) {
                if (this.adChoiceBuilder == null) {
                    this.adChoiceBuilder = new AdChoice.Builder();
                }
                this.adChoiceBuilder = adChoiceBuilder.set(this.adChoiceBuilder);
                return this;
            }

            /**
             * Each nested build() may itself return null, for example an Image.Builder with
             * neither url nor drawable, so setting a part does not guarantee it appears in the
             * result.
             */
            public AdData build() {
                return new AdData(
                        imageBuilder == null ? null : imageBuilder.build(),
                        iconBuilder == null ? null : iconBuilder.build(),
                        vastTagBuilder == null ? null : vastTagBuilder.build(),
                        text,
                        title,
                        callToAction,
                        starRatingBuilder == null ? null : starRatingBuilder.build(),
                        adChoiceBuilder == null ? null : adChoiceBuilder.build()
                );
            }
        }

        /**
         * An image given by URL, by an already loaded Drawable, or both, with an optional pixel
         * size.
         */
        public static class Image implements com.privito.sdk.nativead.model.Image {
            @Nullable
            public final String url;
            @Nullable
            public final Drawable drawable;
            @Nullable
            public final SizePixels sizePixels;

            private Image(@Nullable String url, @Nullable Drawable drawable, @Nullable SizePixels sizePixels) {
                this.url = url;
                this.drawable = drawable;
                this.sizePixels = sizePixels;
            }

            public Builder newBuilder() {
                return new Builder(this);
            }

            @Nullable
            @Override
            public String getUrl() {
                return url;
            }

            @Nullable
            @Override
            public Drawable getDrawable() {
                return drawable;
            }

            /**
             * -1 signals an unknown size, since sizePixels is null when width or height was never
             * supplied.
             */
            @Override
            public int getWidth() {
                return sizePixels != null ? sizePixels.width : -1;
            }

            @Override
            public int getHeight() {
                return sizePixels != null ? sizePixels.height : -1;
            }

            public static class Builder {
                @Nullable
                private String url;
                @Nullable
                private Drawable drawable;
                @Nullable
                private SizePixels.Builder sizePixelsBuilder;

                public Builder() {
                }

                /**
                 * The Drawable reference is shared with origin while the size gets its own
                 * builder.
                 */
                public Builder(Image origin) {
                    this.url = origin.url;
                    this.drawable = origin.drawable;
                    if (origin.sizePixels != null) {
                        this.sizePixelsBuilder = origin.sizePixels.newBuilder();
                    }
                }

                public Builder setUrl(@Nullable String url) {
                    this.url = url;
                    return this;
                }

                public Builder setDrawable(@Nullable Drawable drawable) {
                    this.drawable = drawable;
                    return this;
                }

                public Builder setSizePixels(SizePixels.Builder sizePixels) {
                    this.sizePixelsBuilder = sizePixels;
                    return this;
                }

                /**
                 * Null when there is neither a drawable nor a non-empty url, so an image made only
                 * of a size is discarded.
                 */
                @Nullable
                public Image build() {
                    return drawable == null && TextUtils.isEmpty(url)
                            ? null
                            : new Image(url, drawable, sizePixelsBuilder == null ? null : sizePixelsBuilder.build());
                }
            }

            /**
             * Width and height in pixels, present only as a pair.
             */
            public static final class SizePixels {
                public final int width;
                public final int height;

                SizePixels(int width, int height) {
                    this.width = width;
                    this.height = height;
                }

                /**
                 * Falls back to 1.0 for a zero height instead of dividing by zero; for 300 by 250
                 * it returns 1.2.
                 */
                public float getAspectRatio() {
                    return height != 0 ? 1.0f * width / height : 1.0f;
                }

                public Builder newBuilder() {
                    return new Builder(this);
                }

                public static class Builder {

                    @Nullable
                    private Integer width;
                    @Nullable
                    private Integer height;

                    private Builder(SizePixels sizePixels) {
                        this.width = sizePixels.width;
                        this.height = sizePixels.height;
                    }

                    public Builder() {
                    }

                    public Builder setWidth(@Nullable Integer width) {
                        this.width = width;
                        return this;
                    }

                    public Builder setHeight(@Nullable Integer height) {
                        this.height = height;
                        return this;
                    }

                    /**
                     * Needs both dimensions; with only one set it returns null and the image
                     * reports -1 for both.
                     */
                    @Nullable
                    public SizePixels build() {
                        return width == null || height == null ? null : new SizePixels(width, height);
                    }
                }
            }
        }

        /**
         * A rating value on a scale; the scale defaults to 5.0 when none is given.
         */
        public static class Rating implements com.privito.sdk.nativead.model.Rating {
            public final double value;
            public final double scale;

            private Rating(double value, double scale) {
                this.value = value;
                this.scale = scale;
            }

            public Builder newBuilder() {
                return new Builder(this);
            }

            @Override
            public double getScale() {
                return scale;
            }

            @Override
            public double getValue() {
                return value;
            }

            public static class Builder {
                @Nullable
                private Double value;
                @Nullable
                private Double scale;

                private Builder(Rating origin) {
                    this.value = origin.value;
                    this.scale = origin.scale;
                }

                public Builder() {
                }

                public Builder setValue(@Nullable Double value) {
                    this.value = value;
                    return this;
                }

                public Builder setScale(@Nullable Double scale) {
                    this.scale = scale;
                    return this;
                }

                /**
                 * Null without a value; a scale set without a value is dropped along with it.
                 */
                @Nullable
                public Rating build() {
                    return value == null
                            ? null
                            : new Rating(
                            value,
                            scale == null ? 5.0d : scale
                    );
                }
            }
        }

        /**
         * A VAST tag kept as raw XML, as a parsed VastModel, or as both.
         */
        public static class VastTag implements com.privito.sdk.nativead.model.VastTag {
            @Nullable
            public final String xml;
            @Nullable
            public final VastModel vast;

            private VastTag(@Nullable String xml, @Nullable VastModel vast) {
                this.xml = xml;
                this.vast = vast;
            }

            public Builder newBuilder() {
                return new Builder(this);
            }

            @Nullable
            @Override
            public String getXml() {
                return xml;
            }

            public static class Builder {
                @Nullable
                private String xml;
                @Nullable
                private VastModel.Builder vastBuilder;

                public Builder() {
                }

                public Builder(VastTag origin) {
                    this.xml = origin.xml;
                    this.vastBuilder = origin.vast == null ? null : origin.vast.newBuilder();
                }

                public Builder setXml(@Nullable String xml) {
                    this.xml = xml;
                    return this;
                }

                /**
                 * Sets builder based on passed {@link VastModel}
                 *
                 * @param vastModel source to builder
                 */
                public Builder setVast(@Nullable VastModel vastModel) {
                    // Stores a builder derived from the model rather than the model, so later
                    // Setter calls can edit it; null clears the parsed part.
                    vastBuilder = vastModel == null ? null : vastModel.newBuilder();
                    return this;
                }

                /**
                 * Modify current builder and sets it
                 *
                 * @param vastBuilder modification function
                 */
                public Builder setVast(Setter<VastModel.Builder> vastBuilder) {
                    // Starts from an empty VastModel.Builder when none exists so the callback
                    // always has a builder to edit.
                    if (this.vastBuilder == null) {
                        this.vastBuilder = new VastModel.Builder();
                    }
                    this.vastBuilder = vastBuilder.set(this.vastBuilder);
                    return this;
                }

                /**
                 * Null only when there is no VastModel builder and the XML is null or empty; XML
                 * alone is kept unparsed, with vast left null.
                 */
                @Nullable
                public VastTag build() {
                    return (vastBuilder == null && TextUtils.isEmpty(xml))
                            ? null
                            : new VastTag(
                            xml,
                            vastBuilder == null ? null : vastBuilder.build()
                    );
                }
            }
        }

        /**
         * The ad-choice badge: an icon, an optional caption and a click URL.
         */
        public static class AdChoice implements com.privito.sdk.nativead.model.AdChoice {
            @Nullable
            public final Image icon;
            @Nullable
            public final String iconCaption;
            @Nullable
            public final String clickUrl;

            private AdChoice(@Nullable Image icon, @Nullable String iconCaption, @Nullable String clickUrl) {
                this.icon = icon;
                this.iconCaption = iconCaption;
                this.clickUrl = clickUrl;
            }

            public Builder newBuilder() {
                return new Builder(this);
            }

            @Nullable
            @Override
            public com.privito.sdk.nativead.model.Image getIcon() {
                return icon;
            }

            @Nullable
            @Override
            public String getIconCaption() {
                return iconCaption;
            }

            @Nullable
            @Override
            public String getClickUrl() {
                return clickUrl;
            }

            public static class Builder {
                private Image.Builder iconBuilder;
                private String iconCaption;
                private String clickUrl;

                public Builder() {
                }

                /**
                 * origin.icon is never null for an AdChoice made by build(), which rejects a
                 * missing icon, so this dereference holds for built instances.
                 */
                public Builder(AdChoice origin) {
                    this.iconBuilder = origin.icon.newBuilder();
                    this.iconCaption = origin.iconCaption;
                    this.clickUrl = origin.clickUrl;
                }

                /**
                 * Reads "icon", "iconCaption" and "clickUrl"; the icon is stored as an image URL.
                 */
                public Builder(JSONObject info) {
                    if (info.optString("icon", null) != null) {
                        this.iconBuilder = new Image.Builder().setUrl(info.optString("icon", null));
                    }
                    this.iconCaption = info.optString("iconCaption", null);
                    this.clickUrl = info.optString("clickUrl", null);
                }

                public Builder setIcon(Setter<Image.Builder> iconBuilder) {
                    if (this.iconBuilder == null) {
                        this.iconBuilder = new Image.Builder();
                    }
                    this.iconBuilder = iconBuilder.set(this.iconBuilder);
                    return this;
                }

                public Builder setIconCaption(String iconCaption) {
                    this.iconCaption = iconCaption;
                    return this;
                }

                public Builder setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                    return this;
                }

                /**
                 * Both the icon and a non-empty clickUrl are required. JSON without an "icon" key,
                 * or with an empty "clickUrl", therefore yields no badge, while a missing caption
                 * is allowed.
                 */
                public AdChoice build() {
                    Image icon = iconBuilder == null ? null : iconBuilder.build();
                    return icon == null || TextUtils.isEmpty(clickUrl) ? null : new AdChoice(icon, iconCaption, clickUrl);
                }
            }
        }
    }

    /**
     * A callback that receives the current builder and returns the builder to keep; it may return
     * the same instance after editing it, or a different one.
     */
    public interface Setter<T> {
        T set(T builder);
    }

    /**
     * Builds the whole native ad from an existing instance, a JSONObject or a map of JSON strings.
     */
    public static class Builder {
        @Nullable
        private AdData.Builder adDataBuilder;
        @Nullable
        private ClickUrl.Builder clickUrlBuilder;

        /**
         * Assumes origin.adData is non-null, which holds for instances made by build().
         */
        private Builder(NativeAdData origin) {
            adDataBuilder = origin.adData.newBuilder();
            clickUrlBuilder = origin.clickUrl == null ? null : origin.clickUrl.newBuilder();
        }

        /**
         * Expects the content under "native", the click URLs under "url" and the badge under
         * "adChoice", each as a nested JSON object.
         */
        public Builder(JSONObject origin) {
            if (origin.optJSONObject("native") != null) {
                adDataBuilder = new AdData.Builder(origin.optJSONObject("native"));
            }
            if (origin.optJSONObject("url") != null) {
                clickUrlBuilder = new ClickUrl.Builder(origin.optJSONObject("url"));
            }
            // The badge is attached only when "native" was present, because without an AdData
            // builder there is nothing to hold it and build() would return null anyway.
            if (origin.optJSONObject("adChoice") != null && adDataBuilder != null) {
                adDataBuilder.setAdChoice(
                        new AdData.AdChoice.Builder(origin.optJSONObject("adChoice"))
                );
            }
        }

        /**
         * Takes the same keys as the JSON constructor, but each value is a JSON string that must
         * be parsed first.
         */
        public Builder(Map<String, String> originMap) {
            // A malformed value stops parsing at that key, yet builders set before it are kept. A
            // valid "native" with a malformed "url" still yields an ad without a click URL and
            // without the badge.
            try {
                if (originMap.get("native") != null) {
                    adDataBuilder = new AdData.Builder(new JSONObject(originMap.get("native")));
                }
                if (originMap.get("url") != null) {
                    clickUrlBuilder = new ClickUrl.Builder(new JSONObject(originMap.get("url")));
                }
                if (originMap.get("adChoice") != null && adDataBuilder != null) {
                    adDataBuilder.setAdChoice(
                            new AdData.AdChoice.Builder(new JSONObject(originMap.get("adChoice")))
                    );
                }
            } catch (JSONException ignored) {
            }
        }

        /**
         * Sets builder based on passed {@link AdData}
         *
         * @param adData source to builder
         */
        public Builder setAdData(AdData adData) {
            adDataBuilder = adData.newBuilder();
            return this;
        }

        /**
         * Modify current builder and sets it
         *
         * @param adDataBuilder modification function
         */
        public Builder setAdData(Setter<AdData.Builder> adDataBuilder) {
            if (this.adDataBuilder == null) {
                this.adDataBuilder = new AdData.Builder();
            }
            this.adDataBuilder = adDataBuilder.set(this.adDataBuilder);
            return this;
        }

        /**
         * Null when no "native" content was supplied and no setAdData was called; the click URL
         * alone does not make an ad.
         */
        public NativeAdData build() {
            return adDataBuilder == null
                    ? null
                    : new NativeAdData(
                    adDataBuilder.build(),
                    clickUrlBuilder == null ? null : clickUrlBuilder.build());
        }
    }
}
