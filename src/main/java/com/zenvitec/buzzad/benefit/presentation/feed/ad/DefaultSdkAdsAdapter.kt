/*
 * Renders feed rows whose content comes from a third-party ad network SDK. onBindViewHolder asks
 * getSdkRendererFromNativeAd for the ad's renderer. With a renderer, it wires the layout's
 * container, title, media, profile, CTA and logo views into an AdnViewBinder, renders into them
 * and binds a CtaPresenter. Without one, the row is hidden and shrunk to zero size via
 * setAdViewVisibility, so it takes no space in the list.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

class DefaultSdkAdsAdapter : SdkAdsAdapter<SdkAdsAdapter.NativeAdViewHolder>() {

    /**
     * Hidden rows become GONE with a 0x0 size; shown rows span the parent's width and wrap their
     * content's height. Reassigning layoutParams at the end applies the changed size.
     */
    private fun setAdViewVisibility(nativeAdView: NativeAdView, visible: Boolean) {
        val layoutParams = nativeAdView.layoutParams
        if (visible) {
            with(nativeAdView) {
                visibility = View.VISIBLE
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            with(nativeAdView) {
                visibility = View.GONE
                layoutParams.width = 0
                layoutParams.height = 0
            }
        }
        nativeAdView.layoutParams = layoutParams
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, ad: NativeAd) {
        val nativeAdView = holder.itemView as NativeAdView
        // A null renderer takes the hidden branch at the end of this method.
        val sdkRenderer = getSdkRendererFromNativeAd(ad)

        if (sdkRenderer != null) {
            val adContainerView = nativeAdView.findViewById<FrameLayout>(R.id.containerView)!!
            val titleText: TextView = nativeAdView.findViewById(R.id.textDescription)!!
            val mediaContainer: FrameLayout = nativeAdView.findViewById(R.id.mediaView)!!
            val profileIconView: ImageView = nativeAdView.findViewById(R.id.imageIcon)!!
            val profileNameText: TextView = nativeAdView.findViewById(R.id.textTitle)!!
            val ctaView: FrameLayout = nativeAdView.findViewById(R.id.ctaView)!!

            // The container, title and media views go to the builder's constructor, and the
            // remaining views are attached through setters.
            val nativeViewBinder = AdnViewBinder.Builder(adContainerView, titleText, mediaContainer)
                .setProfileIconView(profileIconView)
                .setProfileNameTextView(profileNameText)
                .setCtaView(ctaView)
                .setSdkAdClickListener {
                    // Clicks reported through the network SDK are relayed to the NativeAdView.
                    nativeAdView.onSdkAdClicked()
                }
                .setLogoIconView(nativeAdView.findViewById(R.id.adTextIcon)!!)
                .build()

            // Rendering fills the bound views with the network's ad content.
            sdkRenderer.render(nativeViewBinder)

            // The CTA view is looked up again by the same id, this time as the presenter's target.
            val ctaPresenter = CtaPresenter(nativeAdView.findViewById(R.id.ctaView)!!)
            ctaPresenter.bind(ad)

            with(nativeAdView) {
                // Only the media view and the ad are handed over; unlike the shopping adapter, no
                // clickableViews list is set, and clicks arrive through the SDK click listener.
                this.mediaView = nativeAdView.findViewById(R.id.mediaView)!!
                this.nativeAd = ad
            }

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
            // Visibility is restored on every successful bind, so a recycled row that was
            // collapsed before becomes visible again.
            setAdViewVisibility(nativeAdView, true)
        } else {
            setAdViewVisibility(nativeAdView, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        val nativeAdView = LayoutInflater.from(parent.context).inflate(R.layout.bz_view_feed_ad, parent, false) as NativeAdView
        // The media placeholder is made visible at creation, before any renderer fills the media
        // container.
        val placeHolderView = nativeAdView.findViewById<View>(R.id.mediaViewPlaceHolder)!!
        placeHolderView.visibility = View.VISIBLE

        return NativeAdViewHolder(nativeAdView)
    }

}
