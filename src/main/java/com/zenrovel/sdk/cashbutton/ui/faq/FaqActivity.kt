/*
 * Shows a list of frequently asked questions read from the bundled faq.json asset, where tapping a
 * row shows or hides its answer. onCreate inflates the layout and wires the header's back action
 * to finish. It then sets up the list widget with a fixed size, a vertical LinearLayoutManager,
 * the LOADING status and a retry action, and calls requestFaqList. requestFaqList parses the asset
 * on the calling thread and gives the entries to a new FaqListAdapter; the retry action runs that
 * same path again. The inner adapter puts each entry's question and answer into a row and installs
 * the expand and collapse toggle.
 */
package com.zenrovel.sdk.cashbutton.ui.faq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.faq.FaqEntity
import com.zenrovel.sdk.cashbutton.core.extension.assetText
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

import kotlinx.android.synthetic.main.faq_activity.*
import kotlinx.android.synthetic.main.list_row_faq_content_layout.view.*

import org.json.JSONArray

internal class FaqActivity : AppBaseActivity() {
    companion object {
        const val NAME = "FaqActivity"
        const val CODE = "00100"

        /**
         * Starts this screen from the given activity with no transition; FLAG_ACTIVITY_CLEAR_TOP
         * clears any activities above an existing instance in the task instead of stacking another
         * copy on top of them.
         */
        fun start(activity: Activity) {
            Intent(activity, FaqActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value, false)
            }
        }
    }

    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    /**
     * Builds one FaqEntity for each JSON object the until extension hands to the lambda, reading
     * section, question and answer by key. A malformed file makes the JSONArray constructor throw,
     * and an empty array gives an empty list.
     */
    private fun loadFaqAsset(): List<FaqEntity> {
        val results = arrayListOf<FaqEntity>()
        JSONArray(assetText("faq.json")).until {
            results.add(
                FaqEntity(
                    section = it.toStringValue("section"),
                    question = it.toStringValue("question"),
                    answer = it.toStringValue("answer")
                )
            )
        }
        return results
    }

    /**
     * Replaces the list's adapter on every call, so a retry rebuilds all rows from a fresh parse
     * of the asset.
     */
    private fun requestFaqList() {
        avt_cp_fa_wrap_faq_list.setListAdapter(FaqListAdapter(loadFaqAsset()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.faq_activity)

        avt_cp_fa_header.actionBack { finish() }

        val layoutManger = LinearLayoutManager(this)
        avt_cp_fa_wrap_faq_list.let {
            it.setListHasFixedSize(true)
            it.setListLayoutManager(layoutManger)
            it.setStatus(ComplexListView.ComplexStatus.LOADING)
            it.actionRetry { requestFaqList() }
        }

        requestFaqList()
    }

    internal inner class FaqListAdapter(val faqs: List<FaqEntity>) :
        RecyclerView.Adapter<FaqListAdapter.ItemViewHolder>() {

        override fun getItemCount(): Int = faqs.count()

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
            holder.bindView(faqs[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_faq_content_layout, parent, false)
            )
        }

        inner class ItemViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

            fun bindView(entity: FaqEntity) {
                itemView.avt_cp_lrfcl_tv_content.text = entity.answer
                itemView.avt_cp_lrfcl_tv_title.text = entity.question

                // The toggle reads the answer's current visibility rather than a stored flag: a
                // visible answer becomes GONE and shows the drop arrow, and anything else becomes
                // VISIBLE and shows the fold arrow.
                itemView.avt_cp_lrfcl_ly_action.setOnClickListener {
                    if (itemView.avt_cp_lrfcl_tv_content.visibility == View.VISIBLE) {
                        itemView.avt_cp_lrfcl_tv_content.visibility = View.GONE
                        itemView.avt_cp_lrfcl_iv_arrow.setImageResource(R.drawable.avtcb_vd_drop_black_12x6)
                    } else {
                        itemView.avt_cp_lrfcl_tv_content.visibility = View.VISIBLE
                        itemView.avt_cp_lrfcl_iv_arrow.setImageResource(R.drawable.avtcb_vd_fold_black_12x6)
                    }
                }
            }
        }
    }
}
