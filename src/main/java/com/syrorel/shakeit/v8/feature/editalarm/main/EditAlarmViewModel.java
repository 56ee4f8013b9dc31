/*
 * Holds the alarm being edited as a set of MutableStateFlow sources (times, days, mission, level,
 * tone, vibration, label and switches) and derives from them the read-only StateFlow values the
 * screen renders. Two navigation arguments steer it: morning_call decides which sections are live
 * and which get a fixed hidden placeholder, and id, when present, marks an existing alarm and
 * starts loading it. Every derived flow is started eagerly in the view model's scope with an
 * initial value built from the current sources, so the screen has a value before any upstream
 * emits. One-shot signals (dialog, message, navigation and error) sit in nullable flows that are
 * exposed read-only.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.net.Uri;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;


import com.facebook.imagepipeline.cache.m_2;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase;
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl;
import com.syrorel.shakeit.v7.data.type.DayOfWeek;
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase;
import com.syrorel.shakeit.v8.core.type.Mission;
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase;

import java.util.Set;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import promotion.PromotionState;
import app.trigger.CanDrawOverlayRequest;
import app.trigger.FinishEvent;
import app.trigger.SelectAlarmToneTrigger;

import delegate.DelegatingProvider;

public final class EditAlarmViewModel extends BaseViewModel {
    /**
     * Read once from the morning_call argument and false when it is absent. Since it is final, the
     * choice between shown and hidden sections is made once in the constructor.
     */
    public final boolean isMorningCall;
    @NonNull
    public final MutableStateFlow<Boolean> isHomeButtonProtectOn;
    @NonNull
    public final MutableStateFlow<Integer> bedtimeHour;
    @NonNull
    public final MutableStateFlow<Integer> wakeUpHour;
    @NonNull
    public final MutableStateFlow<Integer> wakeUpMinute;
    @NonNull
    public final MutableStateFlow<Set<DayOfWeek>> selectedDays;
    @NonNull
    public final MutableStateFlow<Mission> mission;
    @NonNull
    public final MutableStateFlow<Integer> level;
    @NonNull
    public final MutableStateFlow<Boolean> isSpecialEnabled;
    @NonNull
    public final MutableStateFlow<Uri> toneSetting;
    @NonNull
    public final MutableStateFlow<Integer> vibrationSetting;
    @NonNull
    public final MutableStateFlow<Boolean> isVibrationOn;
    @NonNull
    public final StateFlow<TimeState> timeIndicatorUiState;
    @NonNull
    public final StateFlow<EditAlarmEffect> specialToneUiState;
    @NonNull
    public final StateFlow<SaveUiState> saveUiState;
    /**
     * Holder whose b field getSaveAlarmUseCase casts to SaveAlarmUseCase.
     */
    public final m_2 imageCache;
    /**
     * Set from the useCase1 argument. The deleteUseCase constructor argument goes only to the
     * initial load.
     */
    public final DeleteAlarmUseCase deleteUseCase;
    public final CreateAlarmUseCase useCase;
    /**
     * Its repository field is cast to SaveAlarmUseCase by getSaveMorningCallAlarmUseCase. Unlike
     * the other parameters, it is not marked non-null.
     */
    public final PromotionState permissionSource;
    @NonNull
    public final MutableStateFlow isLoading;

    @NonNull
    public final StateFlow<Boolean> isLoadingState;

    @NonNull
    public final MutableStateFlow<Integer> bedtimeMinute;

    @NonNull
    public final MutableStateFlow<Boolean> isHomeButtonProtectSwitchOn;

    @Nullable
    public final Integer alarmId;

    @NonNull
    public final MutableStateFlow<String> alarmLabel;

    @NonNull
    public final MutableStateFlow pendingDialog;

    @NonNull
    public final StateFlow<CanDrawOverlayRequest> pendingDialogState;

    @NonNull
    public final MutableStateFlow pendingMessage;

    @NonNull
    public final StateFlow<FinishEvent> pendingMessageState;

    @NonNull
    public final MutableStateFlow pendingNavigation;

    @NonNull
    public final StateFlow<SelectAlarmToneTrigger> pendingNavigationState;

    @NonNull
    public final MutableStateFlow pendingErrorMessage;

    @NonNull
    public final StateFlow<Integer> pendingErrorMessageState;

    @NonNull
    public final StateFlow<EditAlarmAppBarState> topAppBarState;

    @NonNull
    public final StateFlow<EditAlarmAction> timePickerUiState;

    @NonNull
    public final StateFlow<EditAlarmEvent> labelUiState;

    @NonNull
    public final StateFlow<BedtimeState> morningCallTimePickerUiState;

    @NonNull
    public final StateFlow<SwitchState> homeButtonProtectSwitchUiState;

    @NonNull
    public final StateFlow<DayOfWeekState> selectedDaysUiState;

    @NonNull
    public final StateFlow<MissionSelectionState> gardaVoState;

    @NonNull
    public final StateFlow<LevelState> levelUiState;

    @NonNull
    public final StateFlow<ToneSwitchUiState> specialSwitchUiState;

    @NonNull
    public final StateFlow<VibrationSwitchUiState> vibrationSwitchUiState;

    @NonNull
    public final StateFlow homeButtonProtectState;

    @NonNull
    public final StateFlow<HomeButtonProtectSwitchUiState> homeButtonProtectDialogState;

    /**
     * Sources are assigned before the stateIn calls below because each derived flow reads their
     * current values for its initial value. Moving a source assignment after its first reader
     * would leave that field null when it is read.
     */
    public EditAlarmViewModel(@NonNull final SavedStateHandle savedStateHandle, @NonNull final GetAlarmToneUseCase specialToneUseCase, @NonNull final DelegatingProvider toneHolder, @NonNull final m_2 volumeHolder, @NonNull final PromotionState permissionHolder, @NonNull final AlarmListUseCase sourceUseCase, @NonNull final AlarmDeleteUseCase deleteUseCase, @NonNull final CreateAlarmUseCase useCase, @NonNull final m_2 imageCache,
            @NonNull final DeleteAlarmUseCase useCase1,
            final PromotionState permissionSource
    ) {
        this.useCase = useCase;
        this.imageCache = imageCache;
        this.deleteUseCase = useCase1;
        this.permissionSource = permissionSource;
        this.isLoading = StateFlowKt.MutableStateFlow(false);
        this.isLoadingState = FlowKt.asStateFlow(this.isLoading);
        // A missing morning_call key counts as false; a stored value that is not a Boolean would
        // fail the cast.
        final Boolean value = (Boolean) savedStateHandle.get("morning_call");
        this.isMorningCall = (value != null) ? value : false;
        this.bedtimeHour = StateFlowKt.MutableStateFlow(22);
        this.bedtimeMinute = StateFlowKt.MutableStateFlow(0);
        this.isHomeButtonProtectOn = StateFlowKt.MutableStateFlow(false);
        // A missing id gives null. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException, which fails construction.
        final String alarmIdArg = (String) savedStateHandle.get("id");
        // Parsed alarm id, or null when the argument is missing
        this.alarmId = alarmIdArg == null ? null : Integer.valueOf(Integer.parseInt(alarmIdArg));
        this.wakeUpHour = StateFlowKt.MutableStateFlow(8);
        this.wakeUpMinute = StateFlowKt.MutableStateFlow(30);
        this.alarmLabel = StateFlowKt.MutableStateFlow("");
        this.selectedDays = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
        this.mission = StateFlowKt.MutableStateFlow(Mission.OneTouch.INSTANCE);
        this.level = StateFlowKt.MutableStateFlow(1);
        this.isSpecialEnabled = StateFlowKt.MutableStateFlow(true);
        // Both defaults are read from their repositories once, at construction.
        this.toneSetting = StateFlowKt.MutableStateFlow(((AlarmToneRepositoryImpl) toneHolder.repository).getDefaultAlarmTone().getContentUri());
        this.vibrationSetting = StateFlowKt.MutableStateFlow(((AlarmToneRepositoryImpl) volumeHolder.b).getDefaultVolumePercent());
        this.isVibrationOn = StateFlowKt.MutableStateFlow(true);
        this.isHomeButtonProtectSwitchOn = StateFlowKt.MutableStateFlow(false);

        final PermissionRepositoryImpl permissionRepository = (PermissionRepositoryImpl) permissionHolder.repository;
        // distinctUntilChanged passes on only changes in the permission value, and flowOn runs the
        // upstream on the repository's dispatcher.
        final Flow permissionFlow = FlowKt.distinctUntilChanged(new PermissionFlow(permissionRepository.getActivityState(), permissionRepository, 0));
        final Flow permissionFlowOnDispatcher = FlowKt.flowOn(permissionFlow, permissionRepository.getDispatcher());
        // Collection starts at once in the view model scope. Until the first permission value
        // arrives the state is false, so the listener treats the permission as missing.
        this.homeButtonProtectState = FlowKt.stateIn(permissionFlowOnDispatcher, this.scope(), SharingStarted.Companion.getEagerly(), false);

        // Each one-shot slot starts null and is exposed through asStateFlow, so holders of the
        // read-only field cannot set it.
        this.pendingDialog = StateFlowKt.MutableStateFlow(null);
        this.pendingDialogState = FlowKt.asStateFlow(this.pendingDialog);
        this.pendingMessage = StateFlowKt.MutableStateFlow(null);
        this.pendingMessageState = FlowKt.asStateFlow(this.pendingMessage);
        this.pendingNavigation = StateFlowKt.MutableStateFlow(null);
        this.pendingNavigationState = FlowKt.asStateFlow(this.pendingNavigation);
        this.pendingErrorMessage = StateFlowKt.MutableStateFlow(null);
        this.pendingErrorMessageState = FlowKt.asStateFlow(this.pendingErrorMessage);
        // The initial bar state has isNew true exactly when alarmId is null; for example, opening
        // with id 5 gives EditAlarmAppBarState(isMorningCall, false).
        this.topAppBarState = FlowKt.stateIn(FlowKt.flow((collector, continuation) -> EmitTopAppBarStateKt.emitTopAppBarState((kotlinx.coroutines.flow.FlowCollector) collector, this, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), new EditAlarmAppBarState(this.isMorningCall, this.alarmId == null));

        // A morning call gets a fixed TimePickerHidden. Otherwise hour and minute are combined,
        // starting as SelectedTime(8, 30) from the defaults.
        this.timePickerUiState = this.isMorningCall ? FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(TimePickerHidden.INSTANCE)) : FlowKt.stateIn(FlowKt.combine(this.wakeUpHour, this.wakeUpMinute, (hour, minute, continuation) -> TimePickerUiStateKt.timePickerUiState(((Number) hour).intValue(), ((Number) minute).intValue())), this.scope(), SharingStarted.Companion.getEagerly(), new SelectedTime(((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue()));

        // A morning call hides the label; otherwise it starts as AlarmTitleSuccessState with the
        // current label.
        this.labelUiState = this.isMorningCall ? FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(LabelHidden.INSTANCE)) : FlowKt.stateIn(new StateMappingFlow(this.alarmLabel, 0), this.scope(), SharingStarted.Companion.getEagerly(), new AlarmTitleSuccessState((String) this.alarmLabel.getValue()));

        // The order here is bedtime then wake-up, while metaList below is wake-up then bedtime.
        // Each lambda reads its own order, so reorder neither array without checking the matching
        // lambda.
        Flow[] indicatorFlows = {
                this.bedtimeHour,
                this.bedtimeMinute,
                this.wakeUpHour,
                this.wakeUpMinute};

        // This is the reverse of the time picker: only a morning call shows the indicator. It
        // starts as TimeSuccessState(22, 0, 8, 30) from the defaults.
        this.timeIndicatorUiState = this.isMorningCall ? (StateFlow) FlowKt.stateIn(new TaggedFlow(indicatorFlows, new EditAlarmViewModel$timeIndicatorUiStateStream$1(null)), this.scope(), SharingStarted.Companion.getEagerly(), new TimeSuccessState(((Number) this.bedtimeHour.getValue()).intValue(), ((Number) this.bedtimeMinute.getValue()).intValue(), ((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue())) : FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(TimeIndicatorHidden.INSTANCE));

        Flow[] metaList = {
                this.wakeUpHour,
                this.wakeUpMinute,
                this.bedtimeHour,
                this.bedtimeMinute};

        // Starts as BedtimeSuccessState(22, 0, 8, 30) for a morning call; otherwise it is fixed as
        // hidden.
        this.morningCallTimePickerUiState = this.isMorningCall ? (StateFlow) FlowKt.stateIn(new TaggedFlow(metaList, new EditAlarmViewModel$morningCallTimePickerUiStateStream$1(null)), this.scope(), SharingStarted.Companion.getEagerly(), new BedtimeSuccessState(((Number) this.bedtimeHour.getValue()).intValue(), ((Number) this.bedtimeMinute.getValue()).intValue(), ((Number) this.wakeUpHour.getValue()).intValue(), ((Number) this.wakeUpMinute.getValue()).intValue())) : FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(MorningCallTimePickerHidden.INSTANCE));

        this.homeButtonProtectSwitchUiState = this.isMorningCall ? FlowKt.stateIn(new StateMappingFlow(this.isHomeButtonProtectOn, 1), this.scope(), SharingStarted.Companion.getEagerly(), new SwitchSuccessState(((Boolean) this.isHomeButtonProtectOn.getValue()).booleanValue())) : FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(SwitchHidden.INSTANCE));

        // The day set is turned into a list for the state; with the defaults it starts as an empty
        // list.
        this.selectedDaysUiState = FlowKt.stateIn(new StateMappingFlow(this.selectedDays, 2), this.scope(), SharingStarted.Companion.getEagerly(), new DayOfWeekState(kotlin.collections.CollectionsKt.toList((Iterable) this.selectedDays.getValue())));

        this.gardaVoState = FlowKt.stateIn(new StateMappingFlow(this.mission, 3), this.scope(), SharingStarted.Companion.getEagerly(), new MissionSelectionState((Mission) this.mission.getValue()));

        // transformLatest cancels the work for the previous mission when a new one arrives, so
        // only the latest mission's level is emitted. The state starts as SuccessLevelState(1).
        this.levelUiState = FlowKt.stateIn(FlowKt.transformLatest(this.mission, (collector, selected, continuation) -> EmitSpecialLevelKt.emitSpecialLevel((kotlinx.coroutines.flow.FlowCollector) collector, (Mission) selected, this, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), new SuccessLevelState(((Number) this.level.getValue()).intValue()));

        this.specialSwitchUiState = FlowKt.stateIn(new StateMappingFlow(this.isSpecialEnabled, 4), this.scope(), SharingStarted.Companion.getEagerly(), new ToneSwitchUiState(((Boolean) this.isSpecialEnabled.getValue()).booleanValue()));

        // The state shows LoadCallback until the first emission. A quick re-toggle cancels the
        // work started for the earlier value.
        this.specialToneUiState = FlowKt.stateIn(FlowKt.transformLatest(this.isSpecialEnabled, (collector, enabled, continuation) -> EmitSpecialToneKt.emitSpecialTone((kotlinx.coroutines.flow.FlowCollector) collector, (Boolean) enabled, this, specialToneUseCase, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), LoadCallback.INSTANCE);

        this.vibrationSwitchUiState = FlowKt.stateIn(new StateMappingFlow(this.isVibrationOn, 5), this.scope(), SharingStarted.Companion.getEagerly(), new VibrationSwitchUiState(((Boolean) this.isVibrationOn.getValue()).booleanValue()));

        // Derived from the permission state, but seeded from isHomeButtonProtectSwitchOn, which is
        // false at this point.
        this.homeButtonProtectDialogState = FlowKt.stateIn(FlowKt.transformLatest(this.homeButtonProtectState, (collector, enabled, continuation) -> EmitSpecialHomeButtonProtectKt.emitSpecialHomeButtonProtect((kotlinx.coroutines.flow.FlowCollector) collector, (Boolean) enabled, this, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), new HomeButtonProtectSwitchUiState(((Boolean) this.isHomeButtonProtectSwitchOn.getValue()).booleanValue()));

        // Save starts enabled, before any loading value is mapped.
        this.saveUiState = FlowKt.stateIn(new MappedFlow(this.isLoadingState, 3), this.scope(), SharingStarted.Companion.getEagerly(), new SaveUiState(true));

        // A load runs only for an existing alarm. By the time it is launched, every flow already
        // holds the defaults set above.
        if (this.alarmId != null) {
            kotlinx.coroutines.BuildersKt.launch(
                    this.scope(),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadInitialAlarmKt.loadInitialAlarm(this, sourceUseCase, deleteUseCase, continuation)
            );
        }
    }

    /** The save of a morning call (with its bedtime), as the Kotlin save block names it. */
    public SaveAlarmUseCase getSaveMorningCallAlarmUseCase() {
        // A repository field of another type makes this cast throw ClassCastException.
        return (SaveAlarmUseCase) this.permissionSource.repository;
    }

    /** The save of an existing alarm, as the Kotlin save block names it. */
    public SaveAlarmUseCase getSaveAlarmUseCase() {
        // A b field of another type makes this cast throw ClassCastException.
        return (SaveAlarmUseCase) this.imageCache.b;
    }

    /** The creation of a new alarm, as the Kotlin save block names it. */
    public CreateAlarmUseCase getEditAlarmUseCase() {
        return this.useCase;
    }

    /** The deletion of the edited alarm, as the Kotlin delete block names it. */
    public DeleteAlarmUseCase getDeleteAlarmUseCase() {
        return this.deleteUseCase;
    }
}
