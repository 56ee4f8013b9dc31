/*
 * Assembles a mock ResponseRaw<AdsResponse> from message (default "mock"), code (default 0) and
 * result, which starts as the AdsResponse built by a default AdsResponseBuilder.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdsResponse;
import com.zenvitec.lib.apiclient.model.ResponseRaw;

import x.Unit;
import x.s.a.Function1;

public final class ResponseRawBuilder {
    public String message = "mock";
    public int code;
    public AdsResponse result = new AdsResponseBuilder()
            .build();

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void adsResponse(Function1<? super AdsResponseBuilder, Unit> init) {
        // Each call starts from a new builder, so settings from an earlier adsResponse call are
        // discarded rather than merged.
        AdsResponseBuilder localBuilder = new AdsResponseBuilder();
        init.invoke(localBuilder);
        result = localBuilder.build();
    }

    public final ResponseRaw<AdsResponse> build() {
        return new ResponseRaw<>(message, code, result);
    }
}
