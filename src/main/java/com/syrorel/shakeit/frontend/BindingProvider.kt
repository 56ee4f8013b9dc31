/*
 * Builds the app's objects on demand. A BindingProvider is tied to one ApplicationComponent and
 * one index, and get() runs the getter with that number to construct or fetch one binding. Each
 * getter gets its own dependencies by calling get() on the component's other providers and casting
 * the Any? result, so providing one object can first provide many others, as the alarm repository
 * does with the database, DataStore, settings and defaults. Whether a dependency is shared or
 * rebuilt is decided by how the component wraps those providers, not by this class. Several
 * getters return factory objects that keep a reference to this provider.
 */
package com.syrorel.shakeit.frontend

import notification.Notifier as AlertController
import app.notify.impl.SystemNotifier as DeviceAlertController
import permission.PermissionChecker as BatteryStatusProvider
import dagger.internal.Preconditions as ProvisionChecks
import dagger.hilt.android.internal.Contexts as ContextUtils
import database.DatabaseProvider
import calculator.AlarmTriggerCalculator as AlarmDefaults
import calculator.AlarmTriggerCalculator as DeviceAlarmDefaults
import U7.AlarmComponents as DevicePermissionChecker
import U7.FeatureGate as DevicePowerChecker
import resource.ResourceHolder as DeviceSettings
import notification.NotificationBuilder as AlarmRuntimeEnvironment
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient as EventTracker
import alarm.state.CoroutineAction as AlarmHook
import com.syrorel.shakeit.v7.data.repository.UserRepository as MessagingManager
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import modules.SystemServiceModule
import alarm.AlarmScheduler as PermissionStatusProvider
import startup.DrinkInitializer as PermissionStatusReader
import permissionstore.PermissionPreferences
import migration.InventoryMigrations as PreferenceEntry
import startup.DrinkInitializer as PermissionStatusSource
import app.settings.SettingsPreferences as LocalStorage
import N.ErrorHandler as IndexedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics as TelemetryClient

import android.content.ContentResolver
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Looper

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl as AlarmRuntime
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient as AnalyticsTracker
import com.syrorel.shakeit.core.consent.ConsentDependent as ConsentManager
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore as AdLocalDataSource
import com.syrorel.shakeit.data.ad.local.datastore.adPreferencesDataStore as adDataStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl as AdRepository
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao as AlarmDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore as AlarmLocalDataSource
import com.syrorel.shakeit.data.alarm.local.datastore.alarmPreferencesDataStore as alarmDataStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl as AlarmRepository
import com.syrorel.shakeit.data.content.remote.UrlMetadataFetcher as ContentRemoteDataSource
import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl as ContentRepository
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl as DreamRepository
import com.syrorel.shakeit.data.drink.local.DrinkPreferencesStore as DrinkPreferences
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl as DrinkRepository
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore as InventoryLocalDataSource
import com.syrorel.shakeit.data.inventory.local.datastore.inventoryPreferencesDataStore as inventoryDataStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl as InventoryRepository
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl as PermissionRepository
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore as RemoteConfigLocalDataSource
import com.syrorel.shakeit.data.remoteconfig.local.datastore.remoteConfigPreferencesDataStore as remoteConfigDataStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies as RemoteConfigRepository
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl as RewardRepository
import com.syrorel.shakeit.data.sleep.local.SleepActivationStore as SleepPreferences
import com.syrorel.shakeit.data.sleep.repository.SleepRepository
import com.syrorel.shakeit.data.step.local.StepPreferencesStore as StepPreferences
import com.syrorel.shakeit.data.step.repository.StepRepository
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations as AlarmService
import com.syrorel.shakeit.domain.alarm.service.AlarmPlatformSync as AlarmSystemStateService
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase as AlarmQueryUseCase
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient as BillingManager
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl as ConfigRepository
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl as DatabaseRepository
import com.syrorel.shakeit.v7.data.repository.ShopRepositoryImpl as EntitlementRepository
import com.syrorel.shakeit.v7.data.repository.FeatureRepository
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository as RuntimeStateRepository
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl as SoundRepository
import com.syrorel.shakeit.v7.data.repository.StaticDataRepository
import com.syrorel.shakeit.v7.data.repository.StorageRepository
import com.syrorel.shakeit.v7.data.repository.BedtimeRepositoryImpl as TaskRepository
import com.syrorel.shakeit.v7.system.power.PowerMonitor as PowerManagerHelper
import com.syrorel.shakeit.util.ResourceBitmapLoader as ContextHelper
import com.syrorel.shakeit.util.ResourceUriBuilder as PreferenceStore
import com.syrorel.shakeit.alarm.runtime2.AlarmCountReporter as AnalyticsAlarmHook
import com.syrorel.shakeit.alarm.runtime2.NextAlarmNotificationChangeListener as RuntimeAlarmHook
import com.syrorel.shakeit.v8.domain.remoteconfig.GetSkuListUseCase as RemoteConfigUseCase
import com.syrorel.shakeit.frontend.AlarmWorkerFactory as BindingFactory
import com.syrorel.shakeit.frontend.ScheduledWorkerFactory as AssistedBindingFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import dagger.internal.Provider

