/*
 * Back-press callback whose handler only reads kind. While it is enabled it takes back presses,
 * and no other action follows from them.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;

    /**
     * kind is stored here, but no shown method branches on it.
     */
    public BackPressedCallback(boolean enabled, int i) {
        super(enabled);
        this.kind = i;
    }

    /** DreamLoadingActivity's form: kind 0. */
    public BackPressedCallback(boolean enabled) {
        this(enabled, 0);
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        int i = this.kind;
    }

    private final void cancel() {
    }

    private final void dispose() {
    }
}
