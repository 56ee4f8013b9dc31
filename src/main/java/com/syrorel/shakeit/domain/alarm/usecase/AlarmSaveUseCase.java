/*
 * Stores the alarm repository given at construction as a public final field, without other logic.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl;

public final class AlarmSaveUseCase {
    public final AlarmRepositoryImpl repository;

    public AlarmSaveUseCase(AlarmRepositoryImpl repository) {
        this.repository = repository;
    }
}
