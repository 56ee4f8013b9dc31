/*
 * Shows a modal bottom sheet driven by an Integer held in the given state. When the value is null
 * nothing is shown; when it is present, a sheet state is built from Expanded and the number is
 * passed on to CommonSheetLayout. An effect built from the sheet state and onDismiss, plus a
 * dismiss action built from a coroutine scope stored in the composition, are rebuilt only when
 * their inputs change. On every exit path, the object returned by composerImpl.r(), when present,
 * gets a CommonDialogContent that calls this method again with the same arguments.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.v0;
import androidx.compose.material.w0_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.window.x_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class CommonBottomSheet {
    /**
     * 상태에 개수 값이 있을 때 모달 바텀시트를 표시하고, 시트가 숨겨지면 그리지 않습니다.
     */
    public static final void showBottomSheet(V0_2 state, UnitAction onDismiss, l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.X(1710040272);
        int flags;
        // When the state field of changed (mask 6) is clear, flags gets 4 or 2 from
        // composerImpl.f(state); a field already filled in by the caller is kept as it is.
        if ((changed & 6) == 0) {
            flags = (composerImpl.f(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The onDismiss field (mask 0x30) works the same way, adding 32 or 16 from
        // composerImpl.h(onDismiss).
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.h(onDismiss) ? 32 : 16;
        }
        // Mask 0x13 keeps both low argument bits and bit 4. With changed 0, f false and h false,
        // flags is 2|16=18 and 18&0x13=18, so the body is skipped if composerImpl.z() also holds.
        // With f true, flags is 4|16=20 and 20&0x13=16, so the sheet is composed.
        if ((flags & 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            Integer monthResourceId = (Integer) state.getValue();
            // No value means no sheet: a restart of kind 0 is registered and the method returns
            // before any sheet state is created.
            if (monthResourceId == null) {
                t0_2 updateScope = composerImpl.r();
                if (updateScope != null) {
                    updateScope.d = new CommonDialogContent(state, onDismiss, changed, 0);
                }
                return;
            }
            int index = monthResourceId;
            // The sheet is created already expanded, so it is open on its first frame.
            ModalBottomSheetValue initialValue = ModalBottomSheetValue.Expanded;
            composerImpl.W(1849434622);
            Object dynValue = composerImpl.K();
            V_2 nextValue = Composer.Companion.getEmpty();
            // The callback is built only when the stored value equals Composer's empty marker, so
            // later passes reuse the first instance.
            if (dynValue == nextValue) {
                dynValue = new DispatchingLambda(0);
                composerImpl.g0(dynValue);
            }
            Callback onValueChange = (Callback) dynValue;
            composerImpl.p(false);
            w0_2 sheetState = v0.c(initialValue, onValueChange, composerImpl, 3462, 2);
            // Once the sheet has reached Hidden, nothing is drawn and a restart of kind 1 is
            // registered instead.
            if (((O0_2) sheetState.b.g).getValue() == ModalBottomSheetValue.Hidden) {
                t0_2 updateScope2 = composerImpl.r();
                if (updateScope2 != null) {
                    updateScope2.d = new CommonDialogContent(state, onDismiss, changed, 1);
                    return;
                }
                return;
            }
            composerImpl.W(-1633490746);
            // The effect is rebuilt when the onDismiss field of flags is 32, when
            // composerImpl.h(sheetState) is true, or when nothing was stored yet, so it captures
            // the current onDismiss.
            boolean needsUpdate = (flags & 0x70) == 32 | composerImpl.h(sheetState);
            Object contentExisting = composerImpl.K();
            if (needsUpdate || contentExisting == nextValue) {
                contentExisting = new TicketTakenDialogKt$TicketTakenDialog$2$1(sheetState, onDismiss, null);
                composerImpl.g0(contentExisting);
            }
            BiCallback sheetEffect = (BiCallback) contentExisting;
            composerImpl.p(false);
            y_2.e(sheetEffect, composerImpl, sheetState);
            Object containerValue = composerImpl.K();
            if (containerValue == nextValue) {
                // The coroutine scope is built once for this slot and stored, so every dismiss
                // action uses the same scope across recompositions.
                containerValue = y_2.m(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.g0(containerValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) containerValue;
            x_2 sheetLimit = new x_2(true, 8);
            composerImpl.W(-1633490746);
            boolean isChanged = composerImpl.h(coroutineScope) | composerImpl.h(sheetState);
            Object sheetControl = composerImpl.K();
            if (isChanged || sheetControl == nextValue) {
                // The dismiss action is rebuilt only when the scope or the sheet state changes.
                sheetControl = new TicketTakenDismissAction(coroutineScope, sheetState);
                composerImpl.g0(sheetControl);
            }
            UnitAction sheetControllerDep = (UnitAction) sheetControl;
            composerImpl.p(false);
            // The body is a CommonSheetLayout of kind 1 that receives the state's number as index
            // and onDismiss as its content action.
            androidx.compose.ui.window.f_2.b(null, 0L, sheetControllerDep, sheetLimit,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1862764813, new CommonSheetLayout(sheetState, index, onDismiss, 1), composerImpl),
                    composerImpl, 27648, 3);
        }
        // This path, whether drawn or skipped, registers kind 2; all three kinds call
        // showBottomSheet again with the same arguments.
        t0_2 updateScope3 = composerImpl.r();
        if (updateScope3 != null) {
            updateScope3.d = new CommonDialogContent(state, onDismiss, changed, 2);
            return;
        }
    }
}
