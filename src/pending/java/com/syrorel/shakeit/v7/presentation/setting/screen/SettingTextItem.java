/*
 * Draws one settings text row whose text is filled in by a coroutine. On composition it keeps a
 * text holder and a coroutine scope in remembered slots, and starts a loader built around
 * onRefresh in that scope. It then passes the holder's current text, along with enabled and
 * onClick, to d_2.c.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.y_2;

import functions.BiCallback;
import functions.Callback;
import functions.DialogContent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.G_2;

public final class SettingTextItem implements DialogContent {
    public final Callback onRefresh;

    public final V0_2 enabled;

    public final Callback onClick;

    public SettingTextItem(Callback onRefresh, V0_2 enabled, Callback onClick) {
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $this$item, Object composer, Object $changed) {
        l_2 $composer = (l_2) composer;
        r_2 composerImpl;
        // The skip test matches the one in SettingItemContent: 16 after masking with 0x11 and z()
        // returning true means only Q() runs, and no loader is started.
        if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
            composerImpl.Q();
        } else {
            r_2 currentComposer = (r_2) $composer;
            currentComposer.W(1849434622);
            // A value from K() equal to Composer.Empty means nothing has been stored yet. The
            // holder is then created once with y_2.A and stored through g0, and later compositions
            // reuse it.
            Object value = currentComposer.K();
            Object last = Composer.Companion.getEmpty();
            if (value == last) {
                value = y_2.A("");
                currentComposer.g0(value);
            }
            b0_2 loadedVersion = (b0_2) value;

            currentComposer.p(false);

            // The scope is remembered the same way, so the loader coroutine started below uses one
            // scope across compositions instead of a new one each time.
            Object value_1 = currentComposer.K();
            if (value_1 == last) {
                value_1 = y_2.m(EmptyCoroutineContext.INSTANCE, currentComposer);
                currentComposer.g0(value_1);
            }

            E_2 scope = (E_2) value_1;

            // The remembered text state is filled in by this coroutine
            currentComposer.W(-1633490746);
            Callback load = onRefresh;
            boolean invalid = currentComposer.h(load);
            Object rememberedValue = currentComposer.K();
            if (invalid || rememberedValue == last) {
                rememberedValue = new SettingScreenKt$SettingScreen$1$1$1$3$1$1(loadedVersion, load, null);
                currentComposer.g0(rememberedValue);
                // The load launches only when the loader is built, on the first composition or for
                // a new load callback, not on every recomposition.
                G_2.B(scope, null, null, ((BiCallback) rememberedValue), 3);
            }

            currentComposer.p(false);

            // The holder is read on every pass through this branch, so the text is whatever the
            // loader has stored by then; a null held value would make toString() throw
            // NullPointerException.
            String text = loadedVersion.getValue().toString();

            io.reactivex.internal.observers.d_2.c(text, enabled, onClick, currentComposer, 0);
        }
        return Unit.INSTANCE;
    }
}
