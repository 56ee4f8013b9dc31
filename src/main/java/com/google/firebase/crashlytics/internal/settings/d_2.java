/*
 * An immutable pair of untyped values, both set once in the constructor; it defines no equality or
 * hashing of its own.
 */
package com.google.firebase.crashlytics.internal.settings;

/**
 * A pair of values under the name the optimizer gave it (it merged the app's two-value holders
 * here): the view-model factory's application component and retained-component holder, a
 * screen's navigation and view model.
 */
public final class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
