/*
 * Gives Java an entry, f, that takes the composer and remembers a modal bottom sheet's state.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * ModalBottomSheetKt as the lowered callers use it, for callers that pass the composer:
 * `f` is rememberModalBottomSheetState with the given confirm-change check (bit 0 of the defaults
 * leaves skipPartiallyExpanded at its default, false).
 */
public final class ModalBottomSheetBridge {
    private ModalBottomSheetBridge() {
    }

    public static SheetState f(Function1 confirmValueChange, Composer composer, int changed, int defaults) {
        // skipPartiallyExpanded is always passed as false, which is also its default, so the
        // partially expanded state stays allowed whether or not bit 0 is set.
        return ModalBottomSheetKt.rememberModalBottomSheetState(false, confirmValueChange, composer, changed, defaults);
    }
}
