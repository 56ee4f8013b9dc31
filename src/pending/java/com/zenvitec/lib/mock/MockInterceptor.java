/*
 * Keeps a list of mock configs and implements u_2. intercept reads a value through the chain's
 * fields, turns it into a string and drops it, then throws IllegalAccessException. Any Throwable
 * from these steps goes through rethrow.
 */
package com.zenvitec.lib.mock;

import java.util.List;

import z.d0_2;
import z.g0.e.f;
import z.u_2;

public final class MockInterceptor implements u_2 {
    public final List<MockConfig> mockConfigs;

    public MockInterceptor(List<MockConfig> list) {
        this.mockConfigs = list;
    }

    @Override // z.u_2
    public d0_2 intercept(u_2.a chain) {
        try {
            ((f) chain).f.a_4.t().toString();
            throw new IllegalAccessException("MockInterceptor must be used on debug environment.");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
