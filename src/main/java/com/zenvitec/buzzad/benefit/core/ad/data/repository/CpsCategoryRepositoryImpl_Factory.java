/*
 * Provider that builds a CpsCategoryRepositoryImpl from a data source provider; create only wraps
 * that provider, and get resolves it and constructs through newInstance.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource;

import javax.inject.Provider;
public final class CpsCategoryRepositoryImpl_Factory implements Provider<CpsCategoryRepositoryImpl> {
  public final Provider<CpsCategoryDataSource> dataSourceProvider;

  public CpsCategoryRepositoryImpl_Factory(Provider<CpsCategoryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CpsCategoryRepositoryImpl get() {
    // The data source provider is queried on every get, and each call returns a new repository
    // rather than a cached one.
    return newInstance(dataSourceProvider.get());
  }

  public static CpsCategoryRepositoryImpl_Factory create(
      Provider<CpsCategoryDataSource> dataSourceProvider) {
    return new CpsCategoryRepositoryImpl_Factory(dataSourceProvider);
  }

  public static CpsCategoryRepositoryImpl newInstance(CpsCategoryDataSource dataSource) {
    return new CpsCategoryRepositoryImpl(dataSource);
  }
}
