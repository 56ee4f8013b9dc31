/*
 * Turns SDK events into broadcasts limited to the app's own package, which receivers pick up
 * through one intent filter. Each public trigger calls requestBroadcast with an action name and a
 * numeric code. The pair rides in a Message on the shared ActionHandler, which, after a short
 * delay, sends an Intent whose action is the name and whose extra holds a BroadcastDataParcel
 * built from the code. Action names are rebuilt on every read from a prefix that changes once
 * CashButtonConfig reports initialization. A filter from makeFlowerFilter therefore matches only
 * broadcasts sent under the same prefix. Repeated triggers with the same code collapse into one
 * delivery.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppBroadcastDataType
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

import kotlin.Pair

/**
 * Dispatcher to inner the SDK
 */
object Flower {

    /**
     * A single handler is shared by every trigger, so the removeMessages call in requestBroadcast
     * can cancel pending messages from any caller. The no-argument Handler constructor binds it to
     * the Looper of the thread that first initializes Flower.
     */
    val onActionHandler = ActionHandler()

    @Suppress("UNCHECKED_CAST")
    class ActionHandler : Handler() {

        // Runs on the handler's Looper once the delay set in requestBroadcast has passed. It reads
        // what as the action code and obj as the name/value pair.
        override fun handleMessage(msg: Message) {
            val code = msg.what
            val objRef = msg.obj
            // Only kotlin.Pair objects, as built by requestBroadcast, are handled; any other obj
            // ends the message without a broadcast.
            if (objRef !is Pair<*, *>) return
            // Both halves are turned into strings by interpolation. For triggers without a value,
            // the second half is already "" because requestBroadcast substitutes it for null.
            val actionPairName = "${objRef.first}"
            val actionPairValue = "${objRef.second}"
            // The broadcast is sent through the application context from CashButtonConfig, so it
            // does not depend on the caller's lifecycle, and only to the app's own package.
            val actionContext = CashButtonConfig.appContext
            // Receivers match on the action string, so it must be the same name that
            // makeFlowerFilter registered.
            val broadcast = Intent().apply {
                action = actionPairName
                setPackage(actionContext.packageName)
                // The extra can be null when the code maps to neither LANDING nor INSPECTION.
                // Receivers must accept a missing parcel under this key.
                putExtra("parcel:broadcast", makeBroadcastDataParcel(code, actionPairValue))
            }
            actionContext.sendBroadcast(broadcast)
            LogTracer.i { "Flower -> ActionHandler -> handleMessage { actionCode:${msg.what}, actionPairName:$actionPairName, actionPairValue:$actionPairValue }" }
        }

        // Maps the action code through AppBroadcastDataType.from, and only two outcomes produce a
        // parcel. For example, a landing(type) call arrives here with that type's value as
        // actionValue, and AppLandingType.from turns it back into a landing type.
        private fun makeBroadcastDataParcel(actionCode: Int, actionValue: String): BroadcastDataParcel? =
            when (AppBroadcastDataType.from(actionCode)) {
                AppBroadcastDataType.LANDING -> BroadcastDataParcel(
                    broadcastDataType = AppBroadcastDataType.LANDING,
                    landingType = AppLandingType.from(actionValue)
                )
                // Inspection carries no value of its own, so its landing type is fixed to NONE
                // whatever actionValue holds.
                AppBroadcastDataType.INSPECTION -> BroadcastDataParcel(
                    broadcastDataType = AppBroadcastDataType.INSPECTION,
                    landingType = AppLandingType.NONE
                )
                else -> null
            }
    }

    /**
     * String-valued enums kept inside Flower; nothing in this object reads them.
     */
    object Event {
        enum class Type(val value: String) {
            POLLING_MARKER_ON_MARK("Marker.onMark"),
            POLLING_OFFERWALL_ON_LIST_UPDATE("Offerwall.onListUpdate"),
            POLLING_CASH_ON_UPDATE_BALANCE("Cash.onUpdateBalance"),
            POLLING_NOTIFYCATION_ON_NOTIFY("Notification.onNotify")
        }

        enum class MarketType(val value: String) {
            NEW("new")
        }

        enum class MarketName(val value: String) {
            OFFERWALL_REWARD_LIST("OfferwallRewardList"),
            NEWS_PICK_LIST("NewsPickRewardList")
        }
    }


    //region ACTION-CODE
    internal const val ACTION_CODE_CONFIG_ACTIVE = 100101
    /**
     * The codes become Message.what, and each one is the key removeMessages uses, so they must
     * stay distinct. Two actions sharing a code would cancel each other's pending broadcasts.
     */
    internal const val ACTION_CODE_CASH_UPDATE = 100201
    internal const val ACTION_CODE_COIN_UPDATE = 100202
    internal const val ACTION_CODE_TICKET_QUANTITY = 100203
    internal const val ACTION_CODE_TICKET_CONDITION = 100204
    internal const val ACTION_CODE_CASH_BOX_AVAILABLE = 100205
    internal const val ACTION_CODE_SIGN_UP = 100301
    internal const val ACTION_CODE_PROFILE_UPDATE = 100302
    internal const val ACTION_CODE_WITHDRAW = 100303
    internal const val ACTION_CODE_UNAUTHORIZED = 100304
    internal const val ACTION_CODE_NEED_PHONE_VERIFICATION = 100305
    internal const val ACTION_CODE_OFFERWALL_LIST_UPDATE = 100401
    internal const val ACTION_CODE_MENU_ON_MARK = 100402

