/*
 * Keeps a public final reference to the alarm repository given at construction, with no other
 * behavior.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl;

public final class AlarmListUseCase {
    public final AlarmRepositoryImpl repository;

    public AlarmListUseCase(AlarmRepositoryImpl repository) {
        this.repository = repository;
    }
}
