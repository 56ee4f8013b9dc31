/*
 * Shows one news article in a web view and grants a cash reward once the reader has both waited
 * out a countdown and scrolled far enough. The launch parcel supplies the article ID, reward
 * amount and scroll threshold. The article link is fetched, loaded, and two seconds later a five
 * second countdown starts unless the ID is already in the rewarded list. After the countdown's
 * fade-out ends, the next scroll event past the threshold posts the reward once. On success, or on
 * one specific server code, the ID is saved to the stored rewarded list, newest first.
 */
package com.zenrovel.sdk.cashbutton.ui.newspick

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.webkit.WebView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNews
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NewsPickViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNews
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

import kotlinx.android.synthetic.main.news_pick_view_activity.*

internal class NewsPickViewActivity : AppBaseActivity() {

    // Set only when the fade-out after the countdown ends, not when the timer itself finishes; the
    // scroll callback ignores the threshold until then.
    private var isTimeCompleted = false
    // Set before the reward request is sent and never cleared, so each activity instance sends at
    // most one reward request, even if that request fails.
    private var isScrollCompleted = false
    // Fraction of the scrollable range, from 0 to 1; a parcel value of 30 becomes 0.3.
    private var scrollOffset = 0f
    private var countDownTimer: CountDownTimer? = null
    // With the 100 ms interval below, the countdown ticks about 50 times.
    private val millisInFuture: Long = 5000
    private val countDownInterval: Long = 100
    private var newsID: String = ""
    private var rewardCash: Int = 1
    // A copy of the stored list taken when the activity is constructed; isRewarded reads it and
    // addReward updates both it and the stored value.
    private var rewarded = PrefRepository.NewsPick.rewarded.toMutableList()
    override val activityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val NAME = "NewsPickViewActivity"
        const val CODE = "00000"

        /**
         * The extra key must match the one read in onCreate; FLAG_ACTIVITY_CLEAR_TOP brings an
         * existing instance of this activity to the top and clears what sits above it.
         */
        fun start(activity: Activity, parcel: NewsPickViewParcel, finish: Boolean = false) {
            val intent = Intent(activity, NewsPickViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("parcel:news-pick-view", parcel)
            activity.start(intent, ActivityTransitionType.NONE.value, finish)
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_pick_view_activity)
        avt_cp_npva_wv_view.settings.javaScriptEnabled = true
        avt_cp_npva_header.actionBack { finish() }
        avt_cp_npva_iv_bubble_close.setOnClickListener {
            avt_cp_npva_ly_bubble_tips.toVisible(false)
            PrefRepository.Tips.showNewsPickTips = false
        }
        // Without a parcel, an error toast is shown and the activity finishes; newsID!! throws if
        // the parcel carries no ID.
        this@NewsPickViewActivity.extraParcel<NewsPickViewParcel>("parcel:news-pick-view")?.let {
            newsID = it.newsID!!
            rewardCash = it.rewardCash
            // offset arrives as a percentage of the scrollable range
            scrollOffset = it.scrollOffeset * 0.01f
            // Already rewarded articles never show the countdown, and loadUrl and showBubbleTips
            // also skip it for them.
            avt_cp_npva_ly_reward_progress.visibility = if (isRewarded()) View.GONE else View.VISIBLE
            requestNewsContent()
        } ?: run {
            showToast(R.string.zenrovel_string_message_error_common) { finish() }
        }
    }

    private fun isRewarded(): Boolean {
        return rewarded.contains(newsID)
    }

    private fun showBubbleTips() {
        // Tapping the bubble's close button clears the preference, so the tip is not shown again
        // on later articles.
        if (isRewarded()) return
        if (PrefRepository.Tips.showNewsPickTips.not()) return
        avt_cp_npva_ly_bubble_tips.alpha = 0f
        avt_cp_npva_ly_bubble_tips.toVisible(true)
        val fadeIn = ObjectAnimator.ofFloat(avt_cp_npva_ly_bubble_tips, "alpha", 0f, 1f)
        // Scale goes 0.8 to 1.2 and back to 1.0 over 250 ms, after a 250 ms delay.
        val scaleXUp = ObjectAnimator.ofFloat(avt_cp_npva_ly_bubble_tips, "scaleX", 0.8f, 1.2f, 1.0f)
        val scaleYUp = ObjectAnimator.ofFloat(avt_cp_npva_ly_bubble_tips, "scaleY", 0.8f, 1.2f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.apply {
            duration = 250
            startDelay = 250
            interpolator = OvershootInterpolator()
            playTogether(fadeIn, scaleXUp, scaleYUp)
            start()
        }
    }

    override fun finish() {
        try {
            // Blanking and destroying the web view and cancelling the timer keep onTick and
            // onFinish from touching views after closing. Each step has its own try, so a failure
            // in one still lets super.finish run.
            avt_cp_npva_wv_view.loadUrl("about:blank")
            avt_cp_npva_wv_view.clearCache(true)
            avt_cp_npva_wv_view.removeAllViews()
            avt_cp_npva_wv_view.destroy()
        } catch (e: Exception) {
            LogTracer.e { "NewsPickViewActivity -> finish -> e:$e" }
        }

        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Exception) {
            LogTracer.e { "NewsPickViewActivity -> finish -> e:$e" }
        }

        super.finish()

    }

    override fun onBackPressed() {
        // Back moves through the web view's page history first and leaves the activity only when
        // there is none.
        if (avt_cp_npva_wv_view.canGoBack()) {
            avt_cp_npva_wv_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun requestNewsContent() {
        // The dialog is dismissed here on failure, or by the delayed task in loadUrl after a link
        // loads.
        loadingDialog.show()
        ApiNews.getNews(newsID, object : IEnvelopeCallback<ResNews> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showToast(this@NewsPickViewActivity)
            }

            override fun onSuccess(data: ResNews) {
                data.newsItem?.run {
                    loadUrl(link!!)
                }
            }
        })
    }

