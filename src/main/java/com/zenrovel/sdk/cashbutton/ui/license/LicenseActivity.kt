/*
 * Displays the text of the "license" asset in a text view and wires the header's back action to
 * close the screen. If the asset text comes back null, the screen shows a common error toast
 * instead and finishes. The companion's start launches it with no transition animation.
 */
package com.zenrovel.sdk.cashbutton.ui.license

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.assetText
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class LicenseActivity : AppBaseActivity() {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, LicenseActivity::class.java).apply {
                // CLEAR_TOP returns to an existing LicenseActivity in the task, clearing the
                // activities above it, rather than stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, killed = false)
        }

        const val NAME = "LicenseActivity"
        const val CODE = "00100"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.license_activity)

        val content = assetText(this, "license")
        // The header's back action is wired only when the text loads, because the failure branch
        // closes the screen anyway.
        if (content != null) {
            findViewById<HeaderSmallView>(R.id.avt_cp_la_header)!!.run {
                actionBack {
                    finish()
                }
            }
            findViewById<TextView>(R.id.avt_cp_la_tv_content)!!.run {
                this.text = content
            }
        } else {
            // finish is passed to the toast as its callback rather than called directly here.
            showToast(R.string.zenrovel_string_message_error_common) { finish() }
        }
    }
}
