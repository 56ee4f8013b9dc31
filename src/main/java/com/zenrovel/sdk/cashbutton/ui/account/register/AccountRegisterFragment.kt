/*
 * Shows the registration lobby, with close, join and recovery buttons. Each button hands control
 * to the host AccountRegisterActivity: close calls closeActivity, and the other two start their
 * flow with a forward animation. A LoadingDialog is created with the activity and dismissed in
 * both onStop and onDestroy. Failures in either dismiss are caught and logged.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class AccountRegisterFragment : AppBaseFragment() {

    companion object {
        const val CODE = "00000"
        const val NAME = "AccountRegisterFragment"
        fun createInstance(): AccountRegisterFragment = AccountRegisterFragment()
    }

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than AccountRegisterActivity.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_register_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //region * Header
        this.view!!.findViewById<ImageView>(R.id.avt_cp_arf_iv_action_close)!!.setOnClickListener {
            parentActivity.closeActivity()
        }
        //endregion

        this.view!!.findViewById<Button>(R.id.avt_cp_arf_button_join)!!.setOnClickListener {
            parentActivity.moveJoinPhoneVerity(true)
        }

        this.view!!.findViewById<Button>(R.id.avt_cp_arf_button_recovery)!!.setOnClickListener {
            parentActivity.moveRecovery(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop and onDestroy both dismiss the dialog, so a dismiss error is caught and logged
        // rather than left to escape from a lifecycle callback.
        try {
            loadingDialog.dismiss()
            LogTracer.i { "AccountRegisterFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "AccountRegisterFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "AccountRegisterFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "AccountRegisterFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }
}
