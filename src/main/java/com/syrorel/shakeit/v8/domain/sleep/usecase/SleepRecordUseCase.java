package com.syrorel.shakeit.v8.domain.sleep.usecase;

import androidx.annotation.NonNull;

import sleep.SleepLogRepository;

/**
 * Use case backed by the sleep log repository.
 */
public final class SleepRecordUseCase {
    /**
     * Exposed as-is; this class adds nothing over the repository.
     */
    public final SleepLogRepository repository;

    public SleepRecordUseCase(@NonNull SleepLogRepository repository) {
        this.repository = repository;
    }
}
