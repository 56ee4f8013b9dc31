package com.zenvitec.buzzad.benefit.core.ad.data.source;

import c0.a0_2;

import w.a.a;

/**
 * Provider that builds a new category data source on every get().
 */
public final class CpsCategoryRemoteDataSourceRetrofit_Factory implements a<CpsCategoryRemoteDataSourceRetrofit> {
  public final a<a0_2> serviceFactoryProvider;

  public CpsCategoryRemoteDataSourceRetrofit_Factory(
      a<a0_2> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CpsCategoryRemoteDataSourceRetrofit get() {
    return newInstance(serviceFactoryProvider.get());
  }

  public static CpsCategoryRemoteDataSourceRetrofit_Factory create(
      a<a0_2> serviceFactoryProvider) {
    return new CpsCategoryRemoteDataSourceRetrofit_Factory(serviceFactoryProvider);
  }

  public static CpsCategoryRemoteDataSourceRetrofit newInstance(a0_2 serviceFactory) {
    return new CpsCategoryRemoteDataSourceRetrofit(serviceFactory);
  }
}
