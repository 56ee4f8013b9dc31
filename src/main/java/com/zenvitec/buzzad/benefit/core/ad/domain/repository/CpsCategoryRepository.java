/*
 * Contract for fetching cps categories once, as a list of strings.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import java.util.List;

import io.reactivex.Single;

public interface CpsCategoryRepository {
    Single<List<String>> fetchCpsCategories();
}
