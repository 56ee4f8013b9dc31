/*
 * Displays one terms entry in a web view and mirrors the page's scroll position on a progress bar.
 * start puts a TermsParcel under the key "parcel:terms", and onCreate reads it back from that key.
 * The id is matched against the list from TermsEntity.createTermsList, and only a match loads its
 * linkUrl. If nothing matches, a common error toast is shown and the activity finishes once the
 * toast callback runs.
 */
package com.zenrovel.sdk.cashbutton.ui.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import android.widget.ProgressBar
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class TermsViewActivity : AppBaseActivity() {

    companion object {
        const val CODE = "00100"
        internal const val NAME = "TermsViewActivity"

        fun start(activity: Activity, termsParcel: TermsParcel) {
            val intent = Intent(activity, TermsViewActivity::class.java)
            intent.putExtra("parcel:terms", termsParcel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_view_activity)

        val termsParcel: TermsParcel? = extraParcel("parcel:terms")

        val terms = TermsEntity.createTermsList(this)
        // A missing parcel becomes an empty id rather than null. firstOrNull picks the first entry
        // with that id, so duplicate ids resolve to the earliest one.
        val given = terms.firstOrNull { it.id == (termsParcel?.id ?: "") }
        if (given != null) {
            findViewById<HeaderSmallView>(R.id.avt_cp_tva_header)!!.actionBack {
                finish()
            }

            // linkUrl is nullable on the entity, and the !! throws if the matched entry has none.
            requestTerms(given.linkUrl!!)
        } else {
            showToast(R.string.zenrovel_string_message_error_common) {
                finish()
            }
        }

    }

    private fun requestTerms(linkUrl: String) {
        // The loading dialog is closed by a fixed 2000 ms timer, not by any page-load event, so it
        // can close before or after the page finishes.
        loadingDialog.show()
        findViewById<ScrollWebView>(R.id.avt_cp_tva_wv_view)!!.loadUrl(linkUrl)
        findViewById<ScrollWebView>(R.id.avt_cp_tva_wv_view)!!.setScrollCallback(callbackScroll)
        Handler().postDelayed({
            loadingDialog.dismiss()
        }, 2000)
    }

    /**
     * This object is created when the activity is constructed, so it already exists when onCreate
     * hands it to the web view. The bar's max is the scrollable distance and its progress is
     * scrollX: with contentHeight 3000 and currentHeight 1000 the max is 2000, and a scrollX of
     * 500 fills a quarter of the bar.
     */
    val callbackScroll = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(webView: WebView?, scrollX: Int, contentHeight: Int, currentHeight: Int) {
            if (webView != null) {
                findViewById<ProgressBar>(R.id.avt_cp_tva_progress_loader)!!.max = (contentHeight - currentHeight)
                findViewById<ProgressBar>(R.id.avt_cp_tva_progress_loader)!!.progress = scrollX
            }
        }
    }
}