/**
 * Creates the binding selected by [index] each time [get] is called.
 */
class BindingProvider(@JvmField val component: ApplicationComponent, val index: Int) : Provider<Any?> {
    val get0: Any?
        get() {
            // Constructs a new UmpConsentManager on every call, from the context and the value of
            // the component's coroutineScope provider.
            return UmpConsentManager(component.context.a, component.coroutineScope.get() as CoroutineScope)
        }

    val get1: Any?
        get() {
            // Casts the context to ShakeItApp, so a context of any other class throws
            // ClassCastException here. The scope returned is the one the application object
            // already holds, not a new one.
            val instance = (component.context.a as ShakeItApp).appScope
            // Dagger's check throws NullPointerException if appScope is null, so a missing scope
            // fails when it is provided rather than later in a consumer.
            ProvisionChecks.checkNotNullFromProvides(instance)
            return instance
        }

    val get2: Any?
        get() {
            // The analytics client is built from Firebase Analytics, Crashlytics, the scope and
            // the consent manager, in that argument order, each fetched through its own component
            // provider.
            return AnalyticsTracker(component.firebaseAnalytics.get() as FirebaseAnalytics, component.telemetryClient.get() as TelemetryClient, component.coroutineScope.get() as CoroutineScope, component.consentManager.get() as ConsentManager)
        }

    val get3: Any?
        get() {
            // Returns the instance Firebase Analytics keeps for the context, so repeated calls
            // yield the same object without any caching here.
            return FirebaseAnalytics.getInstance(component.context.a)
        }

    val get4: Any?
        get() {
            // The Crashlytics instance of the default Firebase app.
            return TelemetryClient.getInstance()
        }

    val get5: Any?
        get() {
            // The cast is unchecked for the Preferences type argument, so a store of another type
            // would fail only when it is read, not here.
            val dataStore = component.remoteConfigDataStore.get() as DataStore<Preferences>
            val remoteConfig = component.firebaseRemoteConfig.get() as FirebaseRemoteConfig
            val scope = component.coroutineScope.get() as CoroutineScope
            // The DataStore is wrapped in a new local data source on each call.
            // remoteConfigRepositoryImpl later reads remoteConfig and localStore back off the
            // object built here.
            return RemoteConfigRepository(remoteConfig, RemoteConfigLocalDataSource(dataStore), scope)
        }

    val get6: Any?
        get() {
            return component.context.a.remoteConfigDataStore
        }

    val get7: Any?
        get() {
            // The Remote Config instance of the default Firebase app.
            return FirebaseRemoteConfig.getInstance()
        }

    val get8: Any?
        get() {
            return AlarmRuntime(component.alarmService.get() as AlarmService, component.coroutineScope.get() as CoroutineScope)
        }

    val get9: Any?
        get() {
            // The List cast is unchecked for its element type, so a wrong element fails only when
            // that hook is used. The hooks keep the order the list was built in (see get28).
            return AlarmService(component.alarmRepository.get() as AlarmRepository, component.alarmSystemStateService.get() as AlarmSystemStateService, component.alarmHooks.get() as List<AlarmHook>, IndexedCallback(22, 0.toByte()))
        }

