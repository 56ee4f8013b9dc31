/*
 * Returns the CPS category list by passing straight through to the repository's
 * fetchCpsCategories, adding no caching, threading or error handling.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import io.reactivex.Single;

public final class FetchCpsCategoryUseCase {

    public FetchCpsCategoryUseCase(final CpsCategoryRepository repository) {
        this.repository = repository;
    }

    public final Single<List<String>> invoke() {
        return this.repository.fetchCpsCategories();
    }

    public final CpsCategoryRepository repository;
}
