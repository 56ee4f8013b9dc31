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

    /** The morning call (alarm and bedtime) on every change; null while no alarm is one. */
    public final kotlinx.coroutines.flow.Flow<com.syrorel.shakeit.v7.data.model.MorningCallInfo> getMorningCallStream() {
        return MorningCallStreamKt.morningCallStream(repository);
    }
}