    val get10: Any?
        get() {
            // The database, DataStore, settings, scope and defaults are all fetched before
            // anything is constructed, so a failing dependency stops provision before the DAO
            // exists.
            val database = component.sqliteDatabase.get() as SQLiteDatabase
            val dataStore = component.alarmDataStore.get() as DataStore<Preferences>
            val settings = component.deviceSettings.get() as DeviceSettings
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            val defaults = component.alarmDefaults.get() as AlarmDefaults
            // The DAO gets the same settings object that is later passed to the repository itself.
            val dao = AlarmDao(database, settings)
            // The local data source runs on the default dispatcher only when created on the main thread
            val localDispatcher = if (Looper.getMainLooper().thread == Thread.currentThread()) dispatcher else Dispatchers.Unconfined
            // Example: when this is provided on a worker thread, the local data source gets
            // Dispatchers.Unconfined, while the repository itself still gets Dispatchers.Default.
            return AlarmRepository(dao, AlarmLocalDataSource(dataStore, localDispatcher), settings, scope, dispatcher, defaults)
        }

    val get11: Any?
        get() {
            val context = component.context.a
            // This is double-checked creation. The unlocked test skips the monitor once an
            // instance exists. The second test, under the lock, stops two threads that both saw
            // null from each creating a DatabaseProvider.
            if (DatabaseProvider.instance == null) {
                synchronized(DatabaseProvider::class.java) {
                    if (DatabaseProvider.instance == null) {
                        DatabaseProvider.instance = DatabaseProvider(context)
                    }
                }
            }
            val instance = DatabaseProvider.instance!!
            // lazyDatabase is cast to Lazy and read with value. The database is created on the
            // first read, and later calls get the same SQLiteDatabase held by that Lazy.
            return (instance.lazyDatabase as Lazy<*>).value as SQLiteDatabase
        }

    val get12: Any?
        get() {
            return component.context.a.alarmDataStore
        }

    val get13: Any?
        get() {
            // Returns whatever the deviceSettingsImpl provider yields, so whether this binding and
            // that one share an instance depends on whether that provider caches.
            return component.deviceSettingsImpl.get() as DeviceSettings
        }

    val get14: Any?
        get() {
            // Wraps the value of the preferenceStore provider. get65 passes the same provider's
            // value to the sound repository.
            return DeviceSettings(component.preferenceStore.get() as PreferenceStore)
        }

    val get15: Any?
        get() {
            return PreferenceStore(component.context.a)
        }

    val get16: Any?
        get() {
            // Delegates to the deviceAlarmDefaults provider, in the same way get13 delegates for
            // settings.
            return component.deviceAlarmDefaults.get() as DeviceAlarmDefaults
        }

    val get17: Any?
        get() {
            // Built with no arguments, so it needs nothing from the component.
            return DeviceAlarmDefaults()
        }

    val get18: Any?
        get() {
            // Takes the alarm repository, as get9 does, together with the permission and power
            // checkers. Its IndexedCallback is built with constant arguments that differ from
            // those in get9.
            return AlarmSystemStateService(component.alarmRepository.get() as AlarmRepository, component.devicePermissionChecker.get() as DevicePermissionChecker, component.devicePowerChecker.get() as DevicePowerChecker, IndexedCallback(23, 0.toByte()))
        }

    val get19: Any?
        get() {
            // Delegates to the devicePermissionCheckerImpl provider, so sharing again depends on
            // that provider.
            return component.devicePermissionCheckerImpl.get() as DevicePermissionChecker
        }

    val get20: Any?
        get() {
            // Combines the value of the reminderScheduler provider, cast to
            // PermissionStatusProvider, with device settings.
            return DevicePermissionChecker(component.reminderScheduler.get() as PermissionStatusProvider, component.deviceSettings.get() as DeviceSettings)
        }

    val get21: Any?
        get() {
            // The permission repository comes from permissionRepositoryImplProvider, so
            // constructing this object can first construct that repository.
            return PermissionStatusProvider(component.context.a, component.permissionRepositoryImplProvider.get() as PermissionRepository)
        }

