/*
 * Lifecycle ViewModel whose only job is to keep the alarm runtime start use case in a public final
 * field.
 */
package com.syrorel.shakeit.app;

import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase;

public final class AlarmUseCaseHost extends androidx.lifecycle.ViewModel {
    public final AlarmRuntimeStartUseCase alarmUseCase;

    public AlarmUseCaseHost(AlarmRuntimeStartUseCase alarmRuntimeStartUseCase) {
        this.alarmUseCase = alarmRuntimeStartUseCase;
    }
}
