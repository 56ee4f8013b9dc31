/*
 * Lets the user pick where a bank transfer goes, either from recent accounts kept in
 * PrefRepository or from a grid of banks fetched through ApiBanking. The two adapters share one
 * selection: a tap in either list clears the other list through its deselect and reports the
 * choice via setCurrentBankEntity. The move button copies that choice into the parent activity's
 * transfer entity, then either runs a real-name lookup or moves to fragment index 2. Both network
 * calls show loadingDialog first and dismiss it in their callbacks, and every callback returns
 * early once isAvailable() is false.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBanksEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.itemdecoration.GridItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView.ComplexStatus
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlinx.android.synthetic.main.banking_select_fragment.view.*
import kotlinx.android.synthetic.main.list_row_banking_bank.view.*
import kotlinx.android.synthetic.main.list_row_banking_recently_account.view.*

internal class BankingSelectFragment : BankingBaseFragment() {
    private var bankListAdapter: BankListAdapter? = null
    private var recentlyListAdapter: RecentlyListAdapter? = null
    // The first argument, 3, matches the span count of the GridLayoutManager set on the bank list.
    private val gridItemDecoration = GridItemDecoration(3, 8.toPX.toInt(), false, 0)
    // Stays null until a row in either list is tapped; the move button reads it through safe
    // calls.
    private var currentBankEntity: SelectItemEntity? = null

    // Read once when the fragment is built; RecentlyListAdapter flips isSelected directly on these
    // entries.
    private val recentlyList = PrefRepository.BankTransfer.recentlies

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.banking_select_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().avt_cp_bsf_header.actionBack {
            parentActivity.moveFragment(0)
        }

        this.recentlyListAdapter = RecentlyListAdapter(recentlyList)
        requireView().avt_cp_bsf_rcv_recently.setHasFixedSize(true)
        requireView().avt_cp_bsf_rcv_recently.adapter = this.recentlyListAdapter
        // The whole recent-accounts section is hidden when nothing is stored.
        requireView().avt_cp_bsf_ly_recently.isVisible = recentlyList.isNotEmpty()

        // Dismissed by the nextWorker passed to the requestBankList call at the end of this
        // method, on success or failure.
        this.loadingDialog.show()
        requireView().avt_cp_bsf_wrap_list.apply {
            setListHasFixedSize(true)
            setListLayoutManager(GridLayoutManager(parentActivity, 3))
            setListAddItemDecoration(gridItemDecoration)
            setStatus(ComplexStatus.LOADING)
            // Runs the same request again when the list is in its error state, again with a
            // dismiss as nextWorker.
            actionRetry {
                requestBankList(nextWorker = { loadingDialog.dismiss() })
            }
        }


        requireView().avt_cp_bsf_button_move.setOnClickListener {
            // Nulls become empty strings, so with no selection every field is sent as "". The bank
            // name is passed by position.
            parentActivity.updateTransferEntity(
                bankCode = currentBankEntity?.bankCode ?: "",
                currentBankEntity?.bankName ?: "",
                bankIcon = currentBankEntity?.bankIconUrl ?: "",
                accountNumber = currentBankEntity?.accountNumber ?: "",
                accountName = currentBankEntity?.accountName ?: ""
            )
            // What counts as valid is decided by the transfer entity; only a valid one is sent for
            // real-name lookup, otherwise the flow goes to fragment index 2.
            if (parentActivity.transferEntity.isValid()) {
                requestAccountRealName()
            } else {
                parentActivity.moveFragment(2)
            }
        }

        this.requestBankList(nextWorker = {
            loadingDialog.dismiss()
        })
    }

    override fun receiveBalanceUpdate() {
        // The safe call skips the refresh when the synthetic lookup finds no header.
        requireView().avt_cp_bsf_header?.refreshBalance()
    }

    // nextWorker is called before any view work in both callbacks, so the caller's cleanup runs
    // whatever the outcome.
    private fun requestBankList(nextWorker: () -> Unit) {
        ApiBanking.getBanks(
            object : IEnvelopeCallback<ResBanksEntity> {
                override fun onSuccess(entity: ResBanksEntity) {
                    // Returns before nextWorker too, so nothing in the callback touches the
                    // fragment once it is unavailable.
                    if (this@BankingSelectFragment.isAvailable().not()) return
                    nextWorker.invoke()
                    // Each success builds a new adapter, so any selection from an earlier load is
                    // replaced by the isSelected values in the response.
                    bankListAdapter = BankListAdapter(entity.bankList)
                    requireView().avt_cp_bsf_wrap_list.setListAdapter(bankListAdapter!!)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (this@BankingSelectFragment.isAvailable().not()) return
                    nextWorker.invoke()
                    // The error status is where the retry action from onViewCreated can be used.
                    requireView().avt_cp_bsf_wrap_list.setStatus(ComplexStatus.ERROR)
                }
            }
        )
    }

    private fun requestAccountRealName() {
        val bankCode = parentActivity.transferEntity.bankCode
        val accountNumber = parentActivity.transferEntity.accountNumber
        // Returns only when both values are empty; a non-empty bank code with an empty account
        // number still sends the request. On this early return no dialog is shown and the screen
        // does not change.
        if (bankCode.isEmpty() && accountNumber.isEmpty()) return

        val nameEntity = ReqRealName(
            bankCode,
            accountNumber
        )

        this.loadingDialog.show()
        ApiBanking.getRealName(
            nameEntity,
            object : IEnvelopeCallback<ResRealNameEntity> {
                override fun onSuccess(entity: ResRealNameEntity) {
                    if (this@BankingSelectFragment.isAvailable().not()) return
                    loadingDialog.dismiss()
                    // Overwrites the code, number and name with the server's values before moving
                    // to fragment index 3.
                    parentActivity.updateTransferEntity(
                        bankCode = entity.bankCode,
                        accountNumber = entity.accountNumber,
                        accountName = entity.accountName
                    )
                    parentActivity.moveFragment(3)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (this@BankingSelectFragment.isAvailable().not()) return
                    loadingDialog.dismiss()
                    // On failure the user stays on this screen with the error shown as a dialog.
                    failure.showDialog(parentActivity)
                }
            }
        )
    }

    // Works on the same ArrayList that the fragment read from PrefRepository, so selection flags
    // are changed on those shared objects.
    inner class RecentlyListAdapter(val recentlyList: ArrayList<BankingRecentlyEntity>) : RecyclerView.Adapter<RecentlyListAdapter.ItemViewHolder>() {
        /**
         * Notifies only rows that were selected, not the whole list.
         */
        fun deselect() {
            for (i in 0 until recentlyList.size) {
                if (recentlyList[i].isSelected) {
                    recentlyList[i].isSelected = false
                    this.notifyItemChanged(i)
                }
            }
        }

        override fun getItemCount(): Int {
            return recentlyList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(position, recentlyList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_banking_recently_account, parent, false)
            return ItemViewHolder(view)
        }

        inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
            /**
             * A new listener is set on each bind, and it captures the position given at bind time.
             */
            fun bindView(position: Int, entity: BankingRecentlyEntity) = with(itemView) {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // One pass clears the old selection and marks the tapped row. Example: row
                        // 2 selected, tap row 0: at i=0 row 0 is set true, at i=2 row 2 is
                        // cleared, and rows 0 and 2 are redrawn. Tapping an already selected row
                        // clears it, sets it again and notifies it twice.
                        for (i in 0 until itemCount) {
                            if (recentlyList[i].isSelected) {
                                recentlyList[i].isSelected = false
                                notifyItemChanged(i)
                            }
                            if (i == position) {
                                recentlyList[i].isSelected = true
                                notifyItemChanged(i)
                            }
                        }

                        // A recent entry carries a full account, so number and name are filled in
                        // here.
                        setCurrentBankEntity(
                            SelectItemEntity(
                                bankCode = entity.bankCode,
                                bankName = entity.bankName,
                                bankIconUrl = entity.bankIcon,
                                accountNumber = entity.bankAccountNumber,
                                accountName = entity.bankAccountName
                            )
                        )

                        // Keeps a single selection across both lists; the safe call covers the
                        // time before the bank list has loaded.
                        bankListAdapter?.deselect()
                    }
                })

                avt_cp_lrbra_tv_name.text = entity.bankAccountName
                avt_cp_lrbra_tv_number.text = "${entity.bankName} ${entity.bankAccountNumber}"
                // Selected rows get the highlight colour on both texts and a matching outline;
                // others get the neutral colour and outline.
                if (entity.isSelected) {
                    avt_cp_lrbra_tv_name.setTextColor(Color.parseColor("#0091EA"))
                    avt_cp_lrbra_tv_number.setTextColor(Color.parseColor("#0091EA"))
                    avt_cp_lrbra_ly_outline.setBackgroundResource(R.drawable.avtcb_shp_ol_oval_0091ea)
                } else {
                    avt_cp_lrbra_tv_name.setTextColor(Color.parseColor("#212121"))
                    avt_cp_lrbra_tv_number.setTextColor(Color.parseColor("#212121"))
                    avt_cp_lrbra_ly_outline.setBackgroundResource(R.drawable.avtcb_shp_ol_oval_dfe4e9)
                }

                // A null or empty icon skips the Glide load.
                if (!entity.bankIcon.isNullOrEmpty()) {
                    glider
                        .load(entity.bankIcon)
                        .circleCrop()
                        .into(avt_cp_lrbra_iv_icon)
                }
            }
        }
    }

    // Selection lives in each BankItemEntity's isSelected flag, which both deselect and the click
    // handler change in place.
    inner class BankListAdapter(val bankList: List<BankItemEntity>) : RecyclerView.Adapter<BankListAdapter.ItemViewHolder>() {
        fun deselect() {
            for (i in 0 until itemCount) {
                if (bankList[i].isSelected) {
                    bankList[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
        }

        override fun getItemCount(): Int {
            return bankList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(position, bankList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_banking_bank, parent, false)
            return ItemViewHolder(view)
        }

        inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
            fun bindView(position: Int, entity: BankItemEntity) = with(itemView) {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Same single pass as the recent list: clear any selected tile, mark the
                        // tapped one, and notify each changed position.
                        for (i in 0 until bankList.size) {
                            if (bankList[i].isSelected) {
                                bankList[i].isSelected = false
                                notifyItemChanged(i)
                            }
                            if (i == position) {
                                bankList[i].isSelected = true
                                notifyItemChanged(i)
                            }
                        }

                        // A bank tile names only a bank, so account number and name are empty and
                        // the button's validity check decides the next step.
                        setCurrentBankEntity(
                            SelectItemEntity(
                                bankCode = entity.bankCode,
                                bankName = entity.name,
                                bankIconUrl = entity.iconUrl,
                                accountNumber = "",
                                accountName = ""
                            )
                        )

                        // Clears the recent list so only one selection stays across both lists.
                        recentlyListAdapter?.deselect()
                    }
                })

                // The tile shows the logo from imageUrl when it is present, and the bank name as
                // text otherwise; the selection itself stores iconUrl, not imageUrl.
                if (entity.imageUrl.isNotEmpty()) {
                    avt_cp_lrbb_tv_name.visibility = View.GONE
                    avt_cp_lrbb_iv_logo.visibility = View.VISIBLE
                    glider.load(entity.imageUrl).into(avt_cp_lrbb_iv_logo)
                } else {
                    avt_cp_lrbb_tv_name.visibility = View.VISIBLE
                    avt_cp_lrbb_iv_logo.visibility = View.GONE
                    avt_cp_lrbb_tv_name.text = entity.name
                }

                // The outline drawable is the only visual sign that a bank tile is selected.
                avt_cp_lrbb_view_is_select.setBackgroundResource(if (entity.isSelected) R.drawable.avtcb_shp_ol_rect_0091ea else R.drawable.avtcb_shp_ol_rect_dfe4e9)
            }
        }
    }

    // The argument is non-null, so after any tap the move button is enabled; this method never
    // disables it.
    private fun setCurrentBankEntity(currentBankEntity: SelectItemEntity) {
        this.currentBankEntity = currentBankEntity
        requireView().avt_cp_bsf_button_move.isEnabled = this.currentBankEntity != null
    }

    // All fields are nullable; the move button's click handler turns each null into an empty
    // string.
    data class SelectItemEntity(val bankCode: String?, val bankName: String?, val bankIconUrl: String?, val accountNumber: String?, val accountName: String?)
    companion object {
        const val INDEX = 1
        const val NAME = "BankingSelectFragment"
        const val CODE = "00000"
        /**
         * Takes no arguments; the screen's state comes from PrefRepository, the network and the
         * parent activity.
         */
        fun createInstance(): BankingSelectFragment = BankingSelectFragment()
    }
}