    val get22: Any?
        get() {
            // Resolves the Application from the context. The check that follows throws
            // NullPointerException if none is returned.
            val application = ContextUtils.getApplication(component.context.a)
            ProvisionChecks.checkNotNullFromProvides(application)
            val scope = component.coroutineScope.get() as CoroutineScope
            // This repository gets Dispatchers.Main, where the other repositories in this class
            // get Dispatchers.Default.
            val mainDispatcher = Dispatchers.Main
            ProvisionChecks.checkNotNullFromProvides(mainDispatcher)
            // The last argument is the value of the vibrationController provider, cast to
            // PermissionPreferences. A value of another type throws ClassCastException at this
            // point.
            return PermissionRepository(application, scope, mainDispatcher, component.vibrationController.get() as PermissionPreferences)
        }

    val get23: Any?
        get() {
            return PermissionPreferences(component.context.a)
        }

    val get24: Any?
        get() {
            // Delegates to the devicePowerCheckerImpl provider, following the same pattern as
            // get13, get16 and get19.
            return component.devicePowerCheckerImpl.get() as DevicePowerChecker
        }

    val get25: Any?
        get() {
            // The power checker gets the value returned by l_2(), which is requested anew on each
            // call. It also gets the power helper and the appStartHelper provider's value cast to
            // BatteryStatusProvider.
            return DevicePowerChecker(com.facebook.imagepipeline.cache.l_2(), component.powerHelper.get() as PowerManagerHelper, component.appStartHelper.get() as BatteryStatusProvider)
        }

    val get26: Any?
        get() {
            return PowerManagerHelper(component.context.a)
        }

    val get27: Any?
        get() {
            return BatteryStatusProvider(component.context.a)
        }

    val get28: Any?
        get() {
            // The hook order is fixed: the analytics hook comes first, then the runtime hook. Each
            // is fetched from its own provider whenever the list is built.
            val list = listOf<AlarmHook>(component.analyticsAlarmHook.get() as AnalyticsAlarmHook, component.runtimeAlarmHook.get() as RuntimeAlarmHook)
            ProvisionChecks.checkNotNullFromProvides(list)
            return list
        }

    val get29: Any?
        get() {
            // The analytics hook gets the value of analyticsClientProvider, cast to the analytics
            // client class.
            return AnalyticsAlarmHook(component.analyticsClientProvider.get() as AnalyticsTracker)
        }

    val get30: Any?
        get() {
            // scope and environmentScope come from two separate coroutineScope.get() calls. They
            // are the same object only if that provider returns one shared scope.
            val scope = component.coroutineScope.get() as CoroutineScope
            val stateRepository = component.preferenceRepository.get() as RuntimeStateRepository
            val context = component.context.a
            val environmentScope = component.coroutineScope.get() as CoroutineScope
            val alertController = component.appPreferences.get() as AlertController
            val contextHelper = component.appUtils.get() as ContextHelper
            // The environment is made with a no-argument constructor and filled through its
            // properties. All four are assigned before it is passed to RuntimeAlarmHook, so the
            // hook receives it fully set.
            val environment = AlarmRuntimeEnvironment()
            environment.context = context
            environment.coroutineScope = environmentScope
            environment.alertController = alertController
            environment.contextHelper = contextHelper
            // newAlarmUseCase() is called on the component directly rather than through a
            // provider, and it is invoked on every provision of this hook.
            return RuntimeAlarmHook(scope, stateRepository, environment, component.deviceSettings.get() as DeviceSettings, component.newAlarmUseCase())
        }

    val get31: Any?
        get() {
            // get55 and get59 read this same localStorage provider.
            val storage = component.localStorage.get() as LocalStorage
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            // Arguments go in the order storage, scope, Dispatchers.Default.
            return RuntimeStateRepository(storage, scope, dispatcher)
        }

    val get32: Any?
        get() {
            return LocalStorage(component.context.a)
        }

    val get33: Any?
        get() {
            // Built directly from the context. get30 fetches its alert controller through
            // component.appPreferences instead.
            return DeviceAlertController(component.context.a)
        }

    val get34: Any?
        get() {
            return ContextHelper(component.context.a)
        }

    val get35: Any?
        get() {
            val dataStore = component.inventoryDataStore.get() as DataStore<Preferences>
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            // A new PreferenceEntry is made on each call and given to the local data source along
            // with the DataStore.
            val entry = PreferenceEntry()
            // The local data source and the repository receive the same Dispatchers.Default
            // reference.
            val localDataSource = InventoryLocalDataSource(dataStore, entry, dispatcher)
            return InventoryRepository(localDataSource, scope, dispatcher)
        }

