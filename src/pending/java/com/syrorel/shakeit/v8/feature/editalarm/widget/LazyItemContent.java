/*
 * Renders one row of a lazy list as clickable text. invoke receives an item scope, the row index,
 * a composer and a flags int. It picks the text by index, remembers an IntStateSetter, an
 * interaction source and a ScrollActionLauncher across passes, and then emits AppText.StyledText
 * with them.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.K0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.layout.Q_2;
import androidx.compose.ui.q_2;
import androidx.compose.ui.text.N_2;

import com.torrovan.core.ui.AppText;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LazyItemContent implements functions.QuadFunction {
    public final q_2 modifier;
    public final CoroutineScope scope;
    public final x_2 listState;
    public final N_2 textStyle;
    public final ArrayList items;
    public final K0 selectedIndex;

    public LazyItemContent(q_2 modifier, CoroutineScope scope, x_2 listState, N_2 textStyle, ArrayList items, K0 selectedIndex) {
        this.modifier = modifier;
        this.scope = scope;
        this.listState = listState;
        this.textStyle = textStyle;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.d_2 itemScope = (androidx.compose.foundation.lazy.d_2) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If neither bit of 48 is set, 32 is added when d(intValue) returns true and 16 is added
        // otherwise. The click-action step below tests for 32.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((r_2) composer).d(intValue) ? 32 : 16;
        }
        // When the flags masked by 145 equal 144 and z() returns true, only Q() runs and no row is
        // emitted.
        if ((intValue2 & 145) == 144 && ((r_2) composer).z()) {
            ((r_2) composer).Q();
        } else {
            ArrayList arrayList = this.items;
            // Rows wrap by modulo: with 7 items, row 9 shows item 2. An empty list throws
            // ArithmeticException here, so items must not be empty.
            String str = ((PickerItem) arrayList.get(intValue % arrayList.size())).displayString;
            r_2 composerImpl = (r_2) composer;
            composerImpl.W(5004770);
            Object remembered = composerImpl.K();
            V_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            Object obj5 = remembered;
            // A new IntStateSetter is made and stored with g0 only when K() returns the empty
            // sentinel; later passes reuse the stored one.
            if (remembered == empty) {
                IntStateSetter intStateSetter = new IntStateSetter(this.selectedIndex);
                composerImpl.g0(intStateSetter);
                obj5 = intStateSetter;
            }
            functions.Callback onSizeChanged = (functions.Callback) obj5;
            composerImpl.p(false);
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            q_2 sizedModifier = Q_2.e(companion, onSizeChanged).P(this.modifier);
            composerImpl.W(1849434622);
            Object rememberedSource = composerImpl.K();
            Object obj6 = rememberedSource;
            if (rememberedSource == empty) {
                obj6 = helpers.ComposeUtils.createInteractionSource(composerImpl);
            }
            androidx.compose.foundation.interaction.m_2 interactionSource = (androidx.compose.foundation.interaction.m_2) obj6;
            composerImpl.p(false);
            composerImpl.W(-1746271574);
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composerImpl.h(coroutineScope);
            x_2 lazyListState = this.listState;
            boolean changed = composerImpl.f(lazyListState) | scopeChanged | ((intValue2 & 112) == 32);
            Object rememberedAction = composerImpl.K();
            // A new launcher for this row replaces the stored one in three cases: f or h reports
            // true, the 32 bit was set (32 & 112 = 32, while 16 & 112 = 16), or nothing is stored
            // yet.
            if (changed || rememberedAction == empty) {
                rememberedAction = new ScrollActionLauncher(coroutineScope, lazyListState, intValue);
                composerImpl.g0(rememberedAction);
            }
            functions.UnitAction onClick = (functions.UnitAction) rememberedAction;
            composerImpl.p(false);
            // The modifiers apply in this order: the size callback, the caller's modifier, then a
            // clickable that runs onClick with the remembered interaction source, all inside
            // d0_2.q(…, 2).
            AppText.StyledText(str, sizedModifier.P(d0_2.q(androidx.compose.foundation.FoundationCalls.clickable(companion, interactionSource, null, false, null, onClick, 28), 2)), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, this.textStyle, false, composerImpl, 0, 3072, 188412);
        }
        return Unit.INSTANCE;
    }
}
