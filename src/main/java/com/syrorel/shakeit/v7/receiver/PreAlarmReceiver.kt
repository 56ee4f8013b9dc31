/*
 * Preloads the mission ad when the pre-alarm broadcast arrives. onReceive first fills its injected
 * fields from the application component if they are unset. It then reads the remote-config flag
 * through isUseAdMobMissionUseCase inside the application scope. It passes that flag to
 * BaseMissionActivity.preloadMissionAd together with the ad repository, the consent dependency,
 * the same scope and the main dispatcher.
 */
package com.syrorel.shakeit.v7.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import repository.AdRepository
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import com.syrorel.shakeit.frontend.ApplicationComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import remoteconfig.RemoteConfigHolder
import remoteconfig.invoke
import javax.inject.Inject

@AndroidEntryPoint
class PreAlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var isUseAdMobMissionUseCase: RemoteConfigHolder

    @Inject
    lateinit var adRepository: AdRepository

    @Inject
    lateinit var consentManager: ConsentDependent

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    override fun onReceive(context: Context?, intent: Intent?) {
        // What Hilt's generated base does for an @AndroidEntryPoint receiver: the application
        // graph fills the injected fields, once.
        if (!::applicationScope.isInitialized && context != null) {
            (BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationComponent).injectPreAlarmReceiver(this)
        }
        // The debug line is logged even when the context is null and nothing else happens.
        AdErrorLogger.debug("pre alarm fired")

        // With a null context the injection above is skipped as well, so the method returns here
        // before any lateinit field is read.
        val applicationContext = context?.applicationContext ?: return
        // goAsync holds the broadcast open. finish in the finally block releases it even when
        // reading the flag or preloading throws, but the exception still reaches the scope.
        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                val useAdMobMission = isUseAdMobMissionUseCase()
                BaseMissionActivity.preloadMissionAd(
                    applicationContext,
                    adRepository,
                    useAdMobMission,
                    applicationScope,
                    mainDispatcher,
                    consentManager,
                )
            } finally {
                pendingResult.finish()
            }
        }
    }
}
