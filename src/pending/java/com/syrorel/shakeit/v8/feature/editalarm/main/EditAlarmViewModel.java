package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.c0_2;

import base.BaseViewModel;

import collection.CollectionConversions;

import com.facebook.imagepipeline.cache.m_2;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionRepository;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase;
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl;
import com.syrorel.shakeit.v8.core.type.Mission;
import com.syrorel.shakeit.v8.domain.alarm.usecase.SpecialToneUseCase;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.k_2;

import permission.PermissionRepositoryProvider;

import provider.RepositoryProvider;

/**
 * Holds the editable alarm fields as mutable flows and exposes derived UI state flows built in the
 * constructor.
 */
public final class EditAlarmViewModel extends BaseViewModel {
    public final boolean isMorningCall;
    @NonNull
    public final X0_2 isHomeButtonProtectOn;
    @NonNull
    public final X0_2 bedtimeHour;
    @NonNull
    public final X0_2 wakeUpHour;
    @NonNull
    public final X0_2 wakeUpMinute;
    @NonNull
    public final X0_2 selectedDays;
    @NonNull
    public final X0_2 mission;
    @NonNull
    public final X0_2 level;
    @NonNull
    public final X0_2 isSpecialEnabled;
    @NonNull
    public final X0_2 toneSetting;
    @NonNull
    public final X0_2 vibrationSetting;
    @NonNull
    public final X0_2 isVibrationOn;
    @NonNull
    public final K0 timeIndicatorUiState;
    @NonNull
    public final K0 specialToneUiState;
    @NonNull
    public final K0 saveUiState;
    public final m_2 imageCache;
    public final DeleteAlarmUseCase deleteUseCase;
    public final CreateAlarmUseCase useCase;
    public final PermissionRepositoryProvider permissionSource;
    @NonNull
    public final X0_2 isLoading;

    @NonNull
    public final K0 isLoadingState;

    @NonNull
    public final X0_2 bedtimeMinute;

    @NonNull
    public final X0_2 isHomeButtonProtectSwitchOn;

    @Nullable
    public final Integer alarmId;

    @NonNull
    public final X0_2 alarmLabel;

    @NonNull
    public final X0_2 pendingDialog;

    @NonNull
    public final K0 pendingDialogState;

    @NonNull
    public final X0_2 pendingMessage;

    @NonNull
    public final K0 pendingMessageState;

    @NonNull
    public final X0_2 pendingNavigation;

    @NonNull
    public final K0 pendingNavigationState;

    @NonNull
    public final X0_2 pendingErrorMessage;

    @NonNull
    public final K0 pendingErrorMessageState;

    @NonNull
    public final K0 topAppBarState;

    @NonNull
    public final K0 timePickerUiState;

    @NonNull
    public final K0 labelUiState;

    @NonNull
    public final K0 morningCallTimePickerUiState;

    @NonNull
    public final K0 homeButtonProtectSwitchUiState;

    @NonNull
    public final K0 selectedDaysUiState;

    @NonNull
    public final K0 gardaVoState;

    @NonNull
    public final K0 levelUiState;

    @NonNull
    public final K0 specialSwitchUiState;

    @NonNull
    public final K0 vibrationSwitchUiState;

    @NonNull
    public final K0 homeButtonProtectState;

    @NonNull
    public final K0 homeButtonProtectDialogState;

