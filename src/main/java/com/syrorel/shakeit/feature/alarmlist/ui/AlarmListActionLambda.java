package com.syrorel.shakeit.feature.alarmlist.ui;

import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;

import kotlin.Unit;

/**
 * Click action for an alarm card; kind 0 navigates to a route built from the card id, any other
 * kind asks the list's view model to confirm deleting that id.
 */
public final class AlarmListActionLambda implements functions.UnitAction {
    public final int kind;
    public final AlarmListDependencies viewModelHolder;
    public final AlarmCardUiState state;

    public AlarmListActionLambda(AlarmListDependencies alarmListDependencies, AlarmCardUiState alarmCardUiState, int i) {
        this.kind = i;
        this.viewModelHolder = alarmListDependencies;
        this.state = alarmCardUiState;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AlarmCardUiState state = this.state;
                // The navigator holder is cast here, so a different holder type fails with
                // ClassCastException at click time rather than at construction.
                androidx.navigation.NavController navHolder = this.viewModelHolder.dataSource.navigator;
                int i = state.getId();
                // The route string is derived only from state.id, so two cards with the same id
                // navigate to the same place.
                String n = androidx.databinding.AppUiHelpers.editAlarmRoute(i);
                kotlin.jvm.functions.Function1<androidx.navigation.NavOptionsBuilder, Unit> dispatchingLambda = options -> { options.setLaunchSingleTop(true); return Unit.INSTANCE; };
                navHolder.navigate(n, dispatchingLambda);
                return Unit.INSTANCE;
            default:
                AlarmCardUiState state2 = this.state;
                kotlinx.coroutines.flow.MutableStateFlow<navigation.DeleteAlarmConfirmDialogTrigger> stateFlow = this.viewModelHolder.viewModel._refreshMutable;
                navigation.DeleteAlarmConfirmDialogTrigger alarmIdEvent = new navigation.DeleteAlarmConfirmDialogTrigger(state2.getId());
                stateFlow.getClass();
                // Emits to the flow only while it holds no trigger (the alarm list screen opens the
                // confirmation and clears it); the id is read when clicked, not when the lambda was built.
                stateFlow.compareAndSet(null, alarmIdEvent);
                return Unit.INSTANCE;
        }
    }
}
