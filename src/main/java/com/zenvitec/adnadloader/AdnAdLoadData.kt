/*
 * Holds the settings for one ad load: the required network and placement id, plus an optional icon
 * position, autoplay policy, publisher id, referral URL and image loader. The constructor is
 * private, so instances come only from Builder. build copies whatever was set and leaves unset
 * options null.
 */
package com.zenvitec.adnadloader

import com.zenvitec.imageloader.ImageLoader

class AdnAdLoadData private constructor(
    val type: AdnNetwork,
    val placementId: String,
    val adInfoIconPosition: AdInfoIconPosition?,
    val autoPlayPolicy: AutoPlayPolicy?,
    val publisherId: String?,
    val referralUrl: String?,
    val imageLoader: ImageLoader?
) {
    /**
     * As a data class, its equals, hashCode and toString cover only type and placementId, so two
     * builders that differ only in optional settings compare equal. Each setter returns the
     * builder for chaining.
     */
    data class Builder(val type: AdnNetwork, val placementId: String) {
        private var adInfoIconPosition: AdInfoIconPosition? = null
        private var autoPlayPolicy: AutoPlayPolicy? = null
        private var publisherId: String? = null
        private var referralUrl: String? = null
        private var imageLoader: ImageLoader? = null

        fun setAdInfoIconPosition(position: AdInfoIconPosition) = apply { this.adInfoIconPosition = position }
        fun setAutoPlayPolicy(policy: AutoPlayPolicy) = apply { this.autoPlayPolicy = policy }
        fun setImageLoader(imageLoader: ImageLoader) = apply { this.imageLoader = imageLoader }
        fun setPublisherId(publisherId: String) = apply { this.publisherId = publisherId }
        fun setReferralUrl(referralUrl: String) = apply { this.referralUrl = referralUrl }
        fun build() =
            AdnAdLoadData(
                type,
                placementId,
                adInfoIconPosition,
                autoPlayPolicy,
                publisherId,
                referralUrl,
                imageLoader
            )
    }

    /**
     * The enum class indicating where the AdInfo icon is to be shown.
     */
    enum class AdInfoIconPosition {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
    }

    /**
     * The enum class indicating when media is to be played automatically.
     */
    enum class AutoPlayPolicy {
        DISABLED,
        ENABLED,
        ON_WIFI,
    }

    /**
     * The enum class mapping out the ADN types.
     */
    enum class AdnNetwork {
        ADFIT_NATIVE,
        OUTBRAIN,
    }
}
