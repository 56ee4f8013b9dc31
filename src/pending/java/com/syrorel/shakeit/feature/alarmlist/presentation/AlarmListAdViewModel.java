package com.syrorel.shakeit.feature.alarmlist.presentation;

import repository.AdRepository;
import advendor.AlarmListNativeAdVendorCompanion;
import com.syrorel.shakeit.core.admob.AdIdEmpty;
import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.core.adrop.AdropConfig;
import com.syrorel.shakeit.core.adrop.AdropNone;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigKeyFlow;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies;
import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor;
import com.syrorel.shakeit.domain.ad.usecase.AdUseCase;
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey;
import com.syrorel.shakeit.domain.reward.usecase.KindSwitchFlow;
import content.ContentRepository;
import dispatch.CoroutineDispatchers;
import remoteconfig.RemoteConfigRepository;
import viewmodel.BaseViewModel;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.X0_2;

/**
 * Holds the vendor choice and ad unit id streams for the alarm list, all scoped to the view model.
 */
public final class AlarmListAdViewModel extends BaseViewModel {
    public final K0 vendor;
    public final K0 adMobStream;
    public final K0 adropStream;
    public final K0 rewardedAdUnitIdStream;
    public final K0 state;
    public final X0_2 _preloadNativeBulbAd;
    public final K0 preloadNativeBulbAd;

    public AlarmListAdViewModel(AdRepository adRepository, AdUseCase adUseCase,
            AdUseCase adropUseCase, RemoteConfigRepository remoteConfigRepository, ContentRepository contentRepository) {
        RemoteConfigRepositoryDependencies dependencies = remoteConfigRepository.dependencies;
        // Vendor choice comes from remote config stored in the data store, read off the background
        // dispatcher.
        RemoteConfigKey key = RemoteConfigKey.AD_ALARM_LIST_NATIVE_VENDOR;
        kotlinx.coroutines.flow.i_2 data = dependencies.localDataSource.dataStore.getData();
        RemoteConfigKeyFlow keyFlow = new RemoteConfigKeyFlow(data,
                key, 0);
        kotlinx.coroutines.flow.i_2 backgroundFlow = kotlinx.coroutines.flow.k_2.t(CoroutineDispatchers.background, keyFlow);
        AlarmListNativeAdVendorCompanion vendorCompanion = AlarmListNativeAdVendor.Companion;
        androidx.compose.material3.internal.K_2 vendorFlow = new androidx.compose.material3.internal.K_2(6, backgroundFlow, vendorCompanion);
        kotlinx.coroutines.internal.d_2 vendorScope = viewModelScope();
        // ADROP is what vendor holds until the config flow emits a value.
        AlarmListNativeAdVendor defaultVendor = AlarmListNativeAdVendor.ADROP;
        U0 started = R0_2.a;
        vendor = kotlinx.coroutines.flow.k_2.A(vendorFlow, vendorScope, started, defaultVendor);
        kotlinx.coroutines.flow.i_2 adMobUnitIds = ((AdRepositoryImpl) adUseCase.repository).adMobNativeAdUnitIdStream();
        SourceFlow adMobFlow = new SourceFlow(adMobUnitIds, 11);
        kotlinx.coroutines.internal.d_2 adMobScope = viewModelScope();
        // Read once at construction, so this is normally the default ADROP; later vendor changes
        // do not alter the initial values below.
        AlarmListNativeAdVendor currentVendor = (AlarmListNativeAdVendor) vendor.getValue();
        int[] vendorSwitch = AlarmListAdVendorSwitchMap.$SwitchMap$com$syrorel$shakeit$domain$ad$AlarmListNativeAdVendor;
        int vendorCase = vendorSwitch[currentVendor.ordinal()];
        AdMobConfig adMobConfig = AdMobConfig.INSTANCE;
        // The initial ad id depends on the vendor selected at construction time.
        Object adMobInitial;
        // Case numbers come from AlarmListAdVendorSwitchMap: 1 is ADMOB, 2 is ADROP.
        switch (vendorCase) {
            case 1:
                adMobInitial = adMobConfig;
                break;
            case 2:
                adMobInitial = AdIdEmpty.INSTANCE;
                break;
            default:
                // Reached only for a vendor ordinal the switch map left at 0.
                throw new NoWhenBranchMatchedException();
        }
        adMobStream = kotlinx.coroutines.flow.k_2.A(adMobFlow, adMobScope, started, adMobInitial);
        kotlinx.coroutines.flow.i_2 adropUnitIds = ((AdRepositoryImpl) adropUseCase.repository).adropNativeAdUnitIdStream();
        SourceFlow adropFlow = new SourceFlow(adropUnitIds, 12);
        kotlinx.coroutines.internal.d_2 adropScope = viewModelScope();
        Object adropInitial;
        // Mirror of the AdMob switch: the selected vendor starts with its config and the other
        // starts empty.
        switch (vendorSwitch[((AlarmListNativeAdVendor) vendor.getValue()).ordinal()]) {
            case 1:
                adropInitial = AdropNone.INSTANCE;
                break;
            case 2:
                adropInitial = AdropConfig.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        adropStream = kotlinx.coroutines.flow.k_2.A(adropFlow, adropScope, started, adropInitial);
        AlarmListAdViewModel$rewardedAdUnitIdStream$1 rewardedBlock = new AlarmListAdViewModel$rewardedAdUnitIdStream$1(adRepository, null);
        L0_2 rewardedSource = new L0_2(rewardedBlock);
        // Rewarded unit ids start with AdMobConfig regardless of vendor.
        rewardedAdUnitIdStream = kotlinx.coroutines.flow.k_2.A(new KindSwitchFlow(rewardedSource, 2), viewModelScope(), started, adMobConfig);
        // flatMapLatest drops the content lookup for a stale unit id whenever a new one arrives.
        state = kotlinx.coroutines.flow.k_2.A(kotlinx.coroutines.flow.k_2.B(rewardedAdUnitIdStream,
                new AlarmListAdViewModel$special$$inlined$flatMapLatest$1(null, contentRepository)), viewModelScope(), started, RewardedAdNone.INSTANCE);
        // Starts null, meaning no bulb ad preload requested; exposed read-only below.
        _preloadNativeBulbAd = kotlinx.coroutines.flow.k_2.c(null);
        preloadNativeBulbAd = new K0(_preloadNativeBulbAd);
    }
}
