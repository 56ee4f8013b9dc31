package com.syrorel.shakeit.domain.alarm.usecase;

import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl;

public final class AlarmUpdateUseCase {
    /**
     * This use case only holds the repository for callers.
     */
    public final AlarmRepositoryImpl repository;

    public AlarmUpdateUseCase(AlarmRepositoryImpl repository) {
        this.repository = repository;
    }
}
