package com.syrorel.shakeit.v8.domain.sleep.usecase;

import androidx.annotation.NonNull;

import domain.DreamRepository;

/**
 * Use case backed by the dream repository.
 */
public final class SleepAnalysisUseCase {
    /**
     * Exposed as-is; no analysis logic lives in this class.
     */
    public final DreamRepository repository;

    public SleepAnalysisUseCase(@NonNull DreamRepository repository) {
        this.repository = repository;
    }
}
