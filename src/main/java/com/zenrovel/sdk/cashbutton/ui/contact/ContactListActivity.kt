/*
 * Opens a screen whose list shows a loading state and then the request's outcome. A failure
 * switches to the error state, whose retry repeats the same request.
 */
package com.zenrovel.sdk.cashbutton.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardList
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

/**
 * The More tab's reward-inquiry history: it asks the reward server for the user's inquiries
 * (ApiSupport.getContactRewards). No file names the fields of an inquiry in that answer, so the
 * list shows its empty state once the answer comes, or its error state with retry.
 */
internal class ContactListActivity : AppBaseActivity() {

    companion object {
        fun start(activity: Activity) {
            Intent(activity, ContactListActivity::class.java).apply {
                // CLEAR_TOP closes activities above an existing copy of this screen instead of
                // stacking another copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value, false)
            }
        }
    }

    private fun requestContactRewards() {
        // Looked up on every request, so it needs the layout set in onCreate first; the !! throws
        // if the id is missing.
        val list = findViewById<ComplexListView>(R.id.avt_cp_cla_wrap_list)!!
        list.setStatus(ComplexListView.ComplexStatus.LOADING)
        ApiSupport.getContactRewards(object : IEnvelopeCallback<ResContactRewardList> {
            override fun onFailure(failure: EnvelopeFailure) {
                list.setStatus(ComplexListView.ComplexStatus.ERROR)
            }

            override fun onSuccess(result: ResContactRewardList) {
                // Success hands the choice of state to the list's checkComplexStatus; no adapter
                // is set here.
                list.checkComplexStatus()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below.
        setContentView(R.layout.contact_list_activity)
        findViewById<HeaderSmallView>(R.id.avt_cp_cla_header)!!.actionBack { finish() }
        findViewById<ComplexListView>(R.id.avt_cp_cla_wrap_list)!!.let {
            it.setListLayoutManager(LinearLayoutManager(this))
            // Retry calls the same request, which resets the list to loading first.
            it.actionRetry { requestContactRewards() }
        }
        requestContactRewards()
    }
}
