package com.syrorel.shakeit.v8.domain.diary.usecase;

import androidx.annotation.NonNull;

import com.syrorel.shakeit.v7.data.repository.DiaryRepository;

/**
 * Diary use case backed by the diary repository.
 */
public final class DiaryUseCase {
    /**
     * Exposed as-is for callers; this class adds no behaviour on top of the repository.
     */
    public final DiaryRepository repository;

    public DiaryUseCase(@NonNull DiaryRepository repository) {
        this.repository = repository;
    }
}
