/*
 * Bootstraps the whole process. onCreate first injects every field from the lazily built
 * component, then starts Firebase, remote config and notification channels, and registers two
 * unique WorkManager jobs. It then launches many coroutines in appScope that consume purchases,
 * migrate preferences and follow step, power and consent streams, and the consent streams
 * configure AppLovin and mobile ads. The class also supplies Coil's singleton image loader and
 * WorkManager's configuration, which uses the Hilt worker factory. Injection must come before any
 * @Inject field is read, or the lateinit access throws UninitializedPropertyAccessException.
 */
package com.syrorel.shakeit.frontend

import repository.AdRepository as AdManager
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.FirebaseApp
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ConsentDependent as ConsentManager
import com.syrorel.shakeit.core.consent.consentStatusFlow
import com.syrorel.shakeit.core.consent.withExceptionHandler
import com.syrorel.shakeit.domain.alarm.usecase.InitializeAlarmRuntimeUseCase as AlarmInitUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase as AlarmSetUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase
import com.syrorel.shakeit.domain.alarm.usecase.InitializeAlarmRuntimeUseCase
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase
import stepusecase.GetStepOnStreamUseCase
import app.settings.SettingsPreferences
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient as BillingManager
import com.syrorel.shakeit.v7.work.AlarmCorrectionWorker
import com.syrorel.shakeit.v7.work.AppStartAlarmSetWorker
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ContextHolder
import device.DeviceSetup
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import notification.NotificationChannelInitializer
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl as PermissionManager
import remoteconfig.RemoteConfigHolder as IsUseAdMobMissionUseCase
import remoteconfig.invoke
import remoteconfig.SyncRemoteConfigUseCase
import app.settings.SettingsPreferences as AppSettings
import startup.AppContextHolder