    /**
     * Field initialisation order matters: each derived state reads the current value of its source
     * flows as its initial value, so those sources must be assigned first.
     */
    public EditAlarmViewModel(@NonNull final c0_2 savedStateHandle, @NonNull final SpecialToneUseCase specialToneUseCase, @NonNull final RepositoryProvider toneHolder, @NonNull final m_2 volumeHolder, @NonNull final PermissionRepositoryProvider permissionHolder, @NonNull final AlarmListUseCase sourceUseCase, @NonNull final AlarmDeleteUseCase deleteUseCase, @NonNull final CreateAlarmUseCase useCase, @NonNull final m_2 imageCache,
            @NonNull final DeleteAlarmUseCase useCase1,
            final PermissionRepositoryProvider permissionSource
    ) {
        this.useCase = useCase;
        this.imageCache = imageCache;
        this.deleteUseCase = useCase1;
        this.permissionSource = permissionSource;
        this.isLoading = k_2.c(false);
        this.isLoadingState = new K0(this.isLoading);
        // A missing "morning_call" argument is treated as false, meaning the regular alarm layout.
        final Boolean value = (Boolean) savedStateHandle.a("morning_call");
        this.isMorningCall = (value != null) ? value : false;
        // Defaults: bedtime 22:00 and wake-up 08:30; these seed every time state before any stored
        // alarm loads.
        this.bedtimeHour = k_2.c(22);
        this.bedtimeMinute = k_2.c(0);
        this.isHomeButtonProtectOn = k_2.c(false);
        // A non-numeric "id" argument makes Integer.parseInt throw, failing construction.
        final String alarmIdArg = (String) savedStateHandle.a("id");
        // Parsed alarm id, or null when the argument is missing
        this.alarmId = alarmIdArg == null ? null : Integer.valueOf(Integer.parseInt(alarmIdArg));
        this.wakeUpHour = k_2.c(8);
        this.wakeUpMinute = k_2.c(30);
        this.alarmLabel = k_2.c("");
        this.selectedDays = k_2.c(EmptySet.INSTANCE);
        this.mission = k_2.c(Mission.OneTouch.INSTANCE);
        this.level = k_2.c(1);
        this.isSpecialEnabled = k_2.c(true);
        // Tone and volume defaults are read once here; later repository changes do not update
        // these flows.
        this.toneSetting = k_2.c(((AlarmToneRepositoryImpl) toneHolder.repository).defaultAlarmTone.value);
        this.vibrationSetting = k_2.c(((AlarmToneRepositoryImpl) volumeHolder.b).defaultVolumePercent);
        this.isVibrationOn = k_2.c(true);
        this.isHomeButtonProtectSwitchOn = k_2.c(false);

        final PermissionRepository permissionRepository = (PermissionRepository) permissionHolder.repository;
        // Permission state is collected on the repository's dispatcher and starts as false until
        // the first emission.
        final i_2 permissionFlow = k_2.l(new PermissionFlow(permissionRepository.activityState, permissionRepository, 0));
        final i_2 permissionFlowOnDispatcher = k_2.t(permissionRepository.dispatcher, permissionFlow);
        this.homeButtonProtectState = k_2.A(permissionFlowOnDispatcher, this.scope(), R0_2.a, false);

        this.pendingDialog = k_2.c(null);
        this.pendingDialogState = new K0(this.pendingDialog);
        this.pendingMessage = k_2.c(null);
        this.pendingMessageState = new K0(this.pendingMessage);
        this.pendingNavigation = k_2.c(null);
        this.pendingNavigationState = new K0(this.pendingNavigation);
        this.pendingErrorMessage = k_2.c(null);
        this.pendingErrorMessageState = new K0(this.pendingErrorMessage);
        // The app bar starts as new exactly when no alarm id was passed.
        this.topAppBarState = k_2.A(new L0_2(new EditAlarmViewModel$topAppBarStateStream$1(this, null)), this.scope(), R0_2.a, new EditAlarmAppBarState(this.isMorningCall, this.alarmId == null));

        // The morning-call flag picks, once, between a fixed hidden state and a live state; it
        // never switches later for this instance.
        this.timePickerUiState = this.isMorningCall ? new K0(k_2.c(TimePickerHidden.INSTANCE)) : k_2.A(new C0(this.wakeUpHour, this.wakeUpMinute, new EditAlarmViewModel$timePickerUiStateStream$1(null)), this.scope(), R0_2.a, new SelectedTime(((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue()));

        this.labelUiState = this.isMorningCall ? new K0(k_2.c(LabelHidden.INSTANCE)) : k_2.A(new StateMappingFlow(this.alarmLabel, 0), this.scope(), R0_2.a, new AlarmTitleSuccessState((String) this.alarmLabel.getValue()));

        // Order here is bedtime hour, bedtime minute, wake-up hour, wake-up minute; the combining
        // transform depends on this order.
        i_2[] indicatorFlows = {
                this.bedtimeHour,
                this.bedtimeMinute,
                this.wakeUpHour,
                this.wakeUpMinute};

        this.timeIndicatorUiState = this.isMorningCall ? k_2.A(new TaggedFlow(indicatorFlows, new EditAlarmViewModel$timeIndicatorUiStateStream$1(null)), this.scope(), R0_2.a, new TimeSuccessState(((Number) this.bedtimeHour.getValue()).intValue(), ((Number) this.bedtimeMinute.getValue()).intValue(), ((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue())) : new K0(k_2.c(TimeIndicatorHidden.INSTANCE));

        // This list starts with the wake-up fields, unlike the indicator list above, so its
        // transform must read them in that order.
        i_2[] metaList = {
                this.wakeUpHour,
                this.wakeUpMinute,
                this.bedtimeHour,
                this.bedtimeMinute};

        this.morningCallTimePickerUiState = this.isMorningCall ? k_2.A(new TaggedFlow(metaList, new EditAlarmViewModel$morningCallTimePickerUiStateStream$1(null)), this.scope(), R0_2.a, new BedtimeSuccessState(((Number) this.bedtimeHour.getValue()).intValue(), ((Number) this.bedtimeMinute.getValue()).intValue(), ((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue())) : new K0(k_2.c(MorningCallTimePickerHidden.INSTANCE));

        this.homeButtonProtectSwitchUiState = this.isMorningCall ? k_2.A(new StateMappingFlow(this.isHomeButtonProtectOn, 1), this.scope(), R0_2.a, new SwitchSuccessState(((Boolean) this.isHomeButtonProtectOn.getValue()).booleanValue())) : new K0(k_2.c(SwitchHidden.INSTANCE));

        this.selectedDaysUiState = k_2.A(new StateMappingFlow(this.selectedDays, 2), this.scope(), R0_2.a, new DayOfWeekState(CollectionConversions.toList((Iterable) this.selectedDays.getValue())));

        this.gardaVoState = k_2.A(new StateMappingFlow(this.mission, 3), this.scope(), R0_2.a, new MissionSelectionState((Mission) this.mission.getValue()));

        // Level state is rebuilt from the current mission each time the mission changes,
        // cancelling work for the previous mission.
        this.levelUiState = k_2.A(k_2.B(this.mission, new EditAlarmViewModel$special$$inlined$flatMapLatest$1(null, this)), this.scope(), R0_2.a, new SuccessLevelState(((Number) this.level.getValue()).intValue()));

        this.specialSwitchUiState = k_2.A(new StateMappingFlow(this.isSpecialEnabled, 4), this.scope(), R0_2.a, new ToneSwitchUiState(((Boolean) this.isSpecialEnabled.getValue()).booleanValue()));

        // Tone state starts as loading until the first result for the special-tone switch arrives.
        this.specialToneUiState = k_2.A(k_2.B(this.isSpecialEnabled, new EditAlarmViewModel$special$$inlined$flatMapLatest$2(null, this, specialToneUseCase)), this.scope(), R0_2.a, LoadCallback.INSTANCE);

        this.vibrationSwitchUiState = k_2.A(new StateMappingFlow(this.isVibrationOn, 5), this.scope(), R0_2.a, new VibrationSwitchUiState(((Boolean) this.isVibrationOn.getValue()).booleanValue()));

        this.homeButtonProtectDialogState = k_2.A(k_2.B(this.homeButtonProtectState, new EditAlarmViewModel$special$$inlined$flatMapLatest$3(null, this)), this.scope(), R0_2.a, new HomeButtonProtectSwitchUiState(((Boolean) this.isHomeButtonProtectSwitchOn.getValue()).booleanValue()));

        // Save starts enabled and is then derived from the loading flag.
        this.saveUiState = k_2.A(new MappedFlow(this.isLoadingState, 3), this.scope(), R0_2.a, new SaveUiState(true));

        // Only an existing alarm is loaded; a new alarm keeps the defaults set above.
        if (this.alarmId != null) {
            G_2.B(
                    this.scope(),
                    null,
                    null,
                    new EditAlarmViewModel$1(sourceUseCase, this, deleteUseCase, null),
                    3
            );
        }
    }
}
