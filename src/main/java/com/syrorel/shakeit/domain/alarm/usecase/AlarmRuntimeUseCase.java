/*
 * Keeps the alarm service passed to the constructor as its only public final field.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl;

public final class AlarmRuntimeUseCase {
    public final AlarmServiceImpl runtime;

    public AlarmRuntimeUseCase(AlarmServiceImpl runtime) {
        this.runtime = runtime;
    }
}