@HiltAndroidApp
class ShakeItApp : Application(), SingletonImageLoader.Factory, Configuration.Provider, GeneratedComponentManager<Any> {
    /**
     * SupervisorJob keeps one failed child launch from cancelling the other startup jobs that
     * share this scope; its empty handler keeps such a failure from reaching the thread's uncaught
     * handler, which would end the process.
     */
    internal val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default).withExceptionHandler()

    /** The application component, built on first use (synchronized, so once per process). */
    private val component by lazy { ApplicationComponent(ContextHolder(this)) }

    /**
     * Returns the lazy component, so whichever caller comes first, including the injection in
     * onCreate, triggers its construction.
     */
    override fun generatedComponent(): Any = component

    @Inject
    lateinit var preferencesDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * MultiDex.install needs the base context attached, so it must follow super.attachBaseContext.
     * On runtimes with native multidex it does nothing.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var inventoryDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>

    /**
     * Keeps AppLovin mediation setup to one run even though the consent flow emits many times. It
     * is read and written only inside that flow's single sequential collector, so the
     * check-and-set cannot interleave with itself.
     */
    private var mediationInitialized = false

    override fun newImageLoader(context: Context): ImageLoader { // Coil 이미지 로더 설정
        val builder = ImageLoader.Builder(context) // Context you need to create an instance of ImageLoader

        builder.apply {
            val imageLoaderBuilder = ComponentRegistry.Builder()

            // Decoder choice depends on the API level: 28 and above gets AnimatedImageDecoder,
            // which uses the platform ImageDecoder. Below that, for example API 27, GifDecoder is
            // used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                imageLoaderBuilder.add(AnimatedImageDecoder.Factory())
            } else {
                imageLoaderBuilder.add(GifDecoder.Factory())
            }

            components(
                imageLoaderBuilder.build(),
            )
        }
        return builder.build()
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * A new Configuration is built on each read and it reads workerFactory, so it must not be
     * requested before injection in onCreate. The WorkManager.getInstance calls in onCreate come
     * after that step.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    lateinit var notificationChannelInitializer: NotificationChannelInitializer

    @Inject
    lateinit var deviceInfo: com.facebook.imagepipeline.cache.l_2

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    internal lateinit var billingClient: BillingManager

    @Inject
    lateinit var syncRemoteConfigUseCase: SyncRemoteConfigUseCase

    @Inject
    lateinit var alarmInitUseCase: AlarmInitUseCase

    @Inject
    lateinit var alarmSetUseCase: AlarmSetUseCase

    @Inject
    lateinit var isUseAdMobMissionUseCase: IsUseAdMobMissionUseCase

    @Inject
    lateinit var refreshInactiveCandidatesUseCase: AlarmRuntimeStartUseCase

    @Inject
    lateinit var initializeAlarmRuntimeUseCase: InitializeAlarmRuntimeUseCase

    @Inject
    lateinit var plusTicketQuantityUseCase: InventoryPurchaseUseCase

    @Inject
    lateinit var getStepOnStreamUseCase: GetStepOnStreamUseCase

    @Inject
    lateinit var dataStorePreferences: SettingsPreferences

    @Inject
    lateinit var getPermissionStatusStreamUseCase: com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase

    override fun onCreate() {
        super.onCreate()
        // Every later step reads injected fields, so this call has to stay first after
        // super.onCreate.
        component.injectShakeItApp(this)
        AppContextHolder.update()

        FirebaseApp.initializeApp(this) //Firebase 초기화
        AppContextHolder.application = this

        syncRemoteConfigUseCase()
        notificationChannelInitializer()

        if (deviceInfo.e()) {
            DeviceSetup.initialize(this)
        }
        // The value is the repeat interval in hours, not a timeout. When deviceInfo.e() is true
        // the job repeats every 1 hour, otherwise every 8 hours, and in both cases only while the
        // device is charging.
        val timeout = if (deviceInfo.e()) 1L else 8L
        val alarmCorrectionWorkRequest =
            PeriodicWorkRequest.Builder(
                AlarmCorrectionWorker::class.java,
                timeout,
                TimeUnit.HOURS,
            ).setConstraints(
                Constraints.Builder()
                    .setRequiresCharging(true)
                    .build(),
            ).build()

        // With REPLACE, each cold start cancels the existing periodic job and enqueues a fresh
        // one, so the interval count restarts at every launch.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "ALARM_CORRECTION",
            ExistingPeriodicWorkPolicy.REPLACE,
            alarmCorrectionWorkRequest,
        )

        // On retry the backoff is linear from WorkRequest.MIN_BACKOFF_MILLIS (10 seconds), giving
        // waits of about 10 s, 20 s, 30 s and so on. The job asks to be expedited, and if the
        // expedited quota is used up it runs as ordinary work instead of failing.
        val appStartAlarmSetWorkRequest =
            OneTimeWorkRequest.Builder(AppStartAlarmSetWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS,
                ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        // REPLACE cancels any earlier instance that is still pending or running before this one is
        // queued.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "APP_START_ALARM_SET",
            ExistingWorkPolicy.REPLACE,
            appStartAlarmSetWorkRequest,
        )

        org.slf4j.helpers.i_2.H(this)

        appScope.launch { initializeAlarmRuntimeOnColdStart() }

        // The flow's catch handles errors thrown during collection. runCatching only covers
        // building the chain, such as reading billingClient.purchases. Non-null product ids are
        // consumed one at a time, in emission order.
        kotlin.runCatching {
            billingClient.purchases
                .filterNotNull()
                .onEach { productId ->
                    consumeProductId(this@ShakeItApp, productId)
                }.catch {
                    AdErrorLogger.errorThrowable(it)
                }.launchIn(appScope)
        }.onFailure {
            AdErrorLogger.errorThrowable(it)
        }

        // This migration runs alongside the other launches, and nothing in onCreate waits for it
        // to finish.
        appScope.launch { migrateSharedPreferences() }

        // The power-connected subscriber uses the same deviceInfo.e() condition as DeviceSetup and
        // the 1-hour correction interval.
        if (deviceInfo.e()) {
            appScope.launch { ShakeItAppSubscribePowerConnected1(this@ShakeItApp)(this) }
        }

        appScope.launch { ShakeItAppSubscribeStepOn1(this@ShakeItApp)(this) }

        // Without this handler RxJava sends undeliverable errors to the thread's uncaught handler,
        // which ends the process. Here they are only logged.
        RxJavaPlugins.setErrorHandler { throwable ->
            AdErrorLogger.errorThrowable(throwable)
        }

        appScope.launch { initializeDependenciesOnCreate() }

        // AppLovin is configured only when isUseAdMobMissionUseCase() returns false. Privacy
        // settings are applied on every emission, before the one-time SDK initialization, so the
        // first initialization already sees them.
        consentManager
            .consentState
            .onEach { consentState ->
                if (!isUseAdMobMissionUseCase()) {
                    // All three categories must be granted. For example, if AD_STORAGE and
                    // AD_USER_DATA are granted but AD_PERSONALIZATION is not, the result is false.
                    val isPersonalized =
                        consentState.isGranted(ConsentCategory.AD_STORAGE) &&
                            consentState.isGranted(ConsentCategory.AD_USER_DATA) &&
                            consentState.isGranted(ConsentCategory.AD_PERSONALIZATION)

                    // Do-not-sell is set to true on every emission, whatever the consent state.
                    AppLovinPrivacySettings.setDoNotSell(true, this@ShakeItApp)
                    AppLovinPrivacySettings.setHasUserConsent(isPersonalized, this@ShakeItApp)
                    if (!mediationInitialized) {
                        // The flag is set before initializeSdk, so later emissions only refresh
                        // the privacy settings.
                        mediationInitialized = true
                        AppLovinSdk
                            .getInstance(this@ShakeItApp)
                            .setMediationProvider(AppLovinMediationProvider.MAX)
                        AppLovinSdk
                            .getInstance(this@ShakeItApp)
                            .initializeSdk { }
                    }
                }
            }.catch { cause: Throwable ->
                AdErrorLogger.errorThrowable(cause)
            }.launchIn(appScope)

        // Only true values pass the filter, and initializeMobileAds(true) runs once for each true
        // the flow emits. A false emission does nothing.
        consentStatusFlow(consentManager, ConsentCategory.AD_REQUEST)
            .filter { it }
            .onEach {
                initializeMobileAds(true)
            }.catch {
                AdErrorLogger.errorThrowable(it)
            }.launchIn(appScope)

        appScope.launch { initializeAdrop() }

        AppContextHolder.update()
    }
}

/** A consumed purchase adds its ticket quantity to the inventory; other products add nothing. */
internal suspend fun consumeProductId(app: ShakeItApp, productId: String) =
    com.syrorel.shakeit.v7.billing.TicketQuantityMapper { ShakeItAppSubscribeConsumedProductId1(app)(it) }.emit(productId)
