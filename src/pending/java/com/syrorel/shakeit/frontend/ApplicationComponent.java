package com.syrorel.shakeit.frontend;

import androidx.compose.ui.platform.K_2;

import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.P_2;

import m5.z0_2;

/**
 * Application-level component that owns every singleton provider. Child components, injectors and
 * worker factories all read dependencies from its public fields.
 */
public final class ApplicationComponent implements FrontendMarker,
        com.syrorel.shakeit.v7.presentation.drink.DrinkReceiverInjector,
        com.syrorel.shakeit.v7.presentation.mission.MissionMarker, com.syrorel.shakeit.v7.receiver.ReceiverCallback,
        com.syrorel.shakeit.v7.receiver.ReceiverListener, com.syrorel.shakeit.v7.receiver.ReceiverHandler, e9.c_2, e9.g_2,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * A self reference kept next to the providers, pointing at this same instance.
     */
    public final ApplicationComponent self = this;
    /**
     * The context is stored before any provider is created, so bindings that need it can read it.
     */
    public final K_2 context;
    /**
     * Providers are created in the constructor's order, not in field order. Each field's number is
     * the binding id given to its factory.
     */
    public final dagger.internal.Provider coroutineScope;
    public final dagger.internal.Provider consentManager;
    public final dagger.internal.Provider binding3Provider;
    public final dagger.internal.Provider binding4Provider;
    public final dagger.internal.Provider analyticsClient;
    public final dagger.internal.Provider binding6Provider;
    public final dagger.internal.Provider binding7Provider;
    public final dagger.internal.Provider remoteConfigRepository;
    public final dagger.internal.Provider binding11Provider;
    public final dagger.internal.Provider binding12Provider;
    public final dagger.internal.Provider binding15Provider;
    public final dagger.internal.Provider binding14Provider;
    public final dagger.internal.Provider missionConfig;
    public final dagger.internal.Provider binding17Provider;
    public final dagger.internal.Provider binding16Provider;
    public final dagger.internal.Provider alarmRepository;
    public final dagger.internal.Provider vibrationController;
    public final dagger.internal.Provider binding22Provider;
    public final dagger.internal.Provider reminderScheduler;
    public final dagger.internal.Provider binding20Provider;
    public final dagger.internal.Provider binding19Provider;
    public final dagger.internal.Provider powerHelper;
    public final dagger.internal.Provider appStartHelper;
    public final dagger.internal.Provider binding25Provider;
    public final dagger.internal.Provider binding24Provider;
    public final dagger.internal.Provider binding18Provider;
    public final dagger.internal.Provider binding29Provider;
    public final dagger.internal.Provider binding32Provider;
    public final dagger.internal.Provider preferenceRepository;
    public final dagger.internal.Provider appPreferences;
    public final dagger.internal.Provider appUtils;
    public final dagger.internal.Provider binding30Provider;
    public final dagger.internal.Provider binding28Provider;
    public final dagger.internal.Provider binding9Provider;
    public final dagger.internal.Provider alarmRuntime;
    public final dagger.internal.Provider binding36Provider;
    public final dagger.internal.Provider binding35Provider;
    public final dagger.internal.Provider binding37Provider;
    public final dagger.internal.Provider binding38Provider;
    public final dagger.internal.Provider binding39Provider;
    public final dagger.internal.Provider binding42Provider;
    public final dagger.internal.Provider binding43Provider;
    public final dagger.internal.Provider binding44Provider;
    public final dagger.internal.Provider drinkRepository;
    public final dagger.internal.Provider binding40Provider;
    public final dagger.internal.Provider binding45Provider;
    public final dagger.internal.Provider binding46Provider;
    public final dagger.internal.Provider binding49Provider;
    public final dagger.internal.Provider sleepLogRepository;
    public final dagger.internal.Provider binding47Provider;
    public final dagger.internal.Provider binding52Provider;
    public final dagger.internal.Provider stepCounterRepository;
    public final dagger.internal.Provider serviceStarter;
    public final dagger.internal.Provider binding50Provider;
    public final dagger.internal.Provider binding55Provider;
    public final dagger.internal.Provider binding54Provider;
    public final dagger.internal.Provider binding56Provider;
    public final dagger.internal.Provider binding58Provider;
    public final dagger.internal.Provider preferenceStore;
    public final dagger.internal.Provider binding59Provider;
    public final dagger.internal.Provider soundPlayer;
    public final dagger.internal.Provider binding61Provider;
    public final dagger.internal.Provider binding62Provider;
    public final dagger.internal.Provider binding63Provider;
    public final dagger.internal.Provider rewardRepository;
    public final dagger.internal.Provider binding66Provider;
    public final dagger.internal.Provider binding67Provider;
    public final dagger.internal.Provider binding65Provider;
    public final dagger.internal.Provider userDataRepository;
    public final dagger.internal.Provider binding69Provider;
    public final dagger.internal.Provider binding70Provider;
    public final dagger.internal.Provider binding71Provider;
    public final dagger.internal.Provider binding72Provider;
    public final dagger.internal.Provider binding73Provider;

    // Dependencies are created before the bindings that use them; each number selects a binding.
    public ApplicationComponent(K_2 context) {
        this.context = context;
        // A field's name and its binding id can differ. For example, coroutineScope uses id 1 and
        // consentManager uses id 0.
        coroutineScope = di.ProviderFactory.create(this, 1);
        consentManager = di.ProviderFactory.create(this, 0);
        binding3Provider = di.ProviderFactory.create(this, 3);
        binding4Provider = di.ProviderFactory.create(this, 4);
        analyticsClient = di.ProviderFactory.create(this, 2);
        binding6Provider = di.ProviderFactory.create(this, 6);
        binding7Provider = di.ProviderFactory.create(this, 7);
        remoteConfigRepository = di.ProviderFactory.create(this, 5);
        binding11Provider = di.ProviderFactory.create(this, 11);
        binding12Provider = di.ProviderFactory.create(this, 12);
        binding15Provider = di.ProviderFactory.create(this, 15);
        binding14Provider = di.ProviderFactory.create(this, 14);
        missionConfig = di.ProviderFactory.create(this, 13);
        binding17Provider = di.ProviderFactory.create(this, 17);
        binding16Provider = di.ProviderFactory.create(this, 16);
        alarmRepository = di.ProviderFactory.create(this, 10);
        vibrationController = di.ProviderFactory.create(this, 23);
        // DoubleCheck wrapping makes this binding a thread-safe singleton. The first get() creates
        // the value, and later calls return that same object.
        binding22Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 22));
        reminderScheduler = di.ProviderFactory.create(this, 21);
        binding20Provider = di.ProviderFactory.create(this, 20);
        binding19Provider = di.ProviderFactory.create(this, 19);
        powerHelper = di.ProviderFactory.create(this, 26);
        appStartHelper = di.ProviderFactory.create(this, 27);
        binding25Provider = di.ProviderFactory.create(this, 25);
        binding24Provider = di.ProviderFactory.create(this, 24);
        binding18Provider = di.ProviderFactory.create(this, 18);
        binding29Provider = di.ProviderFactory.create(this, 29);
        binding32Provider = di.ProviderFactory.create(this, 32);
        // PreferenceRepository is a DoubleCheck singleton, so every injected holder shares one
        // repository.
        preferenceRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 31));
        appPreferences = di.ProviderFactory.create(this, 33);
        appUtils = di.ProviderFactory.create(this, 34);
        binding30Provider = di.ProviderFactory.create(this, 30);
        binding28Provider = di.ProviderFactory.create(this, 28);
        binding9Provider = di.ProviderFactory.create(this, 9);
        alarmRuntime = di.ProviderFactory.create(this, 8);
        binding36Provider = di.ProviderFactory.create(this, 36);
        binding35Provider = di.ProviderFactory.create(this, 35);
        // SingleCheck caches the first value it publishes but does not lock, so concurrent first
        // calls may each build an instance. Use it only where that is acceptable.
        binding37Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 37));
        binding38Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 38));
        binding39Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 39));
        binding42Provider = di.ProviderFactory.create(this, 42);
        binding43Provider = di.ProviderFactory.create(this, 43);
        binding44Provider = di.ProviderFactory.create(this, 44);
        // DrinkRepository is a DoubleCheck singleton. It is created after its inputs, bindings 42
        // to 44, are assigned.
        drinkRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 41));
        binding40Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 40));
        binding45Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 45));
        binding46Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 46));
        binding49Provider = di.ProviderFactory.create(this, 49);
        // SleepLogRepository uses id 48 and comes after binding 49, which is created on the line
        // above.
        sleepLogRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 48));
        binding47Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 47));
        binding52Provider = di.ProviderFactory.create(this, 52);
        // StepCounterRepository uses id 51 and is created after binding 52.
        stepCounterRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 51));
        serviceStarter = di.ProviderFactory.create(this, 53);
        binding50Provider = dagger.internal.SingleCheck.provider(new BindingProvider(this, 50));
        binding55Provider = di.ProviderFactory.create(this, 55);
        binding54Provider = di.ProviderFactory.create(this, 54);
        binding56Provider = di.ProviderFactory.create(this, 56);
        binding58Provider = di.ProviderFactory.create(this, 58);
        preferenceStore = di.ProviderFactory.create(this, 57);
        binding59Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 59));
        soundPlayer = di.ProviderFactory.create(this, 60);
        binding61Provider = di.ProviderFactory.create(this, 61);
        binding62Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 62));
        binding63Provider = di.ProviderFactory.create(this, 63);
        // RewardRepository uses id 64 and is a DoubleCheck singleton shared with the mission
        // service.
        rewardRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 64));
        binding66Provider = di.ProviderFactory.create(this, 66);
        binding67Provider = di.ProviderFactory.create(this, 67);
        binding65Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 65));
        // UserDataRepository uses id 68 and is a DoubleCheck singleton.
        userDataRepository = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 68));
        binding69Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 69));
        binding70Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 70));
        binding71Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 71));
        binding72Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 72));
        binding73Provider = dagger.internal.DoubleCheck.provider(new BindingProvider(this, 73));
    }

    /**
     * A new AlarmObserveUseCase is returned on every call, built around the component's alarm
     * repository.
     */
    public final com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase newAlarmUseCase() {
        return new com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase(
                (com.syrorel.shakeit.data.alarm.repository.AlarmRepository) alarmRepository.get());
    }

    /**
     * Fills the receiver's dependencies one by one through the static injector methods.
     */
    public final void injectPreAlarmReceiver(PreAlarmReceiver receiver) {
        inject.ReceiverMembersInjector.injectPreferenceStore(receiver, (preference.PreferenceStore) preferenceStore.get());
        inject.ReceiverMembersInjector.injectCoroutineScope(receiver, (E_2) coroutineScope.get());
        // A new PreAlarmConfigUseCase is created for each receiver injection, built from the
        // remote config repository.
        inject.ReceiverMembersInjector.injectPreAlarmConfigUseCase(receiver, new alarmconfig.PreAlarmConfigUseCase(
                (com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepository) remoteConfigRepository.get()));
        inject.ReceiverMembersInjector.injectConsentManager(receiver,
                (com.syrorel.shakeit.core.consent.ConsentDependent) consentManager.get());
        ha.e_2 dispatcher = P_2.a;
        // The same coroutineContext object is passed to z0_2.c and then injected, so the receiver
        // gets exactly that instance.
        fa.d_2 coroutineContext = kotlinx.coroutines.internal.m_2.a.e;
        z0_2.c(coroutineContext);
        inject.ReceiverMembersInjector.injectCoroutineContext(receiver, coroutineContext);
    }
}