    val get36: Any?
        get() {
            return component.context.a.inventoryDataStore
        }

    val get37: Any?
        get() {
            // The factories returned here and in later getters hold this provider, and through it
            // the component, together with the number passed. That number is read by the factory,
            // not by this class's get().
            return BindingFactory(this, 0)
        }

    val get38: Any?
        get() {
            return AssistedBindingFactory(this, 0)
        }

    val get39: Any?
        get() {
            return BindingFactory(this, 1)
        }

    val get40: Any?
        get() {
            return BindingFactory(this, 2)
        }

    val get41: Any?
        get() {
            // drinkDao and drinkGoalDao come from two separate appDatabase.get() calls. get42
            // builds a new database on each call, so the two DAOs share one database only if that
            // provider returns the same instance.
            val drinkDao = (component.appDatabase.get() as AppDatabase).drinkDao()
            ProvisionChecks.checkNotNullFromProvides(drinkDao)
            val drinkGoalDao = (component.appDatabase.get() as AppDatabase).drinkGoalDao()
            ProvisionChecks.checkNotNullFromProvides(drinkGoalDao)
            val preferences = component.drinkPreferences.get() as DrinkPreferences
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            // permissionStatusSource is cast to startup.DrinkInitializer, the same class that
            // get44 constructs under the alias PermissionStatusReader.
            return DrinkRepository(drinkDao, drinkGoalDao, preferences, scope, dispatcher, component.permissionStatusSource.get() as PermissionStatusSource)
        }

    val get42: Any?
        get() {
            // Each call builds a new Room database named database.db.
            return Room.databaseBuilder(component.context.a, AppDatabase::class.java, "database.db").build()
        }

    val get43: Any?
        get() {
            return DrinkPreferences(component.context.a)
        }

    val get44: Any?
        get() {
            // Wraps the value of the reminderScheduler provider, which get20 also reads.
            return PermissionStatusReader(component.reminderScheduler.get() as PermissionStatusProvider)
        }

    val get45: Any?
        get() {
            // AssistedBindingFactory is created with 0, 1, 2, 3 and 4 across get38, get45, get46,
            // get47 and get50. BindingFactory is created with 0, 1 and 2.
            return AssistedBindingFactory(this, 1)
        }

    val get46: Any?
        get() {
            return AssistedBindingFactory(this, 2)
        }

    val get47: Any?
        get() {
            return AssistedBindingFactory(this, 3)
        }

    val get48: Any?
        get() {
            // The sleep repository takes its DAO, the scope, its preferences, an alarm query use
            // case and a dispatcher, in that order.
            val sleepDao = (component.appDatabase.get() as AppDatabase).sleepDao()
            ProvisionChecks.checkNotNullFromProvides(sleepDao)
            val scope = component.coroutineScope.get() as CoroutineScope
            val preferences = component.sleepPreferences.get() as SleepPreferences
            // The use case is constructed here on every provision, over whatever the
            // alarmRepository provider returns.
            val alarmQuery = AlarmQueryUseCase(component.alarmRepository.get() as AlarmRepository)
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return SleepRepository(sleepDao, scope, preferences, alarmQuery, dispatcher)
        }

    val get49: Any?
        get() {
            return SleepPreferences(component.context.a)
        }

    val get50: Any?
        get() {
            return AssistedBindingFactory(this, 4)
        }

    val get51: Any?
        get() {
            // Follows the DAO, scope, preferences and dispatcher pattern of get48, without the
            // alarm use case.
            val stepDao = (component.appDatabase.get() as AppDatabase).stepDao()
            ProvisionChecks.checkNotNullFromProvides(stepDao)
            val scope = component.coroutineScope.get() as CoroutineScope
            val preferences = component.stepPreferences.get() as StepPreferences
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return StepRepository(stepDao, scope, preferences, dispatcher)
        }

    val get52: Any?
        get() {
            return StepPreferences(component.context.a)
        }

    val get53: Any?
        get() {
            // get60 and get61 call sibling functions of SystemServiceModule with the same context.
            return SystemServiceModule.provideSystemService(component.context.a)
        }

