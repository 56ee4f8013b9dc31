/*
 * Stores the alarm repository passed in as a public final field; the class adds nothing else.
 */
package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl;

public final class AlarmObserveUseCase {
    public final AlarmRepositoryImpl repository;

    public AlarmObserveUseCase(AlarmRepositoryImpl repository) {
        this.repository = repository;
    }
}
