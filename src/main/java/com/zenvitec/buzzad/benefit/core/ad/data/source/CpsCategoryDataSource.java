package com.zenvitec.buzzad.benefit.core.ad.data.source;

import java.util.List;

import io.reactivex.Single;

/**
 * Data source interface that provides cps categories
 */
public interface CpsCategoryDataSource {
    /**
     * Emits the list of category names as a stream.
     */
    Single<List<String>> fetchCpsCategories();
}
