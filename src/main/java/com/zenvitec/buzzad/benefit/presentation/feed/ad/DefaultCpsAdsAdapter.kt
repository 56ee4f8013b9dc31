/*
 * Binds shopping-style native ads into feed rows: onCreateViewHolder inflates the shopping ad
 * layout as a NativeAdView, and onBindViewHolder looks up its child views and feeds the creative
 * to the media view. It then fills description, prices, discount and category from the ad's
 * product, and hands the media view, the clickable views and the ad itself to the NativeAdView. A
 * CtaPresenter is bound at bind time and bound again whenever the ad view reports a participation
 * or a click, so the call-to-action follows the ad's latest state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import kotlin.math.roundToLong

class DefaultCpsAdsAdapter : AdsAdapter<AdsAdapter.NativeAdViewHolder>() {

    private fun formatPrice(price: Long): String {
        // Prefixes a won sign and applies the default locale's digit grouping, so 12900 becomes
        // "₩12,900" in locales that group with commas.
        return String.format("\u20a9%,d", price)
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, ad: NativeAd) {
        val nativeAdView = holder.itemView as NativeAdView
        val innerAd = ad.ad

        // Every lookup is force-unwrapped, so a layout missing any of these ids throws during
        // binding.
        val mediaView: MediaView = nativeAdView.findViewById(R.id.mediaView)!!
        val descriptionTextView: TextView = nativeAdView.findViewById(R.id.textDescription)!!
        val discountedPriceView: TextView = nativeAdView.findViewById(R.id.discountedPriceText)!!
        val priceView: TextView = nativeAdView.findViewById(R.id.originalPriceText)!!
        val discountView: TextView = nativeAdView.findViewById(R.id.discountPercentageText)!!
        val categoryView: TextView = nativeAdView.findViewById(R.id.categoryText)!!
        val ctaView: CtaView = nativeAdView.findViewById(R.id.ctaView)!!
        mediaView.setCreative(innerAd.creative)
        mediaView.setVideoEventListener(object : VideoEventListener {

            override fun onVideoStarted() { }

            override fun onVideoEnded() { }

            override fun onError(status: VideoErrorStatus?, errorMessage: String?) {
                errorMessage?.let {
                    // Only a non-null message produces a short toast, and the error status itself
                    // is ignored.
                    Toast.makeText(mediaView.context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPause() { }

            override fun onResume() { }

            override fun onReplay() { }

            override fun onLanding() { }

        })
        descriptionTextView.text = innerAd.description

        val product = innerAd.product
        if (product != null) {
            val discountedPriceValue = product.discountedPrice
            if (discountedPriceValue != null) {
                // As a Float, the discounted price makes the percentage arithmetic below
                // floating-point rather than integer division.
                val discountedPrice = discountedPriceValue.toFloat()
                // The strike-through is set as soon as a discounted price exists, before it is
                // known whether a discount will show. In the no-discount branch the text is
                // emptied, so the flag has no visible effect there.
                priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // With price 10000 and discounted 7500, the result is 2500 / 10000 * 100 = 25,
                // shown as "25%". A discounted price at or above the price gives 0. With
                // discounted 9960, 0.4 rounds to 0, so both cases take the no-discount branch.
                val discountPercentage = if (product.price <= discountedPrice)
                    0L
                else ((product.price - discountedPrice) / product.price * 100).roundToLong()
                if (discountPercentage > 0) {
                    discountedPriceView.text = formatPrice(discountedPrice.toLong())
                    priceView.text = formatPrice(product.price.toLong())
                    discountView.text = "$discountPercentage%"
                    discountView.visibility = View.VISIBLE
                } else {
                    // Without a real discount, the original price fills the main price slot and
                    // the struck-through field is blanked.
                    discountedPriceView.text = formatPrice(product.price.toLong())
                    priceView.text = ""
                    discountView.visibility = View.GONE
                }
            } else {
                // A product with no discounted price is shown the same way as one with no
                // effective discount.
                discountedPriceView.text = formatPrice(product.price.toLong())
                priceView.text = ""
                discountView.visibility = View.GONE
            }

            categoryView.text = product.category

            // Visibility is only switched on here, so an empty category leaves the view at
            // whatever visibility it already had.
            if (!TextUtils.isEmpty(product.category)) {
                categoryView.visibility = View.VISIBLE
            }
        }

        // This presenter instance is captured by the event listener below and rebound from there.
        val ctaPresenter = CtaPresenter(ctaView)
        ctaPresenter.bind(ad)

        // These views are handed to the NativeAdView as clickable; the category view is not among
        // them.
        val clickableViews: MutableList<View> = mutableListOf()
        clickableViews.add(ctaView)
        clickableViews.add(mediaView)
        clickableViews.add(descriptionTextView)
        clickableViews.add(discountedPriceView)
        clickableViews.add(priceView)
        clickableViews.add(discountView)

        with(nativeAdView) {
            this.mediaView = mediaView
            this.clickableViews = clickableViews
            this.nativeAd = ad
        }

        // Participation and click events rebind the presenter with the ad passed in, so the CTA
        // reflects that ad's updated state.
        nativeAdView.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
            override fun onParticipated(adView: NativeAdView, ad: NativeAd) {
                ctaPresenter.bind(ad)
            }

            override fun onImpressed(adView: NativeAdView, ad: NativeAd) {
            }

            override fun onClicked(adView: NativeAdView, ad: NativeAd) {
                ctaPresenter.bind(ad)
            }

            override fun onRewarded(adView: NativeAdView, ad: NativeAd, result: RewardResult) {
            }

            override fun onRewardRequested(adView: NativeAdView, ad: NativeAd) {
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without attaching to the parent, and the cast requires the layout's
        // root to be a NativeAdView.
        return NativeAdViewHolder(layoutInflater.inflate(R.layout.bz_view_feed_shopping_ad, parent, false) as NativeAdView)
    }

}
