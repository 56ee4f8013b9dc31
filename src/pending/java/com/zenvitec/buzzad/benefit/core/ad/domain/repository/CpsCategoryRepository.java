package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import java.util.List;

import v.c.p;

/**
 * Domain-side contract for fetching category names as a stream.
 */
public interface CpsCategoryRepository {
    p<List<String>> fetchCpsCategories();
}
