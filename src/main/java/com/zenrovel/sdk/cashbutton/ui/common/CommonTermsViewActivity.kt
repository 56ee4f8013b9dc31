/*
 * Shows a terms document in a scrolling web view, picked by the id carried in the launching
 * intent. start puts a TermsParcel under "parcel:terms" and opens the screen without a transition.
 * onCreate looks that id up in TermsEntity.createTermsList; on a match it loads the term's linkUrl
 * through requestTerms, and otherwise it shows an error toast and finishes. requestTerms attaches
 * callbackScroll so that scrolling drives the progress bar.
 */
package com.zenrovel.sdk.cashbutton.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class CommonTermsViewActivity : AppBaseActivity() {

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "CommonTermsViewActivity"

        fun start(activity: Activity, parcel: TermsParcel) {
            val intent = Intent(activity, CommonTermsViewActivity::class.java)
            intent.putExtra("parcel:terms", parcel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    // the progress bar tracks how far the terms page has been scrolled
    private val callbackScroll = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(view: WebView?, scrollY: Int, scrollRange: Int, scrollExtent: Int) {
            view ?: return
            // The maximum is the distance that can actually be scrolled: a range of 3000 with an
            // extent of 1000 gives 2000, so a scrollY of 1000 shows the bar half full.
            findViewById<ProgressBar>(R.id.avt_cp_ctva_progress_loader)!!.max = scrollRange - scrollExtent
            findViewById<ProgressBar>(R.id.avt_cp_ctva_progress_loader)!!.progress = scrollY
        }
    }

    private fun requestTerms(url: String) {
        loadingDialog.show()
        findViewById<ScrollWebView>(R.id.avt_cp_ctva_wv_terms_view)!!.loadUrl(url)
        findViewById<ScrollWebView>(R.id.avt_cp_ctva_wv_terms_view)!!.setScrollCallback(callbackScroll)

        // The dialog is closed on a fixed 2000 ms timer, not when the page finishes loading.
        Handler().postDelayed({
            loadingDialog.dismiss()
        }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.common_terms_view_activity)

        val parcel = extraParcel("parcel:terms") as TermsParcel?
        val terms = TermsEntity.createTermsList(this@CommonTermsViewActivity).firstOrNull { it.id == parcel?.id ?: "" }

        // If no term matches the requested id, the toast's callback finishes the screen.
        if (terms != null) {
            findViewById<ImageView>(R.id.avt_cp_ctva_iv_close)!!.setOnClickListener { finish() }
            // The !! throws if the matched term has no link URL.
            requestTerms(terms.linkUrl!!)
        } else {
            showToast(R.string.zenrovel_string_message_error_common) {
                finish()
            }
        }
    }
}
