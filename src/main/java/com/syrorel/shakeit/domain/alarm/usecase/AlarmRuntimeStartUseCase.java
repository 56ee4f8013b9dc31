/*
 * Holds the alarm service runtime given at construction in a public final field, and nothing more.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl;

public final class AlarmRuntimeStartUseCase {
    public final AlarmServiceImpl runtime;

    public AlarmRuntimeStartUseCase(AlarmServiceImpl runtime) {
        this.runtime = runtime;
    }
}
