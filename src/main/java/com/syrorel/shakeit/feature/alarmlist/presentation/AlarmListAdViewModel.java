/*
 * Builds the alarm list's ad streams, each started eagerly in the view model scope so its upstream
 * is collected once and its latest value is held as a StateFlow. The native ad vendor comes from a
 * remote config key read on a background dispatcher. The vendor seen during construction picks the
 * initial values of the AdMob and Adrop unit-id streams. A separate rewarded ad unit-id stream
 * feeds state through transformLatest, and preloadNativeBulbAd is a writable slot that is exposed
 * read-only.
 */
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
import app.data.wrapper.ContentRepositoryWrapper;
import dispatchers.CoroutineDispatchers;
import remoteconfig.RemoteConfigHolder;
import viewmodel.BaseViewModel;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AlarmListAdViewModel extends BaseViewModel {
    /**
     * Current native ad vendor decoded from remote config; it holds ADROP until the config flow
     * emits.
     */
    public final StateFlow vendor;
    public final StateFlow<com.syrorel.shakeit.core.admob.AdLoadState> adMobStream;
    public final StateFlow<com.syrorel.shakeit.core.adrop.AdropAdSource> adropStream;
    /**
     * Rewarded ad unit ids, starting at AdMobConfig; they are the only input of state.
     */
    public final StateFlow<com.syrorel.shakeit.core.admob.AdLoadState> rewardedAdUnitIdStream;
    /**
     * Status derived from the newest rewarded ad value; it holds NoAdStatus until the first
     * derived emission.
     */
    public final StateFlow<AdStatus> state;
    /**
     * Backing store for preloadNativeBulbAd; only holders of this field can write it.
     */
    public final MutableStateFlow<RewardedAdTrigger> _preloadNativeBulbAd;
    public final StateFlow<RewardedAdTrigger> preloadNativeBulbAd;

    public AlarmListAdViewModel(AdRepository adRepository, AdUseCase adUseCase,
            AdUseCase adropUseCase, RemoteConfigHolder remoteConfigRepository, ContentRepositoryWrapper contentRepository) {
        RemoteConfigRepositoryDependencies dependencies = remoteConfigRepository.repository;
        RemoteConfigKey key = RemoteConfigKey.AD_ALARM_LIST_NATIVE_VENDOR;
        kotlinx.coroutines.flow.Flow data = dependencies.localStore.dataStore.getData();
        // Watches the AD_ALARM_LIST_NATIVE_VENDOR entry in the remote config DataStore.
        RemoteConfigKeyFlow keyFlow = new RemoteConfigKeyFlow(data,
                key, 0);
        // Moves the DataStore reads and decoding off the collector's dispatcher onto the
        // background dispatcher.
        kotlinx.coroutines.flow.Flow backgroundFlow = kotlinx.coroutines.flow.FlowKt.flowOn(keyFlow, CoroutineDispatchers.background);
        AlarmListNativeAdVendorCompanion vendorCompanion = AlarmListNativeAdVendor.Companion;
        // Each raw config value is passed through the vendor companion to become an
        // AlarmListNativeAdVendor.
        androidx.compose.material3.internal.MappedFlow vendorFlow = new androidx.compose.material3.internal.MappedFlow(6, backgroundFlow, vendorCompanion);
        kotlinx.coroutines.CoroutineScope vendorScope = viewModelScope();
        AlarmListNativeAdVendor defaultVendor = AlarmListNativeAdVendor.ADROP;
        // Eagerly starts collection at once and keeps it running for the scope's lifetime; every
        // stateIn below shares this setting.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        vendor = kotlinx.coroutines.flow.FlowKt.stateIn(vendorFlow, vendorScope, started, defaultVendor);
        // The use case's source must be an AdRepositoryImpl, or this cast throws
        // ClassCastException at construction.
        kotlinx.coroutines.flow.Flow adMobUnitIds = ((AdRepositoryImpl) adUseCase.source).getAlarmListNativeUnitIdFlow();
        SourceFlow adMobFlow = new SourceFlow(adMobUnitIds, 11);
        kotlinx.coroutines.CoroutineScope adMobScope = viewModelScope();
        // Reads whatever vendor holds right now. That is ADROP unless the upstream has already
        // emitted, and later vendor changes never revisit this choice.
        AlarmListNativeAdVendor currentVendor = (AlarmListNativeAdVendor) vendor.getValue();
        int[] vendorSwitch = AlarmListAdVendorSwitchMap.$SwitchMap$com$syrorel$shakeit$domain$ad$AlarmListNativeAdVendor;
        int vendorCase = vendorSwitch[currentVendor.ordinal()];
        AdMobConfig adMobConfig = AdMobConfig.INSTANCE;
        // The initial ad id depends on the vendor selected at construction time.
        Object adMobInitial;
        // Example: for ADROP the slot holds 2, so AdMob starts at AdIdEmpty while Adrop, below,
        // starts at AdropConfig. For ADMOB the initial values are reversed.
        switch (vendorCase) {
            case 1:
                adMobInitial = adMobConfig;
                break;
            case 2:
                adMobInitial = AdIdEmpty.INSTANCE;
                break;
            default:
                // Reached only when the ordinal's slot holds 0, which means the vendor has no
                // entry in the switch map.
                throw new NoWhenBranchMatchedException();
        }
        adMobStream = kotlinx.coroutines.flow.FlowKt.stateIn(adMobFlow, adMobScope, started, adMobInitial);
        kotlinx.coroutines.flow.Flow adropUnitIds = ((AdRepositoryImpl) adropUseCase.source).getAlarmListAdropNativeAdUnitIdFlow();
        SourceFlow adropFlow = new SourceFlow(adropUnitIds, 12);
        kotlinx.coroutines.CoroutineScope adropScope = viewModelScope();
        Object adropInitial;
        // Re-reads vendor instead of reusing vendorCase, so the Adrop choice reflects the value at
        // this moment.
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
        adropStream = kotlinx.coroutines.flow.FlowKt.stateIn(adropFlow, adropScope, started, adropInitial);
        // The block runs rewardedAdUnitIdStream against adRepository each time the flow is
        // collected; the eager stateIn below collects it once.
        kotlin.jvm.functions.Function2 rewardedBlock = (collector, continuation) -> RewardedAdUnitIdStreamKt.rewardedAdUnitIdStream((kotlinx.coroutines.flow.FlowCollector) collector, adRepository, (kotlin.coroutines.Continuation) continuation);
        Flow rewardedSource = kotlinx.coroutines.flow.FlowKt.flow(rewardedBlock);
        rewardedAdUnitIdStream = kotlinx.coroutines.flow.FlowKt.stateIn(new KindSwitchFlow(rewardedSource, 2), viewModelScope(), started, adMobConfig);
        // When a new rewarded ad value arrives, transformLatest cancels the inner
        // adStateFlatMapLatest collection for the previous value before it starts a new one.
        state = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.transformLatest(rewardedAdUnitIdStream,
                (collector, adState, continuation) -> AdStateFlatMapLatestKt.adStateFlatMapLatest((kotlinx.coroutines.flow.FlowCollector) collector, (com.syrorel.shakeit.core.admob.AdLoadState) adState, contentRepository, continuation)), viewModelScope(), started, NoAdStatus.INSTANCE);
        _preloadNativeBulbAd = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        preloadNativeBulbAd = kotlinx.coroutines.flow.FlowKt.asStateFlow(_preloadNativeBulbAd);
    }
}
