/*
 * Shows one support notice: the companion's start passes a NoticeParcel to the screen, and
 * onCreate reads it back and asks ApiSupport for the notice with that ID. A loading dialog covers
 * the request, and the response fills in the title, the date and an HTML body in a WebView. A
 * missing parcel shows a toast and closes the screen instead.
 */
package com.zenrovel.sdk.cashbutton.ui.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class NoticeViewActivity : AppBaseActivity() {

    companion object {
        const val NAME = "NoticeViewActivity"
        const val CODE = "00100"

        /**
         * The extra key "parcel:notice" must match the key onCreate reads. FLAG_ACTIVITY_CLEAR_TOP
         * clears any activities above an existing instance of this screen in the task.
         */
        fun start(activity: Activity, parcel: NoticeParcel) {
            val intent = Intent(activity, NoticeViewActivity::class.java)
            intent.putExtra("parcel:notice", parcel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(
                intent,
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notice_view_activity)
        val parcel = extraParcel<NoticeParcel>("parcel:notice")
        // With no parcel, a common error toast is shown and finish runs from its callback. A
        // parcel whose noticeID is null throws at the !! before any request is made.
        if (parcel != null) {
            requestNotice(parcel.noticeID!!)
        } else {
            showToast(R.string.zenrovel_string_message_error_common) {
                finish()
            }
        }
        findViewById<HeaderSmallView>(R.id.avt_cp_nva_header)!!.actionBack {
            finish()
        }
    }

    private fun requestNotice(itemId: String) {
        // Both callback paths dismiss this dialog before doing anything else.
        this.loadingDialog.show()
        ApiSupport.getNotice(noticeID = itemId, callback = object : IEnvelopeCallback<ResNotice> {
            override fun onFailure(failure: EnvelopeFailure) {
                this@NoticeViewActivity.loadingDialog.dismiss()
                // The failure path passes an empty block and never calls finish.
                failure.showDialog(this@NoticeViewActivity) {
                }
            }

            override fun onSuccess(response: ResNotice) {
                this@NoticeViewActivity.loadingDialog.dismiss()
                this@NoticeViewActivity.findViewById<TextView>(R.id.avt_cp_nva_tv_title)!!.text = response.subject
                // A null noticeDateTime sets null text, which a TextView shows as empty. Otherwise
                // the date is formatted like 2024.03.05.
                this@NoticeViewActivity.findViewById<TextView>(R.id.avt_cp_nva_tv_datetime)!!.text =
                    response.noticeDateTime?.toString("yyyy.MM.dd")
                // The notice body is inserted as the format argument of a string resource that
                // wraps it into the full HTML page.
                val htmlData = getString(R.string.zenrovel_string_notice_detail_html, response.body)
                // loadDataWithBaseURL takes the HTML inline with UTF-8 declared, so non-ASCII notice text
                // renders without a base URL or network fetch.
                this@NoticeViewActivity.findViewById<WebView>(R.id.avt_cp_nva_wb_content)!!.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            }
        })
    }
}