    internal const val ACTION_CODE_NOTIFY_TIPS = 100501
    internal const val ACTION_CODE_CASH_BOX_SHOW_TIPS = 100502

    internal const val ACTION_CODE_CASH_BUTTON_DISMISS = 100901
    internal const val ACTION_CODE_LANDING = 100902

    internal const val ACTION_CODE_INSPECTION = 900101
    internal const val ACTION_CODE_FORBIDDEN = 900102
    //endregion

    //region ACTION-NAME
    // falls back to a generic prefix until the SDK has been initialized
    private val actionPrefix: String
        get() = if (CashButtonConfig.isInitialized) {
            "${AppConstants.Device.androidID}:${CashButtonConfig.appID}"
        } else {
            "action"
        }

    /**
     * Each name is a getter, so it is rebuilt from the current prefix on every read and is never
     * cached. Before init it reads, for example, "action:config-active".
     */
    val ACTION_NAME_CONFIG_ACTIVE: String
        get() = "${actionPrefix}:config-active"
    val ACTION_NAME_CASH_UPDATE: String
        get() = "${actionPrefix}:cash-update"
    val ACTION_NAME_COIN_UPDATE: String
        get() = "${actionPrefix}:coin-update"
    val ACTION_NAME_TICKET_QUANTITY: String
        get() = "${actionPrefix}:ticket-quantity-update"
    val ACTION_NAME_TICKET_CONDITION: String
        get() = "${actionPrefix}:ticket-condition-update"
    val ACTION_NAME_CASH_BOX_AVAILABLE: String
        get() = "${actionPrefix}:cash-box:available-update"
    val ACTION_NAME_CASH_BOX_SHOW_TIPS: String
        get() = "${actionPrefix}:cash-box:show-tips"
    val ACTION_NAME_PROFILE_UPDATE: String
        get() = "${actionPrefix}:profile-update"
    val ACTION_NAME_SIGN_UP: String
        get() = "${actionPrefix}:account-sign-up"
    val ACTION_NAME_WITHDRAW: String
        get() = "${actionPrefix}:account-withdraw"
    val ACTION_NAME_UNAUTHORIZED: String
        get() = "${actionPrefix}:account-unauthorized"
    val ACTION_NAME_NEED_PHONE_VERIFICATION: String
        get() = "${actionPrefix}:need-phone-verification"
    val ACTION_NAME_OFFERWALL_LIST_UPDATE: String
        get() = "${actionPrefix}:offerwall-list-update"
    val ACTION_NAME_MENU_ON_MARK: String
        get() = "${actionPrefix}:menu-on-mark"
    val ACTION_NAME_NOTIFY_TIPS: String
        get() = "${actionPrefix}:notify-tips"
    val ACTION_NAME_CASH_BUTTON_DISMISS: String
        get() = "${actionPrefix}:cash-button-dismiss"
    val ACTION_NAME_LANDING: String
        get() = "${actionPrefix}:landing"
    val ACTION_NAME_INSPECTION: String
        get() = "${actionPrefix}:inspection"
    val ACTION_NAME_FORBIDDEN: String
        get() = "${actionPrefix}:forbidden"
    //endregion

    private fun requestBroadcast(actionName: String, actionCode: Int, actionValue: String? = null) {
        // The value defaults to null and is stored as "" in the pair, so the handler never
        // interpolates a null second half.
        LogTracer.i { "Flower -> requestBroadcast -> { actionCode:$actionCode, actionName:$actionName, actionValue:$actionValue }" }
        val message = Message().apply {
            what = actionCode
            obj = Pair(actionName, actionValue ?: "")
        }
        // Drops any pending message with the same code before queueing the new one. Calls within
        // the 150 ms window collapse into the last one: cashUpdate at 0 ms and again at 100 ms
        // yields a single broadcast at about 250 ms. For landing, only the most recent type
        // survives.
        onActionHandler.removeMessages(actionCode)
        onActionHandler.sendMessageDelayed(message, 150)
    }

