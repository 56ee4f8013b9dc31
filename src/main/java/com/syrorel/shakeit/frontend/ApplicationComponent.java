/*
 * Holds the application-wide dependency graph as one provider field per binding, all created in
 * the constructor and resolved only when get() is called. It hands those dependencies to the
 * application object, to the pre-alarm broadcast receiver, and to services through a service
 * component builder. Providers wrapped in DoubleCheck keep one instance for the component's life,
 * SingleCheck ones keep their first result without locking, and the rest come from
 * di.ProviderFactory with this component and a binding number. The injection methods build new
 * use-case objects around these providers on every call, so the constructor must finish before any
 * of them runs.
 */
package com.syrorel.shakeit.frontend;

import androidx.compose.ui.platform.ContextHolder;

import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;

public final class ApplicationComponent implements FrontendMarker,
        com.syrorel.shakeit.v7.presentation.drink.DrinkDisplayState,
        com.syrorel.shakeit.v7.presentation.mission.MissionMarker, com.syrorel.shakeit.v7.receiver.ReceiverCallback,
        com.syrorel.shakeit.v7.receiver.ReceiverListener, com.syrorel.shakeit.v7.receiver.ReceiverHandler, e9.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent self = this;
    public final ContextHolder context;
    /**
     * Shared by every worker built by both worker factories and by the pre-alarm receiver, and
     * cast to a kotlinx CoroutineScope at each of those sites.
     */
    public final dagger.internal.Provider coroutineScope;
    public final dagger.internal.Provider consentManager;
    public final dagger.internal.Provider firebaseAnalytics;
    public final dagger.internal.Provider telemetryClient;
    public final dagger.internal.Provider analyticsClientProvider;
    public final dagger.internal.Provider remoteConfigDataStore;
    public final dagger.internal.Provider firebaseRemoteConfig;
    public final dagger.internal.Provider remoteConfigRepository;
    public final dagger.internal.Provider sqliteDatabase;
    public final dagger.internal.Provider alarmDataStore;
    public final dagger.internal.Provider preferenceStore;
    public final dagger.internal.Provider deviceSettingsImpl;
    public final dagger.internal.Provider deviceSettings;
    public final dagger.internal.Provider deviceAlarmDefaults;
    public final dagger.internal.Provider alarmDefaults;
    public final dagger.internal.Provider alarmRepository;
    public final dagger.internal.Provider vibrationController;
    public final dagger.internal.Provider permissionRepositoryImplProvider;
    public final dagger.internal.Provider reminderScheduler;
    public final dagger.internal.Provider devicePermissionCheckerImpl;
    public final dagger.internal.Provider devicePermissionChecker;
    public final dagger.internal.Provider powerHelper;
    public final dagger.internal.Provider appStartHelper;
    public final dagger.internal.Provider devicePowerCheckerImpl;
    public final dagger.internal.Provider devicePowerChecker;
    public final dagger.internal.Provider alarmSystemStateService;
    public final dagger.internal.Provider analyticsAlarmHook;
    public final dagger.internal.Provider localStorage;
    public final dagger.internal.Provider preferenceRepository;
    public final dagger.internal.Provider appPreferences;
    public final dagger.internal.Provider appUtils;
    public final dagger.internal.Provider runtimeAlarmHook;
    public final dagger.internal.Provider alarmHooks;
    public final dagger.internal.Provider alarmService;
    /**
     * Every read casts the result to AlarmServiceImpl. Each alarm runtime use case built in this
     * class and in the worker factories wraps what this provider returns.
     */
    public final dagger.internal.Provider alarmRuntime;
    public final dagger.internal.Provider inventoryDataStore;
    public final dagger.internal.Provider inventoryRepositoryImplProvider;
    public final dagger.internal.Provider binding37Provider;
    public final dagger.internal.Provider binding38Provider;
    public final dagger.internal.Provider binding39Provider;
    public final dagger.internal.Provider appDatabase;
    public final dagger.internal.Provider drinkPreferences;
    public final dagger.internal.Provider permissionStatusSource;
    public final dagger.internal.Provider drinkRepositoryProvider;
    public final dagger.internal.Provider binding40Provider;
    public final dagger.internal.Provider binding45Provider;
    public final dagger.internal.Provider binding46Provider;
    public final dagger.internal.Provider sleepPreferences;
    public final dagger.internal.Provider sleepLogRepositoryProvider;
    public final dagger.internal.Provider binding47Provider;
    public final dagger.internal.Provider stepPreferences;
    public final dagger.internal.Provider stepRepositoryProvider;
    public final dagger.internal.Provider serviceStarter;
    public final dagger.internal.Provider binding50Provider;
    public final dagger.internal.Provider messagingPreferences;
    public final dagger.internal.Provider binding54Provider;
    public final dagger.internal.Provider provideBillingClientProvider;
    public final dagger.internal.Provider adDataStore;
    public final dagger.internal.Provider provideAdRepositoryProvider;
    public final dagger.internal.Provider binding59Provider;
    public final dagger.internal.Provider soundPlayer;
    public final dagger.internal.Provider binding61Provider;
    public final dagger.internal.Provider dreamRepositoryProvider;
    public final dagger.internal.Provider contentRepositoryImplProvider;
    public final dagger.internal.Provider rewardRepositoryImplProvider;
    public final dagger.internal.Provider contentResolver;
    public final dagger.internal.Provider resources;
    public final dagger.internal.Provider alarmToneRepositoryImplProvider;
    public final dagger.internal.Provider userDataRepository;
    public final dagger.internal.Provider costRepositoryImplProvider;
    public final dagger.internal.Provider binding70Provider;
    public final dagger.internal.Provider binding71Provider;
    public final dagger.internal.Provider binding72Provider;
    public final dagger.internal.Provider binding73Provider;

    // Dependencies are created before the bindings that use them; each number selects a binding.
    public ApplicationComponent(ContextHolder context) {
        this.context = context;
        // Each call passes only this component and a binding number, so no other field's value is
        // captured here. The field names and binding numbers do not follow the same order; for
        // example, this field is binding 1 while the next one is binding 0.
        coroutineScope = di.ProviderFactory.create(this, 1);
        consentManager = di.ProviderFactory.create(this, 0);
        firebaseAnalytics = di.ProviderFactory.create(this, 3);
        telemetryClient = di.ProviderFactory.create(this, 4);
        analyticsClientProvider = di.ProviderFactory.create(this, 2);
        remoteConfigDataStore = di.ProviderFactory.create(this, 6);
        firebaseRemoteConfig = di.ProviderFactory.create(this, 7);
        remoteConfigRepository = di.ProviderFactory.create(this, 5);
        sqliteDatabase = di.ProviderFactory.create(this, 11);
        alarmDataStore = di.ProviderFactory.create(this, 12);
        preferenceStore = di.ProviderFactory.create(this, 15);
        deviceSettingsImpl = di.ProviderFactory.create(this, 14);
        deviceSettings = di.ProviderFactory.create(this, 13);
        deviceAlarmDefaults = di.ProviderFactory.create(this, 17);
        alarmDefaults = di.ProviderFactory.create(this, 16);
        alarmRepository = di.ProviderFactory.create(this, 10);
        vibrationController = di.ProviderFactory.create(this, 23);
        // DoubleCheck memoizes under a lock, so this permission repository is a single shared
        // instance. injectShakeItApp relies on that when it hands the same object to
        // permissionManager and to the permission status stream use case.
        permissionRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 22));
        reminderScheduler = di.ProviderFactory.create(this, 21);
        devicePermissionCheckerImpl = di.ProviderFactory.create(this, 20);
        devicePermissionChecker = di.ProviderFactory.create(this, 19);
        powerHelper = di.ProviderFactory.create(this, 26);
        appStartHelper = di.ProviderFactory.create(this, 27);
        devicePowerCheckerImpl = di.ProviderFactory.create(this, 25);
        devicePowerChecker = di.ProviderFactory.create(this, 24);
        alarmSystemStateService = di.ProviderFactory.create(this, 18);
        analyticsAlarmHook = di.ProviderFactory.create(this, 29);
        localStorage = di.ProviderFactory.create(this, 32);
        preferenceRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 31));
        appPreferences = di.ProviderFactory.create(this, 33);
        appUtils = di.ProviderFactory.create(this, 34);
        runtimeAlarmHook = di.ProviderFactory.create(this, 30);
        alarmHooks = di.ProviderFactory.create(this, 28);
        alarmService = di.ProviderFactory.create(this, 9);
        alarmRuntime = di.ProviderFactory.create(this, 8);
        inventoryDataStore = di.ProviderFactory.create(this, 36);
        inventoryRepositoryImplProvider = di.ProviderFactory.create(this, 35);
        // The eight worker-factory providers (37, 38, 39, 40, 45, 46, 47 and 50) use SingleCheck,
        // which keeps the first factory object it builds but takes no lock. Two concurrent first
        // calls may therefore each build one.
        binding37Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 37));
        binding38Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 38));
        binding39Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 39));
        appDatabase = di.ProviderFactory.create(this, 42);
        drinkPreferences = di.ProviderFactory.create(this, 43);
        permissionStatusSource = di.ProviderFactory.create(this, 44);
        // Memoized, so every reader of this component, including the drink workers from both
        // factory classes, gets the same drink repository instance.
        drinkRepositoryProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 41));
        binding40Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 40));
        binding45Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 45));
        binding46Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 46));
        sleepPreferences = di.ProviderFactory.create(this, 49);
        sleepLogRepositoryProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 48));
        binding47Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 47));
        stepPreferences = di.ProviderFactory.create(this, 52);
        // One step repository per component, shared by the step worker, the step counter service
        // and the application's step stream use case.
        stepRepositoryProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 51));
        serviceStarter = di.ProviderFactory.create(this, 53);
        binding50Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 50));
        messagingPreferences = di.ProviderFactory.create(this, 55);
        binding54Provider = di.ProviderFactory.create(this, 54);
        provideBillingClientProvider = di.ProviderFactory.create(this, 56);
        adDataStore = di.ProviderFactory.create(this, 58);
        provideAdRepositoryProvider = di.ProviderFactory.create(this, 57);
        binding59Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 59));
        soundPlayer = di.ProviderFactory.create(this, 60);
        binding61Provider = di.ProviderFactory.create(this, 61);
        dreamRepositoryProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 62));
        contentRepositoryImplProvider = di.ProviderFactory.create(this, 63);
        rewardRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 64));
        contentResolver = di.ProviderFactory.create(this, 66);
        resources = di.ProviderFactory.create(this, 67);
        alarmToneRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 65));
        userDataRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 68));
        costRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 69));
        binding70Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 70));
        binding71Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 71));
        binding72Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 72));
        binding73Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 73));
    }

    /**
     * Returns a new AlarmObserveUseCase on each call, built around the repository from binding 10.
     * injectShakeItApp calls it twice, so its two initializer use cases never share an observer.
     */
    public final com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase newAlarmUseCase() {
        return new com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase(
                (com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl) alarmRepository.get());
    }

    /**
     * Hilt's services (mission, bedtime, step) get their component through this entry point: the
     * service component injects them from this component's bindings.
     */
    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new anonymous builder that keeps no state. The service handed to
        // service() is checked for null and then discarded, so it never reaches the component that
        // build() returns.
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                // A null service makes this throw NullPointerException; this is the only check the
                // builder performs.
                Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Every build returns a new MissionServiceInjector over this component, whichever
                // service was passed before.
                return new MissionServiceInjector(ApplicationComponent.this);
            }
        };
    }

    /**
     * Fills the application's injected fields; ShakeItApp.onCreate calls it first. WorkManager
     * builds the eight workers through their factories (bindings 37 to 50), keyed by class name.
     */
    public final void injectShakeItApp(ShakeItApp app) {
        app.consentManager = (com.syrorel.shakeit.core.consent.ConsentDependent) consentManager.get();
        // Keys must be the exact binary class names of the workers, because the map is looked up
        // by the name of the worker being created. A repeated key would make build() throw
        // IllegalArgumentException. The values are the SingleCheck providers themselves, so each
        // factory object is first made on lookup, not here.
        app.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>>builderWithExpectedSize(8)
                        .put("com.syrorel.shakeit.v7.work.AlarmCorrectionWorker", binding37Provider)
                        .put("com.syrorel.shakeit.v7.work.AlarmInitWorker", binding38Provider)
                        .put("com.syrorel.shakeit.v7.work.AppStartAlarmSetWorker", binding39Provider)
                        .put("com.syrorel.shakeit.v7.work.DrinkReminderAlarmInitWorker", binding40Provider)
                        .put("com.syrorel.shakeit.v7.work.DrinkReminderAlarmWorker", binding45Provider)
                        .put("com.syrorel.shakeit.v7.work.RefreshInactiveCandidatesWorker", binding46Provider)
                        .put("com.syrorel.shakeit.v7.work.SleepInitWorker", binding47Provider)
                        .put("com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker", binding50Provider)
                        .build());
        // Passes the holder's field a through unchanged; no other part of the context holder is
        // read anywhere in this class.
        app.notificationChannelInitializer = new notification.NotificationChannelInitializer(context.a);
        // Takes no arguments and is created afresh on every injection, unlike the provider-backed
        // fields around it.
        app.deviceInfo = new com.facebook.imagepipeline.cache.l_2();
        app.billingClient = (com.syrorel.shakeit.v7.billing.ShakeItBillingClient) provideBillingClientProvider.get();
        // The sync use case and the RemoteConfigHolder built next each fetch the repository from
        // binding 5 separately. The receiver later gets its own RemoteConfigHolder in the same
        // way.
        app.syncRemoteConfigUseCase = new remoteconfig.SyncRemoteConfigUseCase(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies) remoteConfigRepository.get());
        app.isUseAdMobMissionUseCase = new remoteconfig.RemoteConfigHolder(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies) remoteConfigRepository.get());
        // The same runtime use case the refresh worker gets (binding 46).
        app.refreshInactiveCandidatesUseCase = new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase(
                (com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get());
        // This assignment and the next one build two identical but separate
        // InitializeAlarmRuntimeUseCase graphs. Each has its own observe use case and two
        // AlarmRuntimeUseCase wrappers, and alarmRuntime.get() is called once per wrapper, four
        // times across the pair.
        app.initializeAlarmRuntimeUseCase = new com.syrorel.shakeit.domain.alarm.usecase.InitializeAlarmRuntimeUseCase(newAlarmUseCase(),
                new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get()),
                new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get()));
        app.alarmInitUseCase = new com.syrorel.shakeit.domain.alarm.usecase.InitializeAlarmRuntimeUseCase(newAlarmUseCase(),
                new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get()),
                new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get()));
        // Same type as refreshInactiveCandidatesUseCase above, but a distinct object built from
        // its own alarmRuntime.get() call.
        app.alarmSetUseCase = new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase(
                (com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) alarmRuntime.get());
        app.adManager = (repository.AdRepository) provideAdRepositoryProvider.get();
        // Because binding 22 is DoubleCheck-wrapped, this field and the status stream use case
        // below hold one and the same repository instance.
        app.permissionManager = (com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl) permissionRepositoryImplProvider.get();
        app.getPermissionStatusStreamUseCase = new com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase(
                (com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl) permissionRepositoryImplProvider.get());
        app.inventoryDataStore = (androidx.datastore.core.DataStore) inventoryDataStore.get();
        // appSettings and dataStorePreferences are both read from the localStorage provider
        // (binding 32) and cast to SettingsPreferences.
        app.appSettings = (app.settings.SettingsPreferences) localStorage.get();
        app.plusTicketQuantityUseCase = new com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase(
                (com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl) inventoryRepositoryImplProvider.get());
        app.dataStorePreferences = (app.settings.SettingsPreferences) localStorage.get();
        // Gets the memoized step repository, the same instance the step worker and the step
        // counter service receive.
        app.getStepOnStreamUseCase = new stepusecase.GetStepOnStreamUseCase(
                (com.syrorel.shakeit.data.step.repository.StepRepository) stepRepositoryProvider.get());
    }

    /**
     * Fills the receiver's injected fields one by one (what Hilt's members injector does).
     */
    public final void injectPreAlarmReceiver(PreAlarmReceiver receiver) {
        receiver.adRepository = (repository.AdRepository) provideAdRepositoryProvider.get();
        // Same scope provider the workers read, so receiver coroutines run in the application-wide
        // scope rather than one tied to the broadcast.
        receiver.applicationScope = (CoroutineScope) coroutineScope.get();
        // Each injection builds a new RemoteConfigHolder, so every receiver instance has its own
        // holder over binding 5.
        receiver.isUseAdMobMissionUseCase = new remoteconfig.RemoteConfigHolder(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies) remoteConfigRepository.get());
        receiver.consentManager =
                (com.syrorel.shakeit.core.consent.ConsentDependent) consentManager.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // If Dispatchers.getMain() returned null, checkNotNullFromProvides would throw
        // NullPointerException instead of leaving mainDispatcher null.
        kotlinx.coroutines.MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(coroutineContext);
        receiver.mainDispatcher = coroutineContext;
    }
}
