/*
 * Binds Zenvitec native ads into the SDK's ad layout and sets up the Zenvitec benefit SDK for the
 * feed. init must run with the Application before the other calls use BuzzAdBenefit.
 * setUserProfile then sends the signed-in user's id, gender and birth year, and getFeedConfig
 * builds the feed screen settings from the configured feed unit. viewBind fills the ad views,
 * shows or hides the reward views from the ad's reward and participation state, and reports to the
 * caller through IBuzzNativeAdEvent. getRewardExchangeCash supplies the reward text that viewBind
 * shows.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.feed.CustomArticleAdapter
import com.zenrovel.sdk.cashbutton.ui.feed.CustomFeedHeaderViewAdapter
import com.zenrovel.sdk.cashbutton.ui.feed.adapter.FeedCustomAdsAdapterForJava
import com.bumptech.glide.Glide
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener

import java.util.ArrayList

internal object BuzzFeedHelper {

    /**
     * Callbacks that viewBind reports to. onLoadError can fire more than once for one ad, because
     * a failed creative assignment, a later video error and an exception in binding each call it.
     * onRewarded comes from the ad view's reward event.
     */
    interface IBuzzNativeAdEvent {
        fun onAdLoaded()
        fun onLoadError()
        fun onRewarded()
    }

    /**
     * Binds one Zenvitec native ad into the layout's fixed view IDs. Any exception, in binding or
     * in registering listeners, is reported once through onLoadError and the ad is left partly
     * bound.
     */
    fun viewBind(context: Context, view: NativeAdView, ad: NativeAd, buzzNativeAdEvent: IBuzzNativeAdEvent?) {
        try {
            val media = view.findViewById<MediaView>(R.id.avt_cp_cbnl_media)!!
            val adData = ad.ad

            // A failing creative assignment is reported but does not stop binding, so the title,
            // icon and reward views are still filled.
            try {
                media.creative = adData.creative
            } catch (e: Exception) {
                buzzNativeAdEvent?.onLoadError()
            }

            media.videoEventListener = object : VideoEventListener {
                override fun onLanding() {}
                override fun onVideoStarted() {}
                override fun onVideoEnded() {}
                override fun onReplay() {}
                override fun onPause() {}
                override fun onResume() {}
                override fun onError(status: VideoErrorStatus, message: String) {
                    buzzNativeAdEvent?.onLoadError()
                }
            }

            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_title)!!.text = adData.title
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.text = adData.description

            Glide.with(context).load(adData.iconUrl).into(view.findViewById<ImageView>(R.id.avt_cp_cbnl_iv_icon)!!)
            // The image check further down sets this view's visibility again, and that later call
            // decides its final state.
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.toVisible(adData.description != "")

            val cta = ad.ad.callToAction
            val reward = ad.ad.reward
            val isParticipated = ad.isParticipated
            // Reward views show only for an unclaimed positive reward. A reward of 10 with
            // isParticipated false shows them, while a reward of 0, or an ad already participated
            // in, hides them.
            val isRewardedView = reward > 0 && !isParticipated
            // A null or empty call-to-action falls back to a fixed label.
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward_type_title)!!.text = if (cta.isNullOrEmpty()) "보기" else cta
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward)!!.text = getRewardExchangeCash(reward)
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward)!!.toVisible(isRewardedView)
            view.findViewById<LinearLayout>(R.id.avt_cp_cbnl_ly_reward)!!.toVisible(isRewardedView)
            view.findViewById<View>(R.id.avt_cp_cbnl_line_reward)!!.toVisible(isRewardedView)

            // Image creatives hide the title block and the description. A null creative does not
            // count as an image, so those views stay visible.
            val isImage = adData.creative?.type == Creative.Type.IMAGE
            view.findViewById<LinearLayout>(R.id.avt_cp_cbnl_ly_title)!!.toVisible(!isImage)
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_title)!!.toVisible(!isImage)
            view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.toVisible(!isImage)

            // Only the media, the title block and the description are registered as clickable; the
            // icon and reward views are not.
            val viewList = ArrayList<View>()
            viewList.add(view.findViewById<MediaView>(R.id.avt_cp_cbnl_media)!!)
            viewList.add(view.findViewById<LinearLayout>(R.id.avt_cp_cbnl_ly_title)!!)
            viewList.add(view.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!)

            view.setNativeAd(ad)
            view.setMediaView(view.findViewById<MediaView>(R.id.avt_cp_cbnl_media)!!)
            view.setClickableViews(viewList)
            view.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {

                // Blocks repeated participation toasts. It is cleared when a toast is shown and
                // set back to true only by the block passed to showToast, so participation events
                // in between show nothing.
                var isParticipatedToastView: Boolean = true

                override fun onImpressed(view: NativeAdView, ad: NativeAd) {}
                override fun onRewardRequested(view: NativeAdView, ad: NativeAd) {}
                override fun onRewarded(view: NativeAdView, ad: NativeAd, result: RewardResult) {
                    buzzNativeAdEvent?.onRewarded()
                    // Only the reward layout is hidden here; the reward text and divider views are
                    // left as binding set them.
                    view.findViewById<LinearLayout>(R.id.avt_cp_cbnl_ly_reward)!!.toVisible(false)
                }

                override fun onParticipated(view: NativeAdView, ad: NativeAd) {
                    if (isParticipatedToastView) {
                        isParticipatedToastView = false
                        context.showToast(R.string.zenrovel_string_reward_feed_request_complete_message, Toast.LENGTH_LONG) {
                            isParticipatedToastView = true
                        }
                    }
                }

                override fun onClicked(view: NativeAdView, ad: NativeAd) {}
            })
        } catch (e: Exception) {
            buzzNativeAdEvent?.onLoadError()
            e.printStackTrace()
        }
    }

    /**
     * Builds the feed for the configured Zenvitec unit with the SDK's own ads, articles and header
     * adapters. Articles, image ads and auto loading are all on.
     */
    fun getFeedConfig(activity: Activity): FeedConfig {
        // The non-null assertion throws if no zenvitec network settings are configured, before any
        // builder call runs.
        val feedConfig = FeedConfig.Builder(activity, AppConstants.Setting.Advertise.network.zenvitec!!.feedUnitID)
            .adsAdapterClass(FeedCustomAdsAdapterForJava::class.java)
            .articlesAdapterClass(CustomArticleAdapter::class.java)
            .feedHeaderViewAdapterClass(CustomFeedHeaderViewAdapter::class.java)
            .articlesEnabled(true)
            .imageTypeEnabled(true)
            .autoLoadingEnabled(true)
            .build()

        return feedConfig
    }

    /**
     * Multiplies the ad reward by 4 and formats the product with getToLocale, so a reward of 25 is
     * shown as the localized form of 100.
     */
    fun getRewardExchangeCash(reward: Int): String {
        return (reward * 4).getToLocale()
    }

    fun init(application: Application) {
        val config = BuzzAdBenefitConfig.Builder(application).build()
        BuzzAdBenefit.init(application, config)
        // Consent is granted right after init. The safe call skips this step when no privacy
        // policy manager is returned.
        BuzzAdBenefit.getPrivacyPolicyManager()?.grantConsent()
    }

    fun setUserProfile() {
        // Starts from the profile BuzzAdBenefit currently holds, so it must run after init. The
        // user id joins the app id and account id with a colon, so appID "a1" and userID "42" give
        // "a1:42". Any gender other than MALE is sent as FEMALE.
        val builder = UserProfile.Builder(BuzzAdBenefit.getUserProfile())
            .userId("${CashButtonConfig.appID}:${AppConstants.Account.userID}")
            .gender(if (PrefRepository.Account.gender == UserGenderType.MALE) UserProfile.Gender.MALE else UserProfile.Gender.FEMALE)
            .birthYear(PrefRepository.Account.birthYear.toInt())

        BuzzAdBenefit.setUserProfile(builder.build())
    }

}
