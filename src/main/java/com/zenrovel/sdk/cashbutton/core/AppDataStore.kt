/*
 * Keeps the SDK's server-backed state in memory: app settings, popup notices, coin and cash
 * balances, ticket counts and cash-box flags. Each of these lives in a nested object that fetches
 * data through an Api* call and writes the result into AppConstants, PrefRepository or one of its
 * own properties. Startup runs settings first, then popups, then the caller's callback. Balances
 * and flags start from PrefRepository and fire Flower events through private setters. Ticket
 * condition and cash box also have dispatcher entry points that call the server only when a stored
 * hour or day stamp differs from the current one. Failure paths still invoke callbacks, so chained
 * steps are not left waiting.
 */
package com.zenrovel.sdk.cashbutton.core

import android.content.Context
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.settings.ADNetworkSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.ADPlacementSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.ButtonRefreshSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.CashTicketSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.CashWithdrawSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.GuideSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.InviteSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.PopADSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.SlideADSetting
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toFloatValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCashBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.bumptech.glide.Glide
import java.util.LinkedList
import java.util.Queue
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Every nested object is a Kotlin singleton created on first access, so property defaults that
 * read PrefRepository take their values at that moment, not at app start.
 */
internal object AppDataStore {

    fun appCloseSynchronization() {
    }

    /**
     * Settings run first and popups second, so popup filtering happens after the settings response
     * has been handled. The callback fires once both requests have ended, whether each succeeded
     * or failed, because both synchronizations also call back on failure.
     */
    fun appStartSynchronization(callback: () -> Unit) {
        AppSettings.synchronization {
            AppPopups.synchronization {
                callback()
            }
        }
    }

    /**
     * Refreshes only the settings, without popups, and offers no completion hook beyond the log
     * line.
     */
    fun bootSynchronization() {
        AppSettings.synchronization {
            LogTracer.i(msg = { "AppDataStore -> bootSynchronization -> AppSettings.synchronization{}" })
        }
    }

    internal object AppSettings {

        const val NAME = "AppDataStore#AppSettings"

