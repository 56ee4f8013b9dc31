/*
 * Base class for the tab fragments that MainActivity shows. In onCreate it casts its host to
 * MainActivity, which throws if the fragment is attached to any other activity, and builds a
 * LoadingDialog tied to that host. The dialog is dismissed in both onStop and onDestroy, and
 * failures there are logged. onReceiveEvent routes Flower action names to three empty hooks for
 * subclasses to override.
 */
package com.zenrovel.sdk.cashbutton.ui.main

import android.os.Bundle

import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal abstract class MainBaseFragment : AppBaseFragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: MainActivity
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as MainActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "${this.javaClass.simpleName} -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${this.javaClass.simpleName} -> onDestroy -> dismiss -> error -> ${e.printStackTrace()}" }
        }
    }

    fun onReceiveEvent(actionName: String?) {
        // Sign-up and profile-update actions share one hook; null or unmatched names are ignored.
        if (actionName == Flower.ACTION_NAME_SIGN_UP || actionName == Flower.ACTION_NAME_PROFILE_UPDATE) {
            receiveProfileUpdate()
        } else if (actionName == Flower.ACTION_NAME_CASH_UPDATE) {
            receiveBalanceUpdate()
        } else if (actionName == Flower.ACTION_NAME_MENU_ON_MARK) {
            receiveOnMark()
        }
    }

    /**
     * Dismissing here closes any open loading dialog once the fragment stops being visible.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "${this.javaClass.simpleName} -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${this.javaClass.simpleName} -> onStop -> dismiss -> error -> ${e.printStackTrace()}" }
        }
    }

    open fun receiveProfileUpdate() {}
    open fun receiveBalanceUpdate() {}
    open fun receiveOnMark() {}
}
