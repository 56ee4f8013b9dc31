package com.syrorel.shakeit.v7.presentation.dreamloading;

import androidx.activity.C_2;

public final class BackPressedCallback extends C_2 {
    public final int kind;

    /**
     * enabled goes straight to the superclass, and kind is only kept.
     */
    public BackPressedCallback(boolean enabled, int i) {
        super(enabled);
        this.kind = i;
    }

    @Override // androidx.activity.C_2
    public final void b() {
        int i = this.kind;
    }

    private final void cancel() {
    }

    private final void dispose() {
    }
}
