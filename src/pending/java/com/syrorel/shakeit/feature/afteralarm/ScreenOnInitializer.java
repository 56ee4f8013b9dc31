/*
 * Called with a DisposableEffectScope, it runs one of two setups chosen by kind: kind 0 treats
 * target as a View, turns on its keep-screen-on flag and returns a ComposeWrapper around it; any
 * other kind treats target as an Activity and wraps it without touching any view.
 */
package com.syrorel.shakeit.feature.afteralarm;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;

import effects.ComposeWrapper;

import kotlin.jvm.functions.Function1;

public final class ScreenOnInitializer implements Function1 {
    /**
     * Also fixes the cast of target: kind 0 with a non-View target, or another kind with a
     * non-Activity target, throws ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ScreenOnInitializer(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    View view = (View) this.target;
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    view.setKeepScreenOn(true);
                    return new ComposeWrapper(view, 10);
                }
            default:
                {
                    Activity activity = (Activity) this.target;
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    return new ComposeWrapper(activity, 11);
                }
        }
    }
}