    /**
     * Registers every action name declared above, read at the moment the filter is built. Build it
     * after CashButtonConfig is initialized, or its names keep the "action" prefix while later
     * broadcasts use the device/app prefix.
     */
    fun makeFlowerFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ACTION_NAME_CONFIG_ACTIVE)
            addAction(ACTION_NAME_CASH_UPDATE)
            addAction(ACTION_NAME_TICKET_QUANTITY)
            addAction(ACTION_NAME_TICKET_CONDITION)
            addAction(ACTION_NAME_PROFILE_UPDATE)
            addAction(ACTION_NAME_OFFERWALL_LIST_UPDATE)
            addAction(ACTION_NAME_MENU_ON_MARK)
            addAction(ACTION_NAME_COIN_UPDATE)
            addAction(ACTION_NAME_CASH_BUTTON_DISMISS)
            addAction(ACTION_NAME_WITHDRAW)
            addAction(ACTION_NAME_SIGN_UP)
            addAction(ACTION_NAME_UNAUTHORIZED)
            addAction(ACTION_NAME_LANDING)
            addAction(ACTION_NAME_INSPECTION)
            addAction(ACTION_NAME_NOTIFY_TIPS)
            addAction(ACTION_NAME_NEED_PHONE_VERIFICATION)
            addAction(ACTION_NAME_FORBIDDEN)
            addAction(ACTION_NAME_CASH_BOX_AVAILABLE)
            addAction(ACTION_NAME_CASH_BOX_SHOW_TIPS)
        }
    }

    /**
     * Each trigger pairs an action name with its matching code and sends no value. Only landing
     * supplies one.
     */
    fun configActiveUpdate() = requestBroadcast(actionName = ACTION_NAME_CONFIG_ACTIVE, actionCode = ACTION_CODE_CONFIG_ACTIVE)
    fun cashUpdate() = requestBroadcast(actionName = ACTION_NAME_CASH_UPDATE, actionCode = ACTION_CODE_CASH_UPDATE)
    fun coinUpdate() = requestBroadcast(actionName = ACTION_NAME_COIN_UPDATE, actionCode = ACTION_CODE_COIN_UPDATE)
    fun ticketQuantityUpdate() = requestBroadcast(actionName = ACTION_NAME_TICKET_QUANTITY, actionCode = ACTION_CODE_TICKET_QUANTITY)
    fun ticketConditionUpdate() = requestBroadcast(actionName = ACTION_NAME_TICKET_CONDITION, actionCode = ACTION_CODE_TICKET_CONDITION)
    fun cashBoxAvableUpdate() = requestBroadcast(actionName = ACTION_NAME_CASH_BOX_AVAILABLE, actionCode = ACTION_CODE_CASH_BOX_AVAILABLE)
    fun showCashBoxTips() = requestBroadcast(actionName = ACTION_NAME_CASH_BOX_SHOW_TIPS, actionCode = ACTION_CODE_CASH_BOX_SHOW_TIPS)
    fun profileUpdate() = requestBroadcast(actionName = ACTION_NAME_PROFILE_UPDATE, actionCode = ACTION_CODE_PROFILE_UPDATE)
    fun signUp() = requestBroadcast(actionName = ACTION_NAME_SIGN_UP, actionCode = ACTION_CODE_SIGN_UP)
    fun withdrawA() = requestBroadcast(actionName = ACTION_NAME_WITHDRAW, actionCode = ACTION_CODE_WITHDRAW)
    fun unauthorized() = requestBroadcast(actionName = ACTION_NAME_UNAUTHORIZED, actionCode = ACTION_CODE_UNAUTHORIZED)
    fun needPhoneVerification() = requestBroadcast(actionName = ACTION_NAME_NEED_PHONE_VERIFICATION, actionCode = ACTION_CODE_NEED_PHONE_VERIFICATION)
    fun offerwallListUpdate() = requestBroadcast(actionName = ACTION_NAME_OFFERWALL_LIST_UPDATE, actionCode = ACTION_CODE_OFFERWALL_LIST_UPDATE)
    fun menuOnMarkUpdate() = requestBroadcast(actionName = ACTION_NAME_MENU_ON_MARK, actionCode = ACTION_CODE_MENU_ON_MARK)
    fun cashButtonDismiss() = requestBroadcast(actionName = ACTION_NAME_CASH_BUTTON_DISMISS, actionCode = ACTION_CODE_CASH_BUTTON_DISMISS)
    /**
     * Sends the landing type's value as the payload; the handler turns it back into a type with
     * AppLandingType.from.
     */
    fun landing(type: AppLandingType) = requestBroadcast(
        actionName = ACTION_NAME_LANDING,
        actionCode = ACTION_CODE_LANDING,
        actionValue = type.value
    )

    /**
     * Inspection and forbidden use the 9001xx codes. The payload for inspection is built in
     * makeBroadcastDataParcel.
     */
    fun inspection() = requestBroadcast(actionName = ACTION_NAME_INSPECTION, actionCode = ACTION_CODE_INSPECTION)
    fun forbidden() = requestBroadcast(actionName = ACTION_NAME_FORBIDDEN, actionCode = ACTION_CODE_FORBIDDEN)
    fun notifyTips() = requestBroadcast(actionName = ACTION_NAME_NOTIFY_TIPS, actionCode = ACTION_CODE_NOTIFY_TIPS)
}
