package com.syrorel.shakeit.feature.alarmlist.ui;

import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;
import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

/**
 * Click action for an alarm card; kind 0 navigates to a route built from the card id, any other
 * kind emits an AlarmIdEvent for that id.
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
                com.google.firebase.crashlytics.internal.settings.d_2 navHolder = (com.google.firebase.crashlytics.internal.settings.d_2) this.viewModelHolder.dataSource.navigatorHolder;
                int i = state.id;
                // The route string is derived only from state.id, so two cards with the same id
                // navigate to the same place.
                String n = androidx.databinding.g_2.editAlarmRoute(i);
                DispatchingLambda dispatchingLambda = new DispatchingLambda(2);
                ((navigation.ActionRecorder) navHolder.a).c(n, dispatchingLambda);
                return Unit.INSTANCE;
            default:
                AlarmCardUiState state2 = this.state;
                X0_2 stateFlow = this.viewModelHolder.viewModel.creatives;
                event.AlarmIdEvent alarmIdEvent = new event.AlarmIdEvent(state2.id);
                stateFlow.getClass();
                // Emits to the flow with a null first argument; the id is read when clicked, not
                // when the lambda was built.
                stateFlow.k(null, alarmIdEvent);
                return Unit.INSTANCE;
        }
    }
}