        /**
         * Fetches settings and maps each JSON section into its typed setting object. The callback
         * is invoked on failure as well. On success it runs only after every section has been
         * stored, so code in the callback reads the new values.
         */
        fun synchronization(callback: () -> Unit) {
            ApiApp.getSettings(object : IEnvelopeCallback<ResSettings> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback()
                    LogTracer.e(msg = { "$NAME -> synchronization -> getTicket -> onFailure -> ${failure.rawValue}" })
                }

                override fun onSuccess(entity: ResSettings) {
                    // A section absent from the response yields null here, and that null is still
                    // passed to App.updateSettings below. term defaults to 0 when its key is
                    // missing.
                    val buttonRefresh = entity.buttonRefresh?.let {
                        ButtonRefreshSetting(
                            term = it.toIntValue(key = "term", defaultValue = 0),
                            cash = it.toIntValue("cash"),
                            maximumCash = it.toIntValue("maximumCash")
                        )
                    }
                    val slideADSetting = entity.slideAD?.let {
                        SlideADSetting(
                            overCount = it.toIntValue("overCount")
                        )
                    }
                    // bannerCenter falls back to false and closeButtonSize to 1f when their keys
                    // are missing. The other fields use the extension functions' own defaults.
                    val popADSetting = entity.popAD?.let {
                        PopADSetting(
                            closeDelay = it.toIntValue("closeDelay"),
                            position = it.toFloatValue("position"),
                            interval = it.toIntValue("interval"),
                            bannerCenter = it.toBooleanValue(key = "bannerCenter", defaultValue = false),
                            closeButtonSize = it.toFloatValue(key = "closeButtonSize", defaultValue = 1f)
                        )
                    }
                    val inviteSetting = entity.invite?.let {
                        InviteSetting(
                            dailyLimit = it.toIntValue("dailyLimit"),
                            useInvite = it.toBooleanValue("useInvite")
                        )
                    }
                    val cashWithdrawSetting = entity.cashWithdraw?.let {
                        CashWithdrawSetting(
                            exchangeRate = it.toFloatValue("exchangeRate"),
                            commission = it.toIntValue("commission"),
                            onetimeLimit = it.toIntValue("onetimeLimit")
                        )
                    }
                    val cashTicketSetting = entity.cashTicket?.let {
                        CashTicketSetting(
                            period = it.toIntValue("period"),
                            limitCount = it.toIntValue("limitCount"),
                            position = it.toFloatValue("position"),
                            interval = it.toIntValue("interval")
                        )
                    }

                    // appInfo, mission and cashBox are applied only when present, so a response
                    // without them leaves the earlier stored values untouched.
                    if (entity.appInfo != null) {
                        AppConstants.Setting.AppInfo.updateSettings(
                            name = entity.appInfo.toStringValue("name"),
                            initial = entity.appInfo.toStringValue("initial"),
                            store = entity.appInfo.toJSONObjectValue("store")
                        )
                    }

                    if (entity.mission != null) {
                        // The attendance guide defaults to hidden and is shown only when
                        // mission.guide.attendance.show is true. getJSONObject throws
                        // JSONException if guide or attendance exists but is not an object.
                        var guideSetting = GuideSetting(attendance = GuideSetting.Attendance(show = false))
                        if (entity.mission.has("guide")) {
                            val guideJson = entity.mission.getJSONObject("guide")
                            if (guideJson.has("attendance")) {
                                guideSetting = GuideSetting(
                                    attendance = GuideSetting.Attendance(
                                        show = guideJson.getJSONObject("attendance").optBoolean("show", false)
                                    )
                                )
                            }
                        }
                        AppConstants.Setting.Mission.updateSettings(
                            attendance = entity.mission.toStringValue("attendance"),
                            guideSetting = guideSetting
                        )
                    }

                    if (entity.cashBox != null) {
                        AppConstants.Setting.CashBox.updateSettings(
                            useCashBox = entity.cashBox.toBooleanValue("useCashBox"),
                            passNoAD = entity.cashBox.toBooleanValue("passNoAD"),
                            popAD = entity.cashBox.toJSONObjectValue("popAD")?.let {
                                // The cash-box pop ad always uses interval 1. When popAD is
                                // missing, the fallback is a 1500 close delay at position 0.5f.
                                PopADSetting(
                                    closeDelay = it.toIntValue("closeDelay"),
                                    position = it.toFloatValue("position"),
                                    interval = 1
                                )
                            } ?: PopADSetting(
                                closeDelay = 1500,
                                position = 0.5f,
                                interval = 1
                            )
                        )
                    }

                    AppConstants.Setting.App.updateSettings(
                        buttonRefresh = buttonRefresh,
                        slideAD = slideADSetting,
                        popAD = popADSetting,
                        invite = inviteSetting,
                        cashWithdraw = cashWithdrawSetting,
                        cashTicket = cashTicketSetting
                    )

                    // Network and placement blocks are merged only when present. Each one keeps
                    // the current stored value for any sub-key it lacks.
                    entity.adNetwork?.let { setADNetwork(it) }
                    entity.adPlacement?.let { setADPlacement(it) }

                    callback()
                    LogTracer.i(msg = { "$NAME -> synchronization -> getSettings -> onSuccess -> ${entity.rawValue}" })
                }
            })
        }

        /**
         * Builds a new network setting in which every network absent from the JSON keeps the value
         * already in AppConstants.Setting.Advertise.network. A response that lists only one
         * network therefore replaces only that one. For example, a payload containing just the
         * unityAds key leaves the other five entries as they were.
         */
        private fun setADNetwork(ad: JSONObject) {
            val igaWorksSetting = ad.toJSONObjectValue("igaworks")?.let {
                ADNetworkSetting.IGAWorks(
                    appKey = it.toStringValue("appKey"),
                    hashKey = it.toStringValue("hashKey")
                )
            }

            val manPlusSetting = ad.toJSONObjectValue("manPlus")?.let {
                ADNetworkSetting.ManPlus(
                    publisherCode = it.toStringValue("publisherCode"),
                    mediaCode = it.toStringValue("mediaCode")
                )
            }

            val unityAdsSetting = ad.toJSONObjectValue("unityAds")?.let {
                ADNetworkSetting.UnityAds(
                    gameID = it.toStringValue("gameID")
                )
            }

            val vungleSetting = ad.toJSONObjectValue("vungle")?.let {
                ADNetworkSetting.Vungle(
                    appID = it.toStringValue("appID")
                )
            }

            val zenvitecSetting = ad.toJSONObjectValue("zenvitec")?.let {
                ADNetworkSetting.Zenvitec(
                    nativeUnitID = it.toStringValue("nativeUnitID"),
                    feedUnitID = it.toStringValue("feedUnitID")
                )
            }

            val fenneraSetting = ad.toJSONObjectValue("fennera")?.let {
                ADNetworkSetting.Fennera(mediaKey = it.toStringValue("mediaKey"))
            }

            AppConstants.Setting.Advertise.updateSettings(
                network = ADNetworkSetting(
                    igaWorks = igaWorksSetting ?: AppConstants.Setting.Advertise.network.igaWorks,
                    manPlus = manPlusSetting ?: AppConstants.Setting.Advertise.network.manPlus,
                    unityAds = unityAdsSetting ?: AppConstants.Setting.Advertise.network.unityAds,
                    vungle = vungleSetting ?: AppConstants.Setting.Advertise.network.vungle,
                    zenvitec = zenvitecSetting ?: AppConstants.Setting.Advertise.network.zenvitec,
                    fennera = fenneraSetting ?: AppConstants.Setting.Advertise.network.fennera
                )
            )
        }

        /**
         * Uses the same merge rule as setADNetwork for the four placement groups. A missing group
         * keeps its current placement, and a present group is rebuilt entirely from its keys.
         */
        private fun setADPlacement(ad: JSONObject) {
            val inAppSetting = ad.toJSONObjectValue("inApp")?.let {
                ADPlacementSetting.InApp(
                    linearSSP = it.toStringValue("linearSSP"),
                    linearNative = it.toStringValue("linearNative"),
                    cpcReward = it.toStringValue("cpcReward")
                )
            }

            val cashButtonSetting = ad.toJSONObjectValue("cashButton")?.let {
                ADPlacementSetting.CashButton(
                    popupSSP = it.toStringValue("popupSSP"),
                    popupNative = it.toStringValue("popupNative")
                )
            }

            val cashTicketSetting = ad.toJSONObjectValue("cashTicket")?.let {
                ADPlacementSetting.CashTicket(
                    popupSSP = it.toStringValue("popupSSP"),
                    popupNative = it.toStringValue("popupNative"),
                    linearSSP = it.toStringValue("linearSSP"),
                    interstitialOpenVideo = it.toStringValue("interstitialOpenVideo"),
                    interstitialOpenSSP = it.toStringValue("interstitialOpenSSP"),
                    interstitialOpenNative = it.toStringValue("interstitialOpenNative"),
                    interstitialCloseSSP = it.toStringValue("interstitialCloseSSP"),
                    interstitialCloseNative = it.toStringValue("interstitialCloseNative")
                )
            }

            val cashBoxSetting = ad.toJSONObjectValue("cashBox")?.let {
                ADPlacementSetting.CashBox(
                    popupSSP = it.toStringValue("popupSSP"),
                    popupNative = it.toStringValue("popupNative"),
                    linearSSP = it.toStringValue("linearSSP"),
                    interstitialOpenVideo = it.toStringValue("interstitialOpenVideo"),
                    interstitialOpenSSP = it.toStringValue("interstitialOpenSSP"),
                    interstitialOpenNative = it.toStringValue("interstitialOpenNative"),
                    interstitialCloseSSP = it.toStringValue("interstitialCloseSSP"),
                    interstitialCloseNative = it.toStringValue("interstitialCloseNative")
                )
            }

            AppConstants.Setting.Advertise.updateSettings(
                placement = ADPlacementSetting(
                    inApp = inAppSetting ?: AppConstants.Setting.Advertise.placement.inApp,
                    cashButton = cashButtonSetting ?: AppConstants.Setting.Advertise.placement.cashButton,
                    cashTicket = cashTicketSetting ?: AppConstants.Setting.Advertise.placement.cashTicket,
                    cashBox = cashBoxSetting ?: AppConstants.Setting.Advertise.placement.cashBox
                )
            )
        }

    }

    internal object AppPopups {

        const val NAME = "AppDataStore#AppPopups"

        /**
         * Holds the popups still eligible to show, in response order, as filled by
         * fillPopupNoticeItems. It is left unchanged when the popup request fails.
         */
        val popupQueues: Queue<PopupItemEntity> = LinkedList()

        /**
         * Popups are replaced only on success. Either way the callback runs, so the startup chain
         * in appStartSynchronization continues.
         */
        fun synchronization(callback: () -> Unit) {
            ApiSupport.getPopups(object : IEnvelopeCallback<ResPopup> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback()
                }

                override fun onSuccess(entity: ResPopup) {
                    fillPopupNoticeItems(entity.popupItems)
                    callback()
                }
            })
        }

        /**
         * Rebuilds the queue from scratch on each call, so entries from an earlier fetch never
         * remain alongside new ones.
         */
        internal fun fillPopupNoticeItems(items: List<PopupItemEntity>) {
            if (popupQueues.isNotEmpty()) {
                popupQueues.clear()
            }

            // Items without a displayType are skipped outright, and a null popupID is checked as
            // an empty string. Accepted items have their image preloaded before they are enqueued.
            items.forEach { item ->
                if (!verify(item.popupID ?: "", item.displayType ?: return@forEach)) {
                    return@forEach
                }
                // warm the image cache at original size before the popup is shown
                Glide.with(CashButtonConfig.appContext)
                    .load(item.imageUrl)
                    .preload(Int.MIN_VALUE, Int.MIN_VALUE)
                // Only items that passed verify reach the queue, so popups already dismissed under
                // their rule never get here.
                popupQueues.add(item)
            }
        }

        /**
         * Returns false when the popup was already dismissed under its display rule. ONETIME looks
         * for the bare ID in oneTimes, TODAY looks in oneDays for a key of the form
         * yyyyMMdd:popupID built from the local date, and NEVER looks for the bare ID in allDays.
         * Because the TODAY key embeds the date, a dismissal stops matching once the local date
         * changes.
         */
        private fun verify(popupID: String, displayType: PopupNoticeType): Boolean {
            when (displayType) {
                PopupNoticeType.ONETIME -> {
                    if (PrefRepository.PopupNotice.oneTimes.contains(popupID)) {
                        return false
                    }
                }

                PopupNoticeType.TODAY -> {
                    if (PrefRepository.PopupNotice.oneDays.contains("${DateTime().toString("yyyyMMdd")}:$popupID")) {
                        return false
                    }
                }

                PopupNoticeType.NEVER -> {
                    if (PrefRepository.PopupNotice.allDays.contains(popupID)) {
                        return false
                    }
                }
            }
            return true
        }

    }

    internal object Coin {

        const val NAME = "AppDataStore#Coin"

        /**
         * Starts from the persisted coin value. The private setter persists the value and emits
         * coinUpdate only when it actually changes, so assigning the same number twice triggers a
         * single event.
         */
        var balance: Int = PrefRepository.Account.coin
            private set(value) {
                if (field != value) {
                    field = value
                    PrefRepository.Account.coin = value
                    Flower.coinUpdate()
                }
            }

        /**
         * Posts a button press to the server. On failure the callback gets -1 before the toast is
         * shown, and the balance stays as it was. On success the returned coin count becomes the
         * balance and is passed on.
         */
        fun requestSaveCoin(context: Context, callback: (Int) -> Unit) {
            ApiCash.postButton(object : IEnvelopeCallback<ResCoinBalance> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i(msg = { "$NAME -> requestSaveCoin -> onFailure -> ${failure.serverMessage}" })
                    callback(-1)
                    failure.showToast(context)
                }

                override fun onSuccess(entity: ResCoinBalance) {
                    LogTracer.i(msg = { "$NAME -> requestSaveCoin -> onSuccess -> ${entity.rawValue}" })
                    balance = entity.coin
                    callback(balance)
                }
            })
        }

        /**
         * Skips the network when the local balance has reached the button-refresh cap. With
         * maximumCash 100, a balance of 100 or more returns early, while a balance of 99 requests
         * the server count. A failed request only logs and keeps the current balance.
         */
        fun synchronization() {
            if (balance >= AppConstants.Setting.App.buttonRefresh.maximumCash) {
                LogTracer.i(msg = {
                    "$NAME -> synchronization -> return { coin:${balance}, " +
                            "maximumCash: ${AppConstants.Setting.App.buttonRefresh.maximumCash} }"
                })
                return
            }
            ApiCash.getButton(object : IEnvelopeCallback<ResCoinBalance> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i(msg = { "$NAME -> synchronization -> onFailure -> ${failure.serverMessage}" })
                }

                override fun onSuccess(entity: ResCoinBalance) {
                    LogTracer.i(msg = { "$NAME -> synchronization -> onSuccess -> ${entity.rawValue}" })
                    balance = entity.coin
                }
            })
        }


    }

    internal object Ticket {

        const val NAME = "AppDataStore#Ticket"

        /**
         * Starts from the persisted quantity. Unlike Coin, this setter emits ticketQuantityUpdate
         * on every assignment, even when the value is unchanged.
         */
        var quantity: Int = PrefRepository.Ticket.quantity
            private set(value) {
                field = value
                Flower.ticketQuantityUpdate()
            }

        /**
         * Asks for the count of the single ID passed in the array and stores cashTicketCount as
         * quantity. The callback runs on both outcomes, and on failure quantity keeps its previous
         * value.
         */
        fun synchronization(callback: () -> Unit = {}) {
            ApiInventory.getTicketCount(
                arrayOf("e1af96f44db641a2b718bfb1d558eba4"),
                object : IEnvelopeCallback<ResTicketCount> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        callback()
                        LogTracer.e(msg = {
                            "$NAME -> synchronization -> getTicketCount -> onFailure -> ${failure.rawValue}"
                        })
                    }

                    // quantity is assigned before the callback runs, so the callback can read the
                    // new count and listeners have already been notified.
                    override fun onSuccess(entity: ResTicketCount) {
                        quantity = entity.cashTicketCount
                        callback()
                        LogTracer.i(msg = {
                            "$NAME -> synchronization -> getTicketCount -> onSuccess -> ${entity.rawValue}"
                        })
                    }
                })
        }

    }

    internal object TicketCondition {

        const val NAME = "AppDataStore#TicketCondition"

        /**
         * Persisted and emitted only on change, as with Coin.balance.
         */
        var receivableCount: Int = PrefRepository.Ticket.receivableCount
            private set(value) {
                if (field != value) {
                    field = value
                    PrefRepository.Ticket.receivableCount = value
                    Flower.ticketConditionUpdate()
                }
            }

        /**
         * Derives receivableCount as the settings limitCount minus the server's ticket count; for
         * example, limitCount 10 and ticketCount 3 give 7. On failure the callback receives 0 and
         * receivableCount is not touched. The hour stamp is written only on success.
         */
        private fun request(callback: (Int) -> Unit = {}) {
            ApiInventory.getTicket(
                "e1af96f44db641a2b718bfb1d558eba4",
                object : IEnvelopeCallback<ResTicket> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.e(msg = {
                            "$NAME -> synchronization -> getTicket -> onFailure -> ${failure.rawValue}"
                        })
                        callback(0)
                    }

                    override fun onSuccess(entity: ResTicket) {
                        receivableCount = (AppConstants.Setting.App.cashTicket.limitCount - entity.ticketCount)
                        callback(receivableCount)
                        setTimeChecker()
                        LogTracer.i(msg = {
                            "$NAME -> synchronization -> getTicket -> onSuccess -> ${entity.rawValue}"
                        })
                    }
                })
        }

        /**
         * Stores the current hour as a yyyyMMddHH number. synchronizationFromDispatcher compares
         * against it, so at most one successful request is made per clock hour.
         */
        private fun setTimeChecker() {
            val auditTime = DateTime().toString("yyyyMMddHH").toLong()
            PrefRepository.Ticket.conditionTime = auditTime
        }

        /**
         * Returns the cached count without a request when receivableCount is at or above
         * limitCount; for example, limitCount 5 and receivableCount 5 call back with 5
         * immediately. That branch does not refresh the hour stamp.
         */
        fun synchronization(callback: (Int) -> Unit = {}) {
            if (receivableCount >= AppConstants.Setting.App.cashTicket.limitCount) {
                LogTracer.i(msg = {
                    "$NAME -> synchronization -> return { receivableCount:$receivableCount, " +
                            "limitCount: ${AppConstants.Setting.App.cashTicket.limitCount} }"
                })
                callback(receivableCount)
                return
            }
            request(callback)
        }

        /**
         * Always sends the request, bypassing the limit check that synchronization applies.
         */
        @Suppress("unused")
        fun synchronizationUpdate(callback: (Int) -> Unit = {}) {
            request(callback)
        }

        /**
         * Calls synchronization when the stored hour stamp differs from the current hour. The
         * stamp is written only after a successful request, so a failed request or an early return
         * leaves the old stamp, and the next dispatcher call in the same hour tries again.
         */
        fun synchronizationFromDispatcher() {
            val currentTime = DateTime().toString("yyyyMMddHH").toLong()
            val conditionTime = PrefRepository.Ticket.conditionTime
            val synchronization = currentTime != conditionTime
            if (synchronization) {
                synchronization()
            }
            LogTracer.i(msg = {
                "$NAME -> synchronizationFromDispatcher -> { synchronization:$synchronization, currentTime:$currentTime, " +
                        "conditionTime:$conditionTime }"
            })
        }

    }

    internal object Cash {

        const val NAME = "AppDataStore#Cash"

        /**
         * Persists only when the value changes, but emits cashUpdate on every assignment, so
         * updateValue with the current balance still refreshes listeners.
         */
        var balance: Int = PrefRepository.Account.cash
            private set(value) {
                if (field != value) {
                    field = value
                    PrefRepository.Account.cash = value
                }
                Flower.cashUpdate()
            }

        /**
         * On failure the callback gets 0 plus a flag that is true only for the INSPECTION failure
         * type, and the stored balance is kept. On success it gets the server balance and false,
         * after the balance has been stored.
         */
        fun synchronization(callback: (Int, Boolean) -> Unit) {
            ApiCash.getBalance(object : IEnvelopeCallback<ResCashBalance> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback(0, failure.failureType == Envelope.FailureType.INSPECTION)
                    LogTracer.e(msg = { "$NAME -> synchronization -> getBalance -> onFailure -> ${failure.rawValue}" })
                }

                override fun onSuccess(entity: ResCashBalance) {
                    balance = entity.balance
                    callback(entity.balance, false)
                    LogTracer.i(msg = { "$NAME -> synchronization -> getBalance -> onSuccess -> ${entity.rawValue}" })
                }
            })
        }

        /**
         * Sets the balance directly through the same persist-and-notify setter that server results
         * use.
         */
        fun updateValue(displayBalance: Int) {
            balance = displayBalance
        }

        /**
         * Enables the form Cash + 5. The addition goes through the setter, so a nonzero value
         * persists the new total, and every call emits cashUpdate, including Cash + 0.
         */
        operator fun plus(value: Int) {
            balance += value
        }

    }

    internal object CashBox {

        const val NAME = "AppDataStore#CashBox"

        /**
         * On change, the setter writes the same value to both the tips flag and availability in
         * PrefRepository, then emits showCashBoxTips and cashBoxAvableUpdate in that order.
         */
        var isAvailable: Boolean = PrefRepository.CashBox.isAvailable
            private set(value) {
                if (field != value) {
                    field = value
                    PrefRepository.Tips.showCashBoxTips = value
                    PrefRepository.CashBox.isAvailable = value
                    Flower.showCashBoxTips()
                    Flower.cashBoxAvableUpdate()
                }
            }

        /**
         * Persists on change and emits no Flower event.
         */
        var isFirst: Boolean = PrefRepository.CashBox.isFirst
            private set(value) {
                if (field != value) {
                    field = value
                    PrefRepository.CashBox.isFirst = value
                }
            }

        /** The same flags for callers that ask for them by call. */
        @JvmName("isAvailableNow")
        fun isAvailable(): Boolean = isAvailable

        /**
         * These JVM names keep the functions from clashing with the property getters, which
         * already compile to isAvailable() and isFirst(). Java callers reach them as
         * isAvailableNow() and isFirstNow().
         */
        @JvmName("isFirstNow")
        fun isFirst(): Boolean = isFirst

        /**
         * Stores today's local date as a yyyyMMdd number, so synchronizationFromDispatcher allows
         * at most one successful request per day.
         */
        private fun setTimeChecker() {
            val syncTime = DateTime().toString("yyyyMMdd").toLong()
            PrefRepository.CashBox.cashBoxSyncTime = syncTime
        }

        /**
         * On success it applies both flags from the server, then calls back, then stamps the day.
         * On failure neither the flags nor the stamp change, but the callback still runs.
         */
        @Suppress("unused")
        fun synchronization(callback: () -> Unit = {}) {
            ApiCashBox.getCashBoxUser(object : IEnvelopeCallback<ResCashBoxUser> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.e(msg = { "$NAME -> synchronization -> getCashBoxUser -> onFailure -> ${failure.rawValue}" })
                    callback()
                }

                override fun onSuccess(entity: ResCashBoxUser) {
                    isAvailable = entity.isAvailable
                    isFirst = entity.isFirst
                    callback()
                    setTimeChecker()
                    LogTracer.i(msg = { "$NAME -> synchronization -> getCashBoxUser -> onSuccess -> ${entity.rawValue}" })
                }
            })
        }

        /**
         * Requests the user flags only when the stored day stamp differs from today. Since the
         * stamp is written only on success, a failed request is retried on the next dispatcher
         * call that day. showCashBoxTips is emitted on every call, whether or not a request was
         * made.
         */
        fun synchronizationFromDispatcher() {
            val nextCycle = DateTime().toString("yyyyMMdd").toLong()
            val syncTime = PrefRepository.CashBox.cashBoxSyncTime
            val synchronization = nextCycle != syncTime
            if (synchronization) {
                synchronization()
            }
            Flower.showCashBoxTips()
            LogTracer.i(msg = {
                "$NAME -> synchronizationFromDispatcher -> { synchronization:$synchronization, currentTime:$nextCycle, syncTime:$syncTime }"
            })
        }
    }
}
