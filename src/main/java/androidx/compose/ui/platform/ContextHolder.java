/*
 * Wraps one Context in a final field a. Either constructor sets it once, and nothing changes it
 * afterwards.
 */
package androidx.compose.ui.platform;

import android.content.Context;

/**
 * The app's context holder, moved into this package by the optimizer and merged there with Hilt's
 * ApplicationContextModule: the application component is built on one (ApplicationComponent reads
 * the context as {@code a}); screens keep one for the context they open links and activities from.
 */
public final class ContextHolder {
    public final Context a;

    public ContextHolder(Context context) {
        this.a = context;
    }

    /**
     * The boolean is ignored, so both constructors build identical holders.
     */
    public ContextHolder(Context context, boolean unused) {
        this.a = context;
    }
}
