/*
 * Supplies empty composable bodies. Every kind, including any value outside 0 to 3, runs the same
 * code: it emits nothing and at most tells the composer to skip to the end of its group. The four
 * shared instances differ only in their kind value, so each can back a separate composable lambda
 * built under its own key.
 */
package com.torrovan.core.ui;

public final class ComposableSlotLambda implements kotlin.jvm.functions.Function2 {
    public static final ComposableSlotLambda INSTANCE0 = new ComposableSlotLambda(0);
    public static final ComposableSlotLambda INSTANCE1 = new ComposableSlotLambda(1);
    public static final ComposableSlotLambda INSTANCE2 = new ComposableSlotLambda(2);
    public static final ComposableSlotLambda INSTANCE3 = new ComposableSlotLambda(3);
    /**
     * Selects a switch case, but every case holds the same body, so the value never changes what
     * invoke does.
     */
    public final int kind;
    public ComposableSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer;
        switch (kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) composerArg;
                // Changed 2 or 6 has low bits equal to 2, so if getSkipping() is true the composer
                // jumps to the group end. Changed 0, 1 or 3 falls through. Nothing is drawn in
                // either path, and Unit is returned.
                if ((((Number)changedArg).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Kinds outside 0 to 3 behave exactly like the named cases, so any kind passed to the
            // constructor yields the same empty body.
            default:
                composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
