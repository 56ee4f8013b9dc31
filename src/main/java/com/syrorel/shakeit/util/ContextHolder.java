/*
 * Holds one Android Context in a public final field and does nothing else.
 */
package com.syrorel.shakeit.util;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
