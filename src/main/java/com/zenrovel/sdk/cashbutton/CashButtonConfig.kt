/*
 * Holds the SDK's process-wide configuration and the entry points a host app calls: the invite
 * message, initializer, and the notify and button-state getters and setters. initializer fills the
 * lateinit fields from the Application and its manifest meta values, and registers
 * LifecycleCallbacks. Those callbacks count started activities in foregroundCount, whose setter
 * starts or stops FlowEventDispatcher while the stored useCashButton flag is on. The public
 * getters and setters check isInitialized first and return false or do nothing until initializer
 * has run. Inspection state arrives through updateInspectingStatus, which notifies Flower only
 * when the flag actually flips.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenrovel.sdk.cashbutton.core.common.ChannelTalkHelper
import com.zenrovel.sdk.cashbutton.core.entity.PartnerAppInfo
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.ActivityLifeEventCallbacks
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.extension.metaValue
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppPackageName
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppVersionCode
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppVersionName
import com.zenrovel.sdk.cashbutton.core.extension.verifyMetaValue
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyModel
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService

@Suppress("MemberVisibilityCanBePrivate", "unused")
object CashButtonConfig {
    internal const val versionCode: Int = 23

    internal const val versionName: String = "1.2.2"

    internal const val NAME: String = "CashButton"

    @get:JvmName("getAppID\$library_sdk_cashbutton_deployProductRelease")
    internal lateinit var appID: String
        private set
    @get:JvmName("getAppSecret\$library_sdk_cashbutton_deployProductRelease")
    internal lateinit var appSecret: String
        private set
    @get:JvmName("getAppMarketType\$library_sdk_cashbutton_deployProductRelease")
    internal var appMarketType: AppMarketType = AppMarketType.GOOGLEPLAY
        private set
    lateinit var appContext: Context
        private set
    /**
     * Unlike the neighbouring fields it has no private setter, so module code can replace the
     * model that initializer chose.
     */
    internal lateinit var notifyModel: CashNotifyModel
    internal var cashButtonPosition: CashButtonPosition = CashButtonPosition.END
        private set

    @get:JvmName("getPartnerAppInfo\$library_sdk_cashbutton_deployProductRelease")
    internal lateinit var partnerAppInfo: PartnerAppInfo
        private set
    internal var isLoginVerify: Boolean = true
    internal var appLogging: Boolean = true
    internal var activityEventCallbacks: ActivityLifeEventCallbacks? = null //액티비티 라이프 이벤트 콜백
    internal var foregroundCount: Int = 0 //액티비티가 포그라운드 상태의 카운트
        set(value) {
            if (PrefRepository.Config.useCashButton) {
                if (value > 0) {
                    //액티비티가 포그라운드로 오면 시작
                    FlowEventDispatcher.start()
                } else {
                    //액티비티가 백그라운드로 가면 중지
                    FlowEventDispatcher.stop()
                }
            }
            // The count is stored even while useCashButton is off, so it is still correct when the
            // button is turned back on.
            field = value
        }
    internal var inspectionSetting: InspectionSetting? = null
        private set

    /**
     * Checks only appContext, which initializer assigns before the partner info, meta values and
     * notify model.
     */
    internal val isInitialized: Boolean get() = this::appContext.isInitialized

    private fun makePartnerAppInfo(context: Context): PartnerAppInfo {
        return PartnerAppInfo(
            appPackageName = context.partnerAppPackageName(),
            appVersionName = context.partnerAppVersionName(),
            appVersionCode = context.partnerAppVersionCode()
        )
    }

    private fun resolveMetaInfo(context: Context) {
        // Each verifyMetaValue call checks a manifest key, and where a block is given, that block
        // receives the value and stores it. The two calls without a block only check their keys.
        context.verifyMetaValue("zenrovel_appid") {
            this.appID = it
        }
        context.verifyMetaValue("zenrovel_appsecret") {
            this.appSecret = it
        }
        context.verifyMetaValue("zenrovel_market") {
            this.appMarketType = AppMarketType.from(it)
        }
        context.verifyMetaValue("igaworks_app_key")
        context.verifyMetaValue("igaworks_hash_key")
        appLogging = context.metaValue("zenrovel_log")?.equals("true", ignoreCase = true) ?: false
    }

    @JvmStatic
    fun actionSuggestion(activity: Activity) {
        ChannelTalkHelper.open(activity)
    }

    /**
     * 1. 초대 정보 업데이트
     */
    @JvmStatic
    fun initInviteInfo(message: String?) {
        // A null message is stored as an empty string.
        PrefRepository.Invite.customMessage = message ?: ""
    }

    /**
     * 2. 모듈 이니셜라이즈
     * @param appContext :: 어플리케이션 context
     * @see Application
     */
    @JvmStatic
    fun initializer(
        appContext: Application,
        cashButtonPosition: CashButtonPosition = CashButtonPosition.END,
        notifyModel: CashNotifyModel? = null
    ) {
        this.cashButtonPosition = cashButtonPosition

        //초기 실행
        this.appContext = appContext
        this.partnerAppInfo = makePartnerAppInfo(appContext)
        // Meta values must exist in the manifest; zenrovel_log defaults to false when missing, and
        // only a case-insensitive "true" enables logging.
        this.resolveMetaInfo(context = appContext)
        // Each call registers a new LifecycleCallbacks instance, and every registered instance
        // adjusts foregroundCount, so calling initializer twice makes each activity start count
        // twice.
        appContext.registerActivityLifecycleCallbacks(LifecycleCallbacks())

        //알림 모델
        this.notifyModel = if (notifyModel != null) {
            notifyModel
        } else {
            // Without a caller model, a default one is built on the application context with
            // allowNotify = false.
            CashNotifyModel(context = appContext.applicationContext, allowNotify = false)
        }
        BuzzFeedHelper.init(application = appContext)
        ChannelTalkHelper.init(application = appContext)
    }

    /**
     * 3. 알림 사용 상태 정보
     */
    @JvmStatic
    fun getCashButtonNotify(): Boolean {
        if (!isInitialized) return false
        // Returns the stored preference, not whether CashNotifyService is actually running.
        return PrefRepository.Account.allowNotificationBar
    }

    /**
     * 3-1. 알림 사용 상태 변경
     */
    @JvmStatic
    fun setCashButtonNotify(use: Boolean) {
        if (!isInitialized) return

        if (use) {
            // Turning on starts the service only when the allowNotificationBar preference is
            // already true. This method never writes that preference, so use = true with the
            // preference off does nothing.
            if (PrefRepository.Account.allowNotificationBar) {
                val intent = Intent(appContext, CashNotifyService::class.java)
                // From API 26 (O) a service started from the background must use
                // startForegroundService and then call startForeground soon after. Older versions
                // use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext.startForegroundService(intent)
                } else {
                    appContext.startService(intent)
                }
            }
        } else {
            // Any exception from stopping the service is logged at info level and swallowed, so
            // turning the notification off never throws to the caller.
            try {
                val intent = Intent(appContext, CashNotifyService::class.java)
                appContext.stopService(intent)
            } catch (exception: Exception) {
                LogTracer.i { "CashButtonConfig -> setCashButtonNotify -> Exception { $exception }" }
            }
        }
    }

    /**
     * 4. 캐시버튼 사용 상태 정보
     */
    @JvmStatic
    fun getCashButtonState(): Boolean {
        if (!isInitialized) return false
        return PrefRepository.Config.useCashButton
    }

    /**
     * 4-1. 캐시버튼 사용 상태 변경
     * - 이 값을 조정하여 캐시버튼을 생성하거나 제거 할 수 있습니다.
     */
    @JvmStatic
    fun setCashButtonState(use: Boolean) {
        if (!isInitialized) return
        // The preference, the notify service and the dispatcher change only when the value
        // differs. Flower.configActiveUpdate runs on every call past the init check, so calling
        // with true twice writes once but updates Flower twice.
        if (PrefRepository.Config.useCashButton != use) {
            PrefRepository.Config.useCashButton = use

            // Passing use through means enabling the button may start the notify service, while
            // disabling it always tries to stop that service.
            setCashButtonNotify(use = use)
            if (use) {
                // Started directly because foregroundCount does not change until the next activity
                // start or stop.
                FlowEventDispatcher.start()
            } else if (!use) {
                FlowEventDispatcher.stop()
            }
        }
        Flower.configActiveUpdate()
    }

    internal var inspecting: Boolean = false
        private set

    private fun setInspecting(idle: Boolean) {
        // The parameter named idle is written into inspecting, and Flower.inspection runs only on
        // a real change, so passing true twice calls it once.
        if (this.inspecting != idle) {
            this.inspecting = idle
            Flower.inspection()
        }
    }

    internal fun updateInspectingStatus(idle: Boolean, item: InspectionSetting?) {
        this.setInspecting(idle = idle)
        // Assigned after setInspecting, so while Flower.inspection runs, inspectionSetting still
        // holds the previous value. It is replaced on every call, even when the flag did not
        // change.
        this.inspectionSetting = item
    }

    /**
     * Forwards every lifecycle event to activityEventCallbacks when one is set, then logs it. Only
     * the started and stopped events also change foregroundCount.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activityEventCallbacks?.onActivityCreated(activity, bundle)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityCreated" }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityEventCallbacks?.onActivityDestroyed(activity)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityDestroyed" }
        }

        override fun onActivityPaused(activity: Activity) {
            activityEventCallbacks?.onActivityPaused(activity)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityPaused" }
        }

        override fun onActivityResumed(activity: Activity) {
            activityEventCallbacks?.onActivityResumed(activity)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityResumed" }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            activityEventCallbacks?.onActivitySaveInstanceState(activity, bundle)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivitySaveInstanceState" }
        }

        override fun onActivityStarted(activity: Activity) {
            // Counting starts rather than resumes keeps the count above zero across a switch
            // between activities. The next activity starts before the previous one stops, so the
            // count goes 1, 2, 1 and the dispatcher is never stopped.
            ++foregroundCount
            activityEventCallbacks?.onActivityStarted(activity)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityStarted" }
        }

        override fun onActivityStopped(activity: Activity) {
            // When the last visible activity stops, for example after pressing Home, the count
            // moves from 1 to 0 and the setter calls FlowEventDispatcher.stop.
            --foregroundCount
            activityEventCallbacks?.onActivityStopped(activity)
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${activity.javaClass.simpleName} -> onActivityStopped" }
        }
    }
}
