/*
 * Base activity for the SDK screens. On create it stores itself in currentActivity, builds a
 * loading dialog and registers a non-exported receiver for the Flower filter, which it unregisters
 * on destroy. Each non-empty broadcast action goes to onReceiveFlower, which posts finish() for
 * withdraw, unauthorized and forbidden. It does the same for inspection and phone-verification
 * actions unless this screen is the one handling them. On resume, a one-shot flag in the app
 * settings shows a store-comment dialog that opens the store URL. finish() applies the subclass's
 * transition animation, and onStop dismisses the loading dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.inspection.InspectionActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

internal abstract class AppBaseActivity : AppCompatActivity() {

    /**
     * Subclasses override this to choose the animation pair that finish passes to
     * overridePendingTransition; the default is NONE.
     */
    open val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    lateinit var currentActivity: Activity
    lateinit var loadingDialog: LoadingDialog

    /**
     * Bound to the application context rather than this activity, so image loads do not follow
     * this activity's lifecycle.
     */
    val glider: RequestManager = Glide.with(CashButtonConfig.appContext)

    private fun showStoreCommentPopup() {
        // Returns without any dialog when there is no store setting or its URL is null or empty.
        val storeSetting = AppConstants.Setting.AppInfo.storeSetting ?: return
        val storeURL = storeSetting.url
        if (storeURL.isNullOrEmpty()) {
            return
        }
        // Falls back to partnerAppName(this) only when the configured app name is empty.
        val partnerAppName: String = if (AppConstants.Setting.AppInfo.name.isEmpty()) {
            partnerAppName(this)
        } else {
            AppConstants.Setting.AppInfo.name
        }
        MessageDialogHelper.determine(
            activity = this,
            message = getString(R.string.zenrovel_string_landing_comment, partnerAppName),
            positive = R.string.zenrovel_string_button_comment,
            negative = R.string.zenrovel_string_button_cancel,
            positiveBlock = {
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeURL))
                startActivity(intent)
            },
            negativeBlock = {}
        ).show()
    }

    //<editor-fold desc="Override about Activity">
    override fun finish() {
        super.finish()
        // Runs after super.finish(), passing value.first as the enter animation and value.second
        // as the exit animation.
        overridePendingTransition(activityTransitionType.value.first, activityTransitionType.value.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
        loadingDialog = LoadingDialog(this)
        //Receiver 등록
        flower = FlowerReceiver()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(this, flower, Flower.makeFlowerFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; that failure is only
        // logged, so onDestroy still completes.
        try {
            unregisterReceiver(flower)
        } catch (e: Exception) {
            LogTracer.e { "${this::class.java.simpleName} -> onDestroy -> unregisterReceiver -> Exception -> $e" }
        }
        LogTracer.i { "${this::class.java.simpleName} -> onDestroy" }
    }

    override fun onResume() {
        super.onResume()
        if (AppConstants.Setting.App.hasCommentPopup) {
            // The flag is cleared before showing, so only the first activity resumed after it is
            // set shows the popup.
            AppConstants.Setting.App.hasCommentPopup = false
            showStoreCommentPopup()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Dismissing can throw, for example when the dialog is not attached; the error is
            // logged and ignored.
            loadingDialog.dismiss()
        } catch (e: Exception) {
            LogTracer.e { "loadingDialog -> dismiss -> error -> $e" }
            return
        }
    }
    //</editor-fold>

    //<editor-fold desc="Flower about">
    private lateinit var flower: BroadcastReceiver

    inner class FlowerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents and null or empty actions are dropped before reaching onReceiveFlower.
            val action: String = intent?.action ?: return
            if (action.isNotEmpty()) {
                onReceiveFlower(action)
            }
        }
    }

    open fun onReceiveFlower(action: String?) {
        if (action == Flower.ACTION_NAME_WITHDRAW) { //탈퇴
            // finish() is posted to this thread's looper, so it runs after onReceive returns
            // rather than inside the callback.
            Handler().post { finish() }
            return
        }
        if (action == Flower.ACTION_NAME_UNAUTHORIZED) {
            Handler().post { finish() }
            return
        }
        //점검
        if (action == Flower.ACTION_NAME_INSPECTION) {
            // The inspection screen stays open for its own action; every other screen closes.
            if (this is InspectionActivity) {
                return
            }
            Handler().post {
                finish()
            }
            return
        }
        //휴대폰 인증
        if (action == Flower.ACTION_NAME_NEED_PHONE_VERIFICATION) {
            // The phone verification screen stays open for this action; every other screen closes.
            if (this is VerifyPhoneNumberActivity) {
                return
            }
            Handler().post {
                finish()
            }
            return
        }
        if (action == Flower.ACTION_NAME_FORBIDDEN) {
            Handler().post { finish() }
            return
        }
    }
    //</editor-fold>
}
