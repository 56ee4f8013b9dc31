/*
 * Provides a feed header banner that opens the profile form when tapped. onCreateView inflates the
 * header and keeps the context, and onBindView needs that context for the banner text, so creation
 * must come first. A tap launches the form, logs a click event and subscribes to the form's result
 * on the main thread. When the result arrives and the profile no longer needs more information,
 * the subscription is disposed and the feed refresher is called.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer

class ProfileFeedHeaderViewAdapter(
    private val userId: String,
    private val refresher: FeedRefresher
) : FeedHeaderViewAdapter {
    private val eventTracker: FeedEventTracker = FeedEventTracker(userId)

    interface FeedRefresher {
        fun refresh()
    }

    private var profileBanner: ViewGroup? = null
    private var profileBannerText: TextView? = null
    private var context: Context? = null
    /**
     * Replaced on each launched form and disposed once the profile is sufficient.
     */
    private var profileFormClosedDisposable: Disposable? = null

    /**
     * If more information is still needed, the subscription is kept and no refresh happens.
     */
    private fun resetWhenProfileIsSufficient() {
        if (!BuzzUserProfileUtil().needMoreInformation()) {
            profileFormClosedDisposable?.dispose()
            profileFormClosedDisposable = null
            BuzzLog.d(TAG, "refreshFeed()")
            refresher.refresh()
        }
    }

    override fun onBindView(view: View, position: Int) {
        // Views are looked up on every bind, and the click listener is replaced each time.
        profileBanner = view.findViewById(R.id.profileBanner)
        profileBannerText = view.findViewById(R.id.profileBannerText)
        profileBanner?.setOnClickListener {
            ProfileFormViewManager(it.context, userId).launchProfileForm { result ->
                profileFormClosedDisposable =
                    result.observeOn(AndroidSchedulers.mainThread()).subscribe(BiConsumer { t1, t2 ->
                            resetWhenProfileIsSufficient()
                        })
            }
            eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER_CLICK)
        }
        // The context comes from onCreateView; binding before creation throws here.
        val bannerFormat = context!!.getString(R.string.bz_feed_profile_banner)
        // The format resource gets two fixed arguments, and the result is parsed as HTML so markup
        // in the resource is rendered.
        profileBannerText?.text =
            HtmlCompat.fromHtml(String.format(bannerFormat, 100000, "원"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        this.context = context
        // The parent supplies layout params, but the view is not attached to it.
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.bz_view_feed_profile_header,
            parent,
            false
        )
    }

    companion object {
        const val TAG = "ProfileFeedHeaderViewAdapter"
    }

}
