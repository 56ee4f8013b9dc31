/*
 * Adapts a call that carries composer, changed and defaults to AndroidView_androidKt.AndroidView.
 */
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** AndroidView for callers that pass the composer: `AndroidView` hosts the view its factory makes (bit 2 of the mask keeps the default update). */
public final class AndroidViewCalls {
    private AndroidViewCalls() {
    }

    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        // The caller's changed is not forwarded; 0 is passed instead. defaults keeps only bits 1
        // and 2, so 7 becomes 6 and 4 stays 4.
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, 0, defaults & 6);
    }
}
