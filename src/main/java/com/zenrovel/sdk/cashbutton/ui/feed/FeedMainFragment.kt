/*
 * Hosts a two-page ViewPager that switches between an ad feed page (position 0) and a news page
 * (position 1). Two buttons act as tabs, and the header's close action closes the parent activity.
 * onCreate loads the feed config before the view exists, so the adapter and the preload in
 * onViewCreated can read it. The result of the feed preload picks the starting page: success jumps
 * to page 0 and an error falls back to page 1. The linear banner in the layout is paused, resumed
 * and stopped along with the fragment lifecycle.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.zenrovel.sdk.cashbutton.ui.newspick.NewsPickMainFragment
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import androidx.fragment.app.FragmentStatePagerAdapter

internal class FeedMainFragment : MainBaseFragment(), View.OnClickListener {

    companion object {
        // region [Static Field]
        const val NAME = "FeedMainFragment"
        const val CODE = "00000"

        fun createInstance() = FeedMainFragment()
        // endregion [Static Field]
    }

    private lateinit var feedConfig: FeedConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // feedConfig is lateinit and must be set here, because onViewCreated passes it to
        // FeedHandler and the adapter's getItem(0) reads it.
        feedConfig = BuzzFeedHelper.getFeedConfig(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feed_main_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_fmf_header)!!.actionClose {
            parentActivity.actionClose()
        }

        // Set All Click Object
        val adapter = ScreenSlidePagerAdapter(childFragmentManager, FeedFragment())
        requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.adapter = adapter
        // Each banner, pager and button lookup goes through requireView(), which throws if the
        // fragment has no view at that moment.
        requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // NOP
            }

            override fun onPageSelected(position: Int) {
                adapter.refresh(position)
                // The button for the page now shown is disabled and the other is enabled. For
                // example, selecting position 0 disables the feed button and enables the news
                // button.
                requireView().findViewById<Button>(R.id.avt_cp_cfhl_button_feed)!!.isEnabled = (position == 1)
                requireView().findViewById<Button>(R.id.avt_cp_cfhl_button_news)!!.isEnabled = (position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // NOP
            }
        })
        requireView().findViewById<Button>(R.id.avt_cp_cfhl_button_feed)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_cfhl_button_news)!!.setOnClickListener(this)

        // Page 1 is the fallback page, used only when the feed preload reports an error.
        val defaultIndex = 1 // 1 - NewsPickMainFragment
        FeedHandler(feedConfig).preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() {
                // Preload callbacks can arrive after the view is gone; isAvailable() is checked so
                // requireView() is not reached then.
                if (!isAvailable()) return
                // Passing false to setCurrentItem jumps to the page without a scroll animation.
                requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.setCurrentItem(0, false)
            }

            override fun onError(adError: AdError?) {
                LogTracer.e {
                    "FeedMainFragment -> FeedHandler -> onError -> { ${adError?.message} }"
                }
                if (!isAvailable()) return
                requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.setCurrentItem(defaultIndex, false)
            }
        })

        // show AlertDialog for Confirm AlwaysActivityFinishOn
        if (isAvailable() && parentActivity.isAlwaysFinishActivitiesEnabled == true) {
            // The comparison with true means a null setting counts as off, so the warning dialog
            // is shown only when the setting is explicitly on.
            MessageDialogHelper.confirm(parentActivity, R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text_2).show()
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        // Any id other than the two tab buttons falls back to page 0.
        val idx = when (v.id) {
            R.id.avt_cp_cfhl_button_feed -> 0
            R.id.avt_cp_cfhl_button_news -> 1
            else -> 0
        }
        requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.setCurrentItem(idx, true)
    }

    override fun receiveBalanceUpdate() {
        // The safe call skips the refresh if no header is found, but requireView() still throws
        // when the fragment has no view.
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_fmf_header)?.refreshBalance()
    }

    override fun receiveOnMark() {
        // Exceptions from updateMark are logged and then swallowed, so receiveOnMark never throws
        // to its caller.
        try {
            updateMark()
        } catch (e: Exception) {
            LogTracer.e {
                "FeedMainFragment -> receiveOnMark -> Exception { $e }"
            }
        }
    }

    private fun updateMark() {
    }

    /**
     * The adapter keeps one instance of each page fragment and returns the same instance on every
     * getItem call; the page count is fixed at 2.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager, val feedFragment: FeedFragment) : FragmentStatePagerAdapter(fm) {
        val newsPickFragment = NewsPickMainFragment()
        var initialized : Boolean = false
        override fun getCount(): Int = 2
        override fun getItem(position: Int): Fragment = if (position == 0) {
            // The init call is posted to the pager and guarded by initialized. It therefore runs
            // after getItem returns, and only once per adapter even if page 0 is requested again.
            requireView().findViewById<ViewPager>(R.id.avt_cp_cfhl_vp_content)!!.post {
                if (!initialized) {
                    initialized = true
                    feedFragment.init(feedConfig)
                }
            }
            feedFragment
        } else {
            newsPickFragment
        }
        fun refresh(position: Int) {
            // Only selecting page 1 refreshes the news fragment, and the refresh is skipped when
            // the host fragment is not available.
            if (position != 1) return
            if (!isAvailable()) return
            newsPickFragment.refresh()
        }
    }
}