    val get54: Any?
        get() {
            // Needs only the messagingPreferences DataStore, whose type argument is not checked by
            // the cast.
            return MessagingManager(component.messagingPreferences.get() as DataStore<Preferences>)
        }

    val get55: Any?
        get() {
            // The chat profile store (nickname, terms agreement) of the settings holder.
            return (component.localStorage.get() as LocalStorage).alarmTalkPreferences
        }

    val get56: Any?
        get() {
            // The billing client receives a new RemoteConfigUseCase on each call, built over the
            // remote config repository.
            return BillingManager(component.context.a, component.coroutineScope.get() as CoroutineScope, RemoteConfigUseCase(component.remoteConfigRepository.get() as RemoteConfigRepository))
        }

    val get57: Any?
        get() {
            // The constructor order differs from the fetch order. Remote config comes first, then
            // a local data source built over the ad DataStore, then the scope, the inventory
            // repository and the dispatcher.
            val dataStore = component.adDataStore.get() as DataStore<Preferences>
            val remoteConfigRepository = component.remoteConfigRepository.get() as RemoteConfigRepository
            val inventoryRepository = component.inventoryRepositoryImplProvider.get() as InventoryRepository
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return AdRepository(remoteConfigRepository, AdLocalDataSource(dataStore), scope, inventoryRepository, dispatcher)
        }

    val get58: Any?
        get() {
            return component.context.a.adDataStore
        }

    val get59: Any?
        get() {
            // Built from the same LocalStorage provider, scope and dispatcher as get31, but into a
            // StorageRepository.
            val storage = component.localStorage.get() as LocalStorage
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return StorageRepository(storage, scope, dispatcher)
        }

    val get60: Any?
        get() {
            return SystemServiceModule.providePlatformService(component.context.a)
        }

    val get61: Any?
        get() {
            return SystemServiceModule.provideDeviceService(component.context.a)
        }

    val get62: Any?
        get() {
            // The dream repository combines its DAO with the inventory repository and a
            // RemoteConfigRepositoryImpl from the helper below.
            val dreamDao = (component.appDatabase.get() as AppDatabase).dreamDao()
            ProvisionChecks.checkNotNullFromProvides(dreamDao)
            val scope = component.coroutineScope.get() as CoroutineScope
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            // The helper builds a new impl on every call, over the client and store of the
            // remoteConfigRepository binding.
            return DreamRepository(dreamDao, scope, dispatcher, component.inventoryRepositoryImplProvider.get() as InventoryRepository, remoteConfigRepositoryImpl())
        }

    val get63: Any?
        get() {
            // The remote source has no dependencies, and a new one is created on each call.
            return ContentRepository(ContentRemoteDataSource())
        }

    val get64: Any?
        get() {
            val rewardDao = (component.appDatabase.get() as AppDatabase).rewardDao()
            ProvisionChecks.checkNotNullFromProvides(rewardDao)
            // Passes the impl form from the helper, while get56, get57, get69, get71 and get72
            // pass the dependencies object itself.
            val remoteConfigRepository = remoteConfigRepositoryImpl()
            val inventoryRepository = component.inventoryRepositoryImplProvider.get() as InventoryRepository
            // EventTracker and the AnalyticsTracker used in get29 are aliases of the same
            // ShakeItAnalyticsClient class.
            val eventTracker = component.analyticsClientProvider.get() as EventTracker
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return RewardRepository(rewardDao, remoteConfigRepository, inventoryRepository, eventTracker, dispatcher)
        }

    val get65: Any?
        get() {
            // The content resolver, resources and preference store each come from their own
            // provider.
            return SoundRepository(component.contentResolver.get() as ContentResolver, component.resources.get() as Resources, component.preferenceStore.get() as PreferenceStore)
        }

    val get66: Any?
        get() {
            // get65 fetches this through component.contentResolver, and get67's Resources through
            // component.resources.
            return SystemServiceModule.provideContentResolver(component.context.a)
        }

    val get67: Any?
        get() {
            return SystemServiceModule.provideResources(component.context.a)
        }

    val get68: Any?
        get() {
            // The coroutine scope is its only dependency.
            return TaskRepository(component.coroutineScope.get() as CoroutineScope)
        }

