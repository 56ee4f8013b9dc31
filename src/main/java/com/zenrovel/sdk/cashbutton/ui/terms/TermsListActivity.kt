/*
 * Shows a list of terms entries and opens the selected one in TermsViewActivity. onCreate inflates
 * the layout, wires the header back action to finish, and sets up the ComplexListView with a fixed
 * size, a vertical linear layout and a divider decoration. It then puts the list into the loading
 * status and calls requestTermsList, which is also the retry action. requestTermsList builds the
 * entries from TermsEntity.createTermsList and installs a new TermsListAdapter. Each bound row
 * shows the entry title and, when tapped, passes only the entry id to the detail screen, which
 * looks the entry up again by that id.
 */
package com.zenrovel.sdk.cashbutton.ui.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.getToPX
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import kotlinx.android.extensions.LayoutContainer

internal class TermsListActivity : AppBaseActivity() {

    companion object {
        const val CODE = "00100"
        internal const val NAME = "TermsListActivity"

        /**
         * Launches the list from any activity. Because of FLAG_ACTIVITY_CLEAR_TOP, an instance
         * already in the task is brought forward and the activities above it are removed, instead
         * of a second copy being stacked.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, TermsListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_list_activity)

        findViewById<HeaderSmallView>(R.id.avt_cp_tla_header)!!.actionBack {
            finish()
        }

        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.setListHasFixedSize(true)
        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.setListLayoutManager(LinearLayoutManager(this))
        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.setListAddItemDecoration(
            VerticalDividerItemDecoration(
                context = this,
                drawableLineForegroundRes = R.drawable.avtcb_d_v_l_dfe4e9_s24,
                blankMarginPadding = 1.getToPX().toInt(),
                hasBottomItem = true
            )
        )
        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.LOADING)
        // Retry runs the same path as the first load, so each call replaces the adapter with a
        // freshly built one rather than updating the old list.
        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.actionRetry {
            requestTermsList()
        }
        requestTermsList()
    }

    private fun requestTermsList() {
        val termsList = TermsEntity.createTermsList(this)
        findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.setListAdapter(
            TermsListAdapter(termsList)
        )
    }

    /**
     * This is an inner class so that row clicks can reach the enclosing activity's
     * currentActivity. The adapter never modifies the list it is given, so the item count stays
     * the same for the adapter's lifetime.
     */
    inner class TermsListAdapter(
        val terms: List<TermsEntity>
    ) : RecyclerView.Adapter<TermsListAdapter.ItemViewHolder>() {

        override fun getItemCount(): Int = terms.size

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.list_row_terms_content_layout, group, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(this.terms[position])
        }

        inner class ItemViewHolder(
            override val containerView: View
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            /**
             * Only the id travels in the TermsParcel. TermsViewActivity must find the same id in
             * its own createTermsList result, or it shows an error and closes.
             */
            fun bindView(entity: TermsEntity) {
                itemView.findViewById<TextView>(R.id.avt_cp_lrtcl_tv_title)!!.text = entity.title
                itemView.setOnClickListener {
                    TermsViewActivity.start(this@TermsListActivity.currentActivity, TermsParcel(entity.id))
                }
            }
        }
    }

}
