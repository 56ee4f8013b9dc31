package com.torrovan.core.ui;

/**
 * Wrapper that calls the given content lambda with the composer, and skips the call when nothing
 * has changed.
 */
public final class ScaffoldSlotLambda implements S9.q_2 {
    public static final ScaffoldSlotLambda INSTANCE = new ScaffoldSlotLambda();

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        Object content = contentArg;
        Object composer = composerArg;
        Object changed = changedArg;
        int n = ((Number)changed).intValue();
        // When the caller gave no stability bits for the content, 4 is set if the composer reports
        // a change and 2 if not.
        if ((n & 6) == 0) {
            n |= (((androidx.compose.runtime.r_2) composer).h(content)) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18, meaning no change, and the composer allows
        // skipping.
        if ((n & 19) != 18 || !((androidx.compose.runtime.r_2) composer).z()) {
            ((S9.p_2) content).invoke(composer, n & 14);
        } else {
            ((androidx.compose.runtime.r_2) composer).Q();
        }
        return kotlin.A_2.a;
    }
}
