/*
 * Forwards every vertical scroll change of the WebView to one registered listener.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports each scroll with its position, total scroll range and visible extent, so
 * the terms and news screens can draw how far the page has been read.
 */
internal class ScrollWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface IScrollComputeCallback {
        fun onScrollCompute(view: WebView?, scrollY: Int, scrollRange: Int, scrollExtent: Int)
    }

    private var scrollCallback: IScrollComputeCallback? = null

    fun setScrollCallback(callback: IScrollComputeCallback) {
        // A later call replaces the earlier listener.
        scrollCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // scrollY reaches range minus extent at the bottom: a range of 3000 and an extent of 1000
        // put the end at 2000.
        scrollCallback?.onScrollCompute(this, t, computeVerticalScrollRange(), computeVerticalScrollExtent())
    }
}
