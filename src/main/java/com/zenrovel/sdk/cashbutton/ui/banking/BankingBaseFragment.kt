/*
 * Base class for the banking screens hosted by BankingMainActivity. In onCreate it takes the
 * hosting activity as parentActivity and builds one loading dialog from it, and subclasses share
 * both. onStop and onDestroy each dismiss that dialog, logging any exception instead of letting it
 * escape. onReceiveEvent turns two Flower action names into calls to hooks that do nothing unless
 * a subclass overrides them.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal abstract class BankingBaseFragment : AppBaseFragment() {

    lateinit var parentActivity: BankingMainActivity
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws if the fragment is attached to any other activity or to none, so
        // every subclass can only live inside BankingMainActivity.
        parentActivity = activity as BankingMainActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { this.javaClass.simpleName + " -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { this.javaClass.simpleName + " -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { this.javaClass.simpleName + " -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { this.javaClass.simpleName + " -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    fun onReceiveEvent(action: String?) {
        // A null or unrecognised action matches no branch and is ignored.
        when (action) {
            Flower.ACTION_NAME_CASH_UPDATE -> receiveBalanceUpdate()
            Flower.ACTION_NAME_MENU_ON_MARK -> receiveOnMark()
        }
    }

    open fun receiveBalanceUpdate() {}

    open fun receiveOnMark() {}
}
