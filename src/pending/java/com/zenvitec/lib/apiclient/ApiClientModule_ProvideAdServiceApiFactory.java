/*
 * Supplies AdServiceApi values through get, which pulls a fresh value from retrofitProvider and
 * hands it, with the stored module, to the static provideAdServiceApi. That method asks the module
 * for the api, passes the result and a null-return message to o.I, then returns the same result.
 * create is a static equivalent of the constructor.
 */
package com.zenvitec.lib.apiclient;

import c.k.d.o.o;

import c0.a0_2;

import com.zenvitec.lib.apiclient.feature.ad.AdServiceApi;

import w.a.a;

public final class ApiClientModule_ProvideAdServiceApiFactory implements a<AdServiceApi> {
    public final ApiClientModule module;
    public final a<a0_2> retrofitProvider;

    public ApiClientModule_ProvideAdServiceApiFactory(ApiClientModule apiClientModule, a<a0_2> retrofitProvider) {
        this.module = apiClientModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiClientModule_ProvideAdServiceApiFactory create(ApiClientModule apiClientModule, a<a0_2> retrofitProvider) {
        return new ApiClientModule_ProvideAdServiceApiFactory(apiClientModule, retrofitProvider);
    }

    public static AdServiceApi provideAdServiceApi(ApiClientModule apiClientModule, a0_2 retrofit) {
        AdServiceApi provideAdServiceApi = apiClientModule.provideAdServiceApi(retrofit);
        o.I(provideAdServiceApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideAdServiceApi;
    }

    @Override // w.a.a
    public AdServiceApi get() {
        // Nothing is cached here, so every get calls both the provider and the module again.
        return provideAdServiceApi(this.module, this.retrofitProvider.get());
    }
}
