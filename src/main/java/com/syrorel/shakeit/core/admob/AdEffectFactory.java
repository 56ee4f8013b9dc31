/*
 * DisposableEffect body that, when invoked with the effect scope, returns an AdDisposableEffect
 * wired to the same two states. The scope argument is cast and otherwise ignored.
 */
package com.syrorel.shakeit.core.admob;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import functions.UnaryAction;

/**
 * 광고 종류(kind)에 맞는 dispose 처리를 만든다.
 */
public final class AdEffectFactory implements UnaryAction {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public AdEffectFactory(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        switch (kind) {
            case 0:
                return new AdDisposableEffect(first, second, 0);
            case 1:
                return new AdDisposableEffect(first, second, 1);
            case 2:
                return new AdDisposableEffect(first, second, 2);
            // Any kind other than 0, 1 or 2 maps to 3, which dispose treats as a ReleasableAd to
            // release.
            default:
                return new AdDisposableEffect(first, second, 3);
        }
    }
}