    val get69: Any?
        get() {
            return ConfigRepository(component.remoteConfigRepository.get() as RemoteConfigRepository)
        }

    val get70: Any?
        get() {
            // Takes the scope first and the whole Room database second, rather than a DAO as the
            // drink, sleep, step, dream and reward repositories do.
            return DatabaseRepository(component.coroutineScope.get() as CoroutineScope, component.appDatabase.get() as AppDatabase)
        }

    val get71: Any?
        get() {
            val remoteConfigRepository = component.remoteConfigRepository.get() as RemoteConfigRepository
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return FeatureRepository(remoteConfigRepository, dispatcher)
        }

    val get72: Any?
        get() {
            val context = component.context.a
            val remoteConfigRepository = component.remoteConfigRepository.get() as RemoteConfigRepository
            val inventoryRepository = component.inventoryRepositoryImplProvider.get() as InventoryRepository
            val dispatcher = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            // Arguments go in the order context, remote config, inventory, Dispatchers.Default.
            return EntitlementRepository(context, remoteConfigRepository, inventoryRepository, dispatcher)
        }

    val get73: Any?
        get() {
            // Needs no dependencies, and a new instance is created on each call.
            return StaticDataRepository()
        }

    /** The repository over binding 5's client and store, as the dream and reward repositories take it. */
    private fun remoteConfigRepositoryImpl(): RemoteConfigRepositoryImpl {
        // Reads remoteConfig and localStore off the dependencies object. Only the client is
        // wrapped in a new RemoteConfigDataSource; the store object is passed through as is.
        val dependencies = component.remoteConfigRepository.get() as RemoteConfigRepository
        return RemoteConfigRepositoryImpl(RemoteConfigDataSource(dependencies.remoteConfig), dependencies.localStore)
    }

    override fun get(): Any? {
        // Each index from 0 through 73 returns the getter of the same number. Adding a binding
        // means adding both a getter and a branch here.
        when (index) {
            0 -> return this.get0
            1 -> return this.get1
            2 -> return this.get2
            3 -> return this.get3
            4 -> return this.get4
            5 -> return this.get5
            6 -> return this.get6
            7 -> return this.get7
            8 -> return this.get8
            9 -> return this.get9
            10 -> return this.get10
            11 -> return this.get11
            12 -> return this.get12
            13 -> return this.get13
            14 -> return this.get14
            15 -> return this.get15
            16 -> return this.get16
            17 -> return this.get17
            18 -> return this.get18
            19 -> return this.get19
            20 -> return this.get20
            21 -> return this.get21
            22 -> return this.get22
            23 -> return this.get23
            24 -> return this.get24
            25 -> return this.get25
            26 -> return this.get26
            27 -> return this.get27
            28 -> return this.get28
            29 -> return this.get29
            30 -> return this.get30
            31 -> return this.get31
            32 -> return this.get32
            33 -> return this.get33
            34 -> return this.get34
            35 -> return this.get35
            36 -> return this.get36
            37 -> return this.get37
            38 -> return this.get38
            39 -> return this.get39
            40 -> return this.get40
            41 -> return this.get41
            42 -> return this.get42
            43 -> return this.get43
            44 -> return this.get44
            45 -> return this.get45
            46 -> return this.get46
            47 -> return this.get47
            48 -> return this.get48
            49 -> return this.get49
            50 -> return this.get50
            51 -> return this.get51
            52 -> return this.get52
            53 -> return this.get53
            54 -> return this.get54
            55 -> return this.get55
            56 -> return this.get56
            57 -> return this.get57
            58 -> return this.get58
            59 -> return this.get59
            60 -> return this.get60
            61 -> return this.get61
            62 -> return this.get62
            63 -> return this.get63
            64 -> return this.get64
            65 -> return this.get65
            66 -> return this.get66
            67 -> return this.get67
            68 -> return this.get68
            69 -> return this.get69
            70 -> return this.get70
            71 -> return this.get71
            72 -> return this.get72
            73 -> return this.get73
        }
        // Any other index reaches this throw, with the index as the error's detail. A provider
        // built with a bad index therefore fails only when get() is first called, not when it is
        // constructed.
        throw AssertionError(index)
    }
}
