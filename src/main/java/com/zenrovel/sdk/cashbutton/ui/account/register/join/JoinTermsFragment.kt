/*
 * Shows the terms step of the join flow, with service and privacy consent checkboxes, a check-all
 * box and a next button. Listeners set in onViewCreated keep check-all and next in step with the
 * two consent boxes: after a change, next is enabled if both boxes are checked and disabled
 * otherwise. Tapping a terms label opens CommonTermsViewActivity, and next passes control back to
 * the hosting AccountRegisterActivity. onCreate stores the host and a loading dialog, and onStop
 * and onDestroy both dismiss that dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import com.zenrovel.sdk.cashbutton.ui.common.CommonTermsViewActivity

internal class JoinTermsFragment : AppBaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Prefix for the lifecycle log messages below.
         */
        internal const val NAME: String = "JoinTermsFragment"
        internal const val CODE: String = "00000"
        /**
         * Takes no arguments. The fragment keeps no Bundle state and reads everything from its
         * host and its view.
         */
        fun createInstance(): JoinTermsFragment {
            val fragment = JoinTermsFragment()
            return fragment
        }
    }

    lateinit var parentActivity: AccountRegisterActivity
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if any other activity hosts this fragment.
        this.parentActivity = activity as AccountRegisterActivity
        this.loadingDialog = LoadingDialog(this.parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.account_join_terms_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking this box ticks privacy first, then service. Starting with every box unchecked,
        // privacy turning true runs its listener, which clears check-all because service is still
        // false. Service turning true then sets check-all back to true and enables next.
        // Unchecking this box leaves both consent boxes as they are.
        this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_check_all)!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_privacy)!!.isChecked = isChecked
                this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_service)!!.isChecked = isChecked
            }
        }
        // Check-all and next both take the AND of the two consent boxes. Setting check-all here
        // calls its listener again, but that listener acts only on true.
        this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_service)!!.setOnCheckedChangeListener { _, isChecked ->
            this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_check_all)!!.isChecked =
                isChecked && this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_privacy)!!.isChecked
            this.view!!.findViewById<Button>(R.id.avt_cp_ajtf_button_next)!!.apply {
                this.isEnabled = (isChecked && this@JoinTermsFragment.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_privacy)!!.isChecked)
            }
        }
        this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_privacy)!!.setOnCheckedChangeListener { _, isChecked ->
            this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_check_all)!!.isChecked =
                isChecked && this.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_service)!!.isChecked
            this.view!!.findViewById<Button>(R.id.avt_cp_ajtf_button_next)!!.apply {
                this.isEnabled = (isChecked && this@JoinTermsFragment.view!!.findViewById<CheckBox>(R.id.avt_cp_ajtf_cb_terms_agree_service)!!.isChecked)
            }
        }
        this.view!!.findViewById<TextView>(R.id.avt_cp_ajtf_tv_term_agree_service)!!.setOnClickListener(this)
        this.view!!.findViewById<TextView>(R.id.avt_cp_ajtf_tv_term_agree_privacy)!!.setOnClickListener(this)
        // The fragment is the one click listener for both labels and the button, and onClick tells
        // them apart by view id.
        this.view!!.findViewById<Button>(R.id.avt_cp_ajtf_button_next)!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_ajtf_button_next -> {
                this.parentActivity.moveJoinNickname(true)
                return
            }
            // The service and privacy branches differ only in the string passed to TermsParcel.
            R.id.avt_cp_ajtf_tv_term_agree_service -> {
                CommonTermsViewActivity.start(
                    this.parentActivity, TermsParcel("service")
                )
                return
            }
            R.id.avt_cp_ajtf_tv_term_agree_privacy -> {
                CommonTermsViewActivity.start(
                    this.parentActivity, TermsParcel("privacy")
                )
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from dismiss is logged and not rethrown, so teardown goes on.
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "${NAME} -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "${NAME} -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> onStop -> dismiss -> error -> $e" }
        }
    }
}
