/*
 * Holds a per-thread TypedValue with no initial value. A reader gets null on a thread until
 * something on that thread has set one.
 */
package compat;

import android.util.TypedValue;

/**
 * The per-thread scratch TypedValue that resource lookups reuse (the optimizer moved this
 * AndroidX ResourcesCompat field here); LinkClickListener reads it before resolving its colour.
 */
public final class ResourceValues {
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private ResourceValues() {
    }
}
