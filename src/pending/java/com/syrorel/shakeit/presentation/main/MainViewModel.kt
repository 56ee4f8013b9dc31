/*
 * Publishes two remote-config feature flags and decides whether an app update is forced or
 * recommended. Each flag is a lazy holder whose remote fetch starts on first read and whose value
 * is handed to sync, with failures passed to d0.a.a.h. The update check runs once in init, only
 * when the Play Store package is found. It zips the minimum-required and recommended version codes
 * and compares each with the installed version code.
 */
package com.syrorel.shakeit.presentation.main

import android.content.pm.PackageManager
import com.app.core.data.remote.config.AdPreloader
import com.app.core.data.remote.config.CashButtonEnabledFetcher
import com.app.core.data.remote.config.MinRequiredVersionFetcher
import com.app.core.data.remote.config.RecommendedVersionFetcher
import com.app.core.data.remote.config.WeatherEnabledFetcher
import com.app.core.util.DeviceUtil
import com.common.kit.livedata.ext.sync
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleDoAfterSuccess
import r.q.s_2

/**
 * View model for the main screen.
 */
class MainViewModel(
    remoteConfig: AdPreloader,
    deviceUtil: DeviceUtil
) : BaseViewModel() {
    /**
     * Whether weather is enabled.
     */
    val weatherEnabled: s_2<Boolean> by lazy {
        // The fetch starts on the first read of weatherEnabled; until it succeeds the holder has
        // no value.
        val liveData = s_2<Boolean>()
        val single = remoteConfig.fetcher().preferRemote.k(WeatherEnabledFetcher(remoteConfig)).l(
            AndroidSchedulers.mainThread()
        )
        disposeOnCleared(single)
            .subscribe({ enabled ->
                liveData.sync(enabled)
            }, { t ->
                d0.a.a.h(t)
            })
        liveData
    }
    /**
     * Whether cash button is enabled.
     */
    val cashButtonEnabled: s_2<Boolean> by lazy {
        val liveData = s_2<Boolean>()
        // disposeOnCleared receives the inner main-thread single; the SingleDoAfterSuccess built
        // from it below is the one subscribed.
        val single = disposeOnCleared(remoteConfig.fetcher().preferRemote.k(CashButtonEnabledFetcher(remoteConfig)).l(
            AndroidSchedulers.mainThread()
        ))
        val onAfterSuccess = Consumer<Boolean> { enabled ->
            liveData.sync(enabled)
        }
        ObjectHelper.requireNonNull(onAfterSuccess, "onAfterSuccess is null")
        // SingleDoAfterSuccess runs onAfterSuccess after the success reaches the downstream
        // observer, so the value gets to the holder through the consumer and not through the empty
        // success lambda.
        SingleDoAfterSuccess(single, onAfterSuccess)
            .subscribe({
                // The value is posted after success.
            }, { t ->
                d0.a.a.h(t)
            })
        liveData
    }

    /**
     * Update state, checked only when the Play Store is installed.
     * Installed version < minimum required version...するとforceUpdateRequiredがtrueになる。
     * それ以外で Installed version < recommended version...するとupdateRecommendedがtrueになる。
     */
    val updateRecommended = s_2<Boolean>()
    /**
     * Only true is ever handed to either holder here; when no update is needed, or the Play Store
     * is absent, neither holder receives a value.
     */
    val forceUpdateRequired = s_2<Boolean>()

    init {
        var isPlayStoreInstalled = false
        // getPackageInfo throws when the package is not installed; any exception leaves the flag
        // false and skips the whole version check.
        try {
            deviceUtil.context.packageManager.getPackageInfo("com.android.vending", 0)
            isPlayStoreInstalled = true
        } catch (e: Exception) {
        }
        if (isPlayStoreInstalled) {
            val minSingle = remoteConfig.fetcher().preferRemote.k(MinRequiredVersionFetcher(remoteConfig))
            val currentSingle = remoteConfig.fetcher().preferRemote.k(RecommendedVersionFetcher(remoteConfig))
            // Both version codes must arrive; if either fetch fails, no update flag is set.
            disposeOnCleared(Single.zip(minSingle, currentSingle,
                BiFunction<Long, Long, Pair<Long, Long>> { t1, t2 ->
                    Pair(t1, t2)
                }).l(
                AndroidSchedulers.mainThread()
            )).subscribe({ pair ->
                val minRequiredVersion = pair.first
                val recommendedVersion = pair.second

                // Installed version code, or -1 when the package is not found.
                fun installedVersionCode(): Int {
                    val packageName = deviceUtil.context.packageName
                    var versionCode = -1
                    try {
                        // A NameNotFoundException keeps -1, which is below any non-negative
                        // minimum and so forces an update.
                        versionCode = deviceUtil.context.packageManager.getPackageInfo(packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    return versionCode
                }

                // installedVersionCode() is queried once for each comparison, and the Int result
                // is widened to Long.
                val isInstalledAtLeastMinRequiredVersion =
                    installedVersionCode() >= minRequiredVersion
                val isInstalledAtLeastRecommendedVersion =
                    installedVersionCode() >= recommendedVersion
                // Example: installed 12, minimum 10 and recommended 15 set updateRecommended to
                // true; installed 8 with minimum 10 sets only forceUpdateRequired, even though 8
                // is also below 15.
                if (!isInstalledAtLeastMinRequiredVersion) {
                    // Installed app version doesn't meet minimum required version.
                    forceUpdateRequired.sync(true)
                } else {
                    if (!isInstalledAtLeastRecommendedVersion) {
                        // Installed app version doesn't meet recommended version.
                        updateRecommended.sync(true)
                    }
                }
            }, { t ->
                d0.a.a.h(t)
            })
        }
    }
}
