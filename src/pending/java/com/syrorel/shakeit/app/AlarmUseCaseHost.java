package com.syrorel.shakeit.app;

import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase;

/**
 * Holds the alarm runtime start use case so it can be injected.
 */
public final class AlarmUseCaseHost extends Y8.a_2 {
    public final AlarmRuntimeStartUseCase alarmUseCase;

    public AlarmUseCaseHost(AlarmRuntimeStartUseCase alarmRuntimeStartUseCase) {
        this.alarmUseCase = alarmRuntimeStartUseCase;
    }
}
