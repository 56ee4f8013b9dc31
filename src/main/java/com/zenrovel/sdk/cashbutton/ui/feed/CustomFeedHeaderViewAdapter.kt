/*
 * Inflates the feed header layout and fills its text with the feed reward converted to cash by
 * BuzzFeedHelper.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter

/**
 * The CashButton feed's header: the cash the feed's ads still give, at the SDK's exchange rate.
 */
internal class CustomFeedHeaderViewAdapter : FeedHeaderViewAdapter {

    /**
     * Not attached here; the caller adds the returned view.
     */
    override fun onCreateView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.feed_custom_header_layout, parent, false)

    /**
     * Each bind looks up the text view again and overwrites the whole string.
     */
    override fun onBindView(view: View, reward: Int) {
        view.findViewById<TextView>(R.id.avt_cp_fchl_tv_reward)!!.text =
            view.context.getString(R.string.zenrovel_string_feed_header_reward, BuzzFeedHelper.getRewardExchangeCash(reward))
    }
}