    private fun loadUrl(url: String) {
        avt_cp_npva_wv_view.loadUrl(url)
        // The scroll callback is attached here, so scroll events can arrive while the countdown is
        // still running; they only move the progress bar until the countdown completes.
        avt_cp_npva_wv_view.setScrollCallback(callbackScroll)
        // After 2000 ms the progress group scales in, and its willStart hook starts the countdown
        // and the tip bubble together.
        Handler().postDelayed({
            loadingDialog.dismiss()
            if (isRewarded().not()) {
                with(AnimationExtension) {
                    avt_cp_npva_ly_reward_progress_animation_group.scaleIn(willStart = {
                        this@NewsPickViewActivity.animateProgress()
                        this@NewsPickViewActivity.showBubbleTips()
                    })
                }
            }
        }, 2000)
    }

    private val callbackScroll = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(
            webView: WebView?,
            scrollY: Int,
            scrollRange: Int,
            scrollExtent: Int
        ) {
            webView?.run {
                // The maximum is the largest possible scrollY, which is the content height minus
                // the visible height.
                avt_cp_npva_progress_loader.max = scrollRange - scrollExtent
                avt_cp_npva_progress_loader.progress = scrollY
                // For example, a range of 3000, an extent of 1000 and an offset of 0.3 give a
                // threshold of 600. The reward fires on the first event with scrollY of 600 or
                // more after the countdown. A reader already past 600 must scroll again to trigger
                // it.
                val compareScrollY = ((scrollRange - scrollExtent) * scrollOffset).toInt()
                if (isTimeCompleted && isScrollCompleted.not() && compareScrollY <= scrollY) {
                    isScrollCompleted = true
                    avt_cp_npva_tv_reward_cash_text.setTextColor(Color.parseColor("#0091EA"))
                    avt_cp_npva_iv_reward_cash_icon.setImageResource(R.drawable.avtcb_vd_coin_blue_16x16)
                    this@NewsPickViewActivity.requestReward()
                }
            }
        }
    }

    private fun requestReward() {
        ApiNews.postNewsReward(newsID, object : IEnvelopeCallback<ResNews> {
            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.e { "NewsPickMainFragment -> requestReward -> onFailure $failure" }
                avt_cp_npva_ly_bubble_tips.toVisible(false)
                // Grey styling replaces the blue set on trigger. Because isScrollCompleted stays
                // true, this screen does not retry.
                avt_cp_npva_tv_reward_cash_text.setTextColor(Color.parseColor("#757575"))
                avt_cp_npva_iv_reward_cash_icon.setImageResource(R.drawable.avtcb_vd_coin_off_16x16)
                // This server code still records the ID locally, so the countdown is skipped for
                // this article next time.
                if(failure.serverCode.equals("err_not_already_reward", ignoreCase = true)){
                    addReward(newsID)
                }
                failure.showToast(this@NewsPickViewActivity)
            }

            override fun onSuccess(data: ResNews) {
                LogTracer.i { "NewsPickMainFragment -> requestReward -> onSuccess" }
                // The toast waits for the cash sync, but addReward below runs at once without
                // waiting for it.
                AppDataStore.Cash.synchronization { _, _ ->
                    avt_cp_npva_ly_bubble_tips.toVisible(false)
                    this@NewsPickViewActivity.showToast("${rewardCash}캐시 적립되었습니다.")
                }
                addReward(newsID)
            }
        })
    }

    private fun animateProgress() {
        avt_cp_npva_reward_progress.progressMin = 0f
        // The bar is measured in elapsed milliseconds, 0 to 5000.
        avt_cp_npva_reward_progress.progressMax = millisInFuture.toFloat()
        object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                try {
                    avt_cp_npva_tv_reward_time_text.text = "0"
                    with(AnimationExtension) {
                        avt_cp_npva_ly_reward_progress_animation_group.fadeOut(
                            callback = object : AnimationEventCallback() {
                                override fun onAnimationEnd(animation: Animation) {
                                    // The reward gate opens only here, after the fade-out
                                    // animation ends.
                                    isTimeCompleted = true
                                    avt_cp_npva_ly_reward_progress_animation_group.toVisible(false)
                                    avt_cp_npva_ly_reward_cash_info.fadeIn()
                                }
                            })
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            override fun onTick(millisUntilFinished: Long) {
                // With 3250 ms left, the elapsed value is 1750 and the label shows 3 + 1 = 4. The
                // +1 keeps the label from reading 0 until onFinish.
                val progressValue: Long = millisInFuture - millisUntilFinished
                try {
                    val seconds: Int = (millisUntilFinished / 1000).toInt() + 1
                    avt_cp_npva_reward_progress.updateSmoothProgressValue(progressValue.toFloat())
                    avt_cp_npva_tv_reward_time_text.text = seconds.toString()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.apply {
            countDownTimer = this
            start()
        }
    }

    private fun addReward(newsID: String) {
        // The newest ID goes first, so trimming from the front keeps the most recent entries.
        rewarded.add(0, newsID)
        // keep the stored history bounded
        if (rewarded.size > 500) {
            // At 501 entries, only the newest 300 are saved; the in-memory list keeps all of them
            // for the rest of this activity.
            PrefRepository.NewsPick.rewarded = rewarded.subList(0, 300)
        } else {
            PrefRepository.NewsPick.rewarded = rewarded
        }
    }
}
