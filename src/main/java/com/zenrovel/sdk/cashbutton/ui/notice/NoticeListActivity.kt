/*
 * Sets up the list with a 1 dp divider and a retry action, then requests the notices. Each answer
 * builds a new NoticeAdapter and picks the empty or content state. Rows show the subject and a
 * yyyy.MM.dd date.
 */
package com.zenrovel.sdk.cashbutton.ui.notice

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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.NoticeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.getToPX
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

/**
 * The notices from the reward server, newest as the server orders them; a row opens the notice in
 * NoticeViewActivity. The more tab and a notice landing open it.
 */
internal class NoticeListActivity : AppBaseActivity() {

    companion object {
        const val NAME = "NoticeListActivity"

        fun start(activity: Activity) {
            val intent = Intent(activity, NoticeListActivity::class.java)
            // CLEAR_TOP closes screens above an existing copy of this screen rather than stacking
            // a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    /**
     * Matches the NONE transition that start passes.
     */
    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * A fresh lookup on each read, so it is usable only after setContentView; the !! throws if the
     * id is missing.
     */
    private val list: ComplexListView get() = findViewById(R.id.avt_cp_nla_wrap_list)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notice_list_activity)
        findViewById<HeaderSmallView>(R.id.avt_cp_nla_header)!!.actionBack {
            finish()
        }
        list.setListLayoutManager(LinearLayoutManager(this))
        // The 1 dp height is truncated to whole pixels: density 2.75 gives 2, and any density
        // below 1 would give 0. hasBottomItem true puts a line under the last row too.
        list.setListAddItemDecoration(
            VerticalDividerItemDecoration(this, R.drawable.avtcb_d_v_l_dfe4e9_s24, 1.getToPX().toInt(), true)
        )
        list.actionRetry {
            requestNotices()
        }
        requestNotices()
    }

    private fun requestNotices() {
        // The loading state comes first, so a retry from the error state shows progress again.
        list.setStatus(ComplexListView.ComplexStatus.LOADING)
        ApiSupport.getNotices(callback = object : IEnvelopeCallback<ResNoticeList> {
            override fun onSuccess(response: ResNoticeList) {
                // An answer that arrives after the screen starts finishing leaves the views alone.
                if (isFinishing) return
                // A new adapter for each answer replaces the old rows rather than adding to them.
                list.setListAdapter(NoticeAdapter(response.noticeItems))
                list.setStatus(
                    if (response.noticeItems.isEmpty()) ComplexListView.ComplexStatus.EMPTY else ComplexListView.ComplexStatus.CONTENT
                )
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isFinishing) return
                list.setStatus(ComplexListView.ComplexStatus.ERROR)
            }
        })
    }

    /**
     * Inner, so its rows can start NoticeViewActivity from this activity.
     */
    inner class NoticeAdapter(private val notices: List<NoticeItemEntity>) : RecyclerView.Adapter<NoticeAdapter.ItemViewHolder>() {

        override fun getItemCount(): Int = notices.size

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(group.context).inflate(R.layout.list_row_notice_layout, group, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bindView(notices[position])

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bindView(notice: NoticeItemEntity) {
                itemView.findViewById<TextView>(R.id.avt_cp_lrnl_tv_subject)!!.text = notice.subject
                // A null date gives null text, which TextView shows as empty.
                itemView.findViewById<TextView>(R.id.avt_cp_lrnl_tv_datetime)!!.text = notice.noticeDateTime?.toString("yyyy.MM.dd")
                // Set on every bind, so a recycled row opens the notice it now shows.
                itemView.setOnClickListener {
                    NoticeViewActivity.start(this@NoticeListActivity, NoticeParcel(notice.noticeID))
                }
            }
        }
    }
}
