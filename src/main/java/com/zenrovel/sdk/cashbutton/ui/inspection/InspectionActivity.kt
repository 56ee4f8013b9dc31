/*
 * Shows a notice screen built from CashButtonConfig.inspectionSetting: a formatted start–end
 * period, a message (or the default description) and an optional link button, with a close button
 * that finishes the screen. When the setting is null, only the period view is hidden and the rest
 * keeps its layout defaults. start() launches the screen from another activity with CLEAR_TOP and
 * no transition animation.
 */
package com.zenrovel.sdk.cashbutton.ui.inspection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class InspectionActivity : AppBaseActivity() {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inspection_activity)
        // The period is filled in and shown only when both date-times format to non-empty text; if
        // formatting throws, the period view is hidden instead, and if either side is empty its
        // visibility is left untouched.
        CashButtonConfig.inspectionSetting?.also { inspection ->
            try {
                // Month.day hour:minute, so a start and end render like "03.15 14:30" before being
                // placed into the period string resource.
                val formatter = "MM.dd HH:mm"
                val start = inspection.startDateTime?.toString(formatter).orEmpty()
                val end = inspection.endDateTime?.toString(formatter).orEmpty()
                if (start.isNotEmpty() && end.isNotEmpty()) {
                    findViewById<TextView>(R.id.avt_cp_ia_tv_period)!!.also { tv ->
                        tv.text = String.format(getString(R.string.zenrovel_string_inspection_period), start, end)
                    }
                    findViewById<TextView>(R.id.avt_cp_ia_tv_period)!!.toVisible(true)
                }
            } catch (e: Exception) {
                findViewById<TextView>(R.id.avt_cp_ia_tv_period)!!.toVisible(false)
            }
            // A null or empty message falls back to the built-in description string.
            if (!inspection.message.isNullOrEmpty()) {
                findViewById<TextView>(R.id.avt_cp_ia_tv_message)!!.text = inspection.message
            } else {
                findViewById<TextView>(R.id.avt_cp_ia_tv_message)!!.setText(R.string.zenrovel_string_inspection_description)
            }
            // A non-empty link is opened with an ACTION_VIEW intent on the parsed URI; otherwise
            // the button is hidden.
            if (!inspection.link.isNullOrEmpty()) {
                findViewById<Button>(R.id.avt_cp_ia_button_link)!!.toVisible(true)
                findViewById<Button>(R.id.avt_cp_ia_button_link)!!.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(inspection.link)))
                }
            } else {
                findViewById<Button>(R.id.avt_cp_ia_button_link)!!.toVisible(false)
            }
        } ?: run {
            findViewById<TextView>(R.id.avt_cp_ia_tv_period)!!.toVisible(false)
        }
        findViewById<Button>(R.id.avt_cp_ia_button_close)!!.setOnClickListener {
            finish()
        }
    }

    /**
     * Back press is swallowed without calling super, so the close button is the only way to leave.
     */
    override fun onBackPressed() {
        // DO NOTHING
    }

    companion object {
        const val NAME = "InspectionActivity"
        const val CODE = "00000"
        fun start(parentActivity: Activity) {
            val intent = Intent(parentActivity, InspectionActivity::class.java)
            // If an instance is already in the task, the activities above it are cleared rather
            // than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            parentActivity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }
}
