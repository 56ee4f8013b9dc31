/*
 * Supplies ClickUrlEncoder values through get, which pulls a fresh value from gsonProvider and
 * passes it, with the stored module, to the static provideClickUrlEncoder. That method gets the
 * encoder from the module, hands it and a null-return message to o.I, then returns it. create just
 * wraps the constructor.
 */
package com.zenvitec.lib.apiclient;

import c.k.d.o.o;
import c.k.e.j;

import w.a.a;

public final class ApiClientModule_ProvideClickUrlEncoderFactory implements a<ClickUrlEncoder> {
    public final ApiClientModule module;
    public final a<j> gsonProvider;

    public ApiClientModule_ProvideClickUrlEncoderFactory(ApiClientModule apiClientModule, a<j> gsonProvider) {
        this.module = apiClientModule;
        this.gsonProvider = gsonProvider;
    }

    public static ApiClientModule_ProvideClickUrlEncoderFactory create(ApiClientModule apiClientModule, a<j> gsonProvider) {
        return new ApiClientModule_ProvideClickUrlEncoderFactory(apiClientModule, gsonProvider);
    }

    public static ClickUrlEncoder provideClickUrlEncoder(ApiClientModule apiClientModule, j gson) {
        ClickUrlEncoder provideClickUrlEncoder = apiClientModule.provideClickUrlEncoder(gson);
        o.I(provideClickUrlEncoder, "Cannot return null from a non-@Nullable @Provides method");
        return provideClickUrlEncoder;
    }

    @Override // w.a.a
    public ClickUrlEncoder get() {
        // No result is kept, so each get repeats both the provider call and the module call.
        return provideClickUrlEncoder(this.module, this.gsonProvider.get());
    }
}
