/*
 * Wraps a content lambda. invoke receives a Function2 and a composer, works out from the changed
 * mask and the composer whether the content must run, and then either calls it with part of the
 * mask or skips to the group end.
 */
package com.torrovan.core.ui;

public final class ScaffoldSlotLambda implements kotlin.jvm.functions.Function3 {
    public static final ScaffoldSlotLambda INSTANCE = new ScaffoldSlotLambda();

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        Object content = contentArg;
        Object composer = composerArg;
        Object changed = changedArg;
        int n = ((Number)changed).intValue();
        if ((n & 6) == 0) {
            // When bits 1 and 2 are both clear, changedInstance fills them in: 4 if the content
            // instance differs, 2 if it is the same. So 0 becomes 2 or 4.
            n |= (((androidx.compose.runtime.Composer) composer).changedInstance(content)) ? 4 : 2;
        }
        // Skips only when the value masked with 19 equals 18 (bit 0 clear, bits 1 and 4 set) and
        // the composer is skipping. Changed 16 with unchanged content becomes 18 and can skip.
        // Changed 20 always runs the content, passing 20 & 14 = 4.
        if ((n & 19) != 18 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, n & 14);
        } else {
            ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
