package com.syrorel.shakeit.v8.domain.sleep.usecase;

import androidx.annotation.NonNull;

import sleep.SleepLogRepository;

/**
 * Use case backed by the sleep log repository.
 */
public final class SleepSessionUseCase {
    /**
     * Exposed as-is; shares the repository type with SleepRecordUseCase.
     */
    public final SleepLogRepository repository;

    public SleepSessionUseCase(@NonNull SleepLogRepository repository) {
        this.repository = repository;
    }
}
