/*
 * Wraps a LocaleListCompat. Because the constructor is private, instances come only from a(...) or
 * the shared empty b.
 */
package androidx.core.os;

import java.util.Locale;

/**
 * LocaleListCompat under the name the optimizer gave it: `a` is the wrapped list, `a(...)` makes
 * one from locales, `b` is the empty list.
 */
public final class h_2 {
    public static final h_2 b = new h_2(LocaleListCompat.getEmptyLocaleList());

    public final LocaleListCompat a;

    private h_2(LocaleListCompat list) {
        this.a = list;
    }

    /**
     * Calling it with no locales builds a new wrapper rather than returning b.
     */
    public static h_2 a(Locale... locales) {
        return new h_2(LocaleListCompat.create(locales));
    }
}
