/*
 * Groups the views a native ad is rendered into, along with an optional click listener. Builder
 * requires the container, title text view and media view. The body, profile icon and name, CTA,
 * logo icon, recommendation holder and SdkAdClickListener are optional and stay null unless set.
 * Instances come only from Builder.build because the constructor is private, and the binder only
 * holds references to the views without inflating or changing them.
 */
package com.zenvitec.adnadloader

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class AdnViewBinder private constructor(
    val containerView: FrameLayout,
    val titleTextView: TextView,
    val bodyTextView: TextView?,
    val profileIconView: ImageView?,
    val profileNameTextView: TextView?,
    val mediaView: FrameLayout,
    val ctaView: FrameLayout?,
    val sdkAdClickListener: SdkAdClickListener?,
    val logoIconView: ImageView?,
    val recommendationTextViewHolder: FrameLayout?
) {
    /**
     * The equals, hashCode and toString generated for this data class use only the three required
     * views, so builders with different optional views compare equal. Each setter returns this
     * builder so calls can be chained.
     */
    data class Builder(
        val containerView: FrameLayout,
        val titleTextView: TextView,
        val mediaView: FrameLayout
    ) {
        private var bodyTextView: TextView? = null
        private var profileIconView: ImageView? = null
        private var profileNameTextView: TextView? = null
        private var ctaView: FrameLayout? = null
        private var sdkAdClickListener: SdkAdClickListener? = null
        private var logoIconView: ImageView? = null
        private var recommendationTextViewHolder: FrameLayout? = null

        fun setBodyTextView(bodyTextView: TextView) = apply { this.bodyTextView = bodyTextView }
        fun setProfileIconView(profileIconView: ImageView) = apply { this.profileIconView = profileIconView }
        fun setProfileNameTextView(profileNameTextView: TextView) = apply { this.profileNameTextView = profileNameTextView }
        fun setCtaView(ctaView: FrameLayout) = apply { this.ctaView = ctaView }
        fun setSdkAdClickListener(clickListener: SdkAdClickListener) = apply { this.sdkAdClickListener = clickListener }
        fun setLogoIconView(logoIconView: ImageView) = apply { this.logoIconView = logoIconView }
        fun setRecommendationTextViewHolder(recommendationTextViewHolder: FrameLayout) = apply { this.recommendationTextViewHolder = recommendationTextViewHolder }
        fun build() =
            AdnViewBinder(
                containerView,
                titleTextView,
                bodyTextView,
                profileIconView,
                profileNameTextView,
                mediaView,
                ctaView,
                sdkAdClickListener,
                logoIconView,
                recommendationTextViewHolder,
            )
    }
}
