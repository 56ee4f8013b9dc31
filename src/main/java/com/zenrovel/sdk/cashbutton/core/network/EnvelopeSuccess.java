/*
 * Base class for parsed responses. setProperty stores the HTTP status and the raw body text, then
 * calls the subclass's makeBody to fill its own fields from that text.
 */
package com.zenrovel.sdk.cashbutton.core.network;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnvelopeSuccess {
    public int responseCode;
    public String responseValue;

    /**
     * Behaves the same as getResponseValue. Both throw UninitializedPropertyAccessException while
     * responseValue is still null, that is, before setProperty or setResponseValue has run.
     */
    public final String getRawValue() {
        String str = this.responseValue;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("responseValue");
        throw null;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseValue() {
        String str = this.responseValue;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("responseValue");
        throw null;
    }

    /**
     * Both fields are assigned before makeBody runs, so a subclass can read them while parsing.
     * They stay set even if parsing throws.
     */
    public final void setProperty(int responseCode, String responseValue) {
        try {
            this.responseCode = responseCode;
            this.responseValue = responseValue;
            makeBody(responseValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public final void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    public abstract void makeBody(String responseValue) throws Exception;

    // Rethrows checked exceptions from makeBody unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
