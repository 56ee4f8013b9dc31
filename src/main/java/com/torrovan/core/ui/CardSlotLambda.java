/*
 * Three composable bodies, chosen by the kind value and shared through the constants ZERO, ONE and
 * TWO. Kind 0 draws nothing. Kind 1 calls BottomSheetDefaultsBridge.a.a with constant arguments
 * unless it can skip. Every other kind reads the bottom sheet default window insets and returns
 * them in place of Unit, so a caller of that kind receives a WindowInsets.
 */
package com.torrovan.core.ui;

public final class CardSlotLambda implements kotlin.jvm.functions.Function2 {

    public static final CardSlotLambda ZERO = new CardSlotLambda(0);
    public static final CardSlotLambda ONE = new CardSlotLambda(1);
    public static final CardSlotLambda TWO = new CardSlotLambda(2);

    /**
     * Picks the branch in invoke; any value other than 0 or 1 takes the window-insets branch.
     */
    public final int kind;

    public CardSlotLambda(int n) {
        this.kind = n;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The group is skipped when the low two bits of the changed mask equal 2 (for
                // example 6) and the composer is skipping. Either way this branch emits nothing
                // and returns Unit.
                if ((((Number) changedArg).intValue() & 0x3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Reached when the mask check fails or the composer is not skipping. The arguments
                // are null, zeros and the constant 196608, whatever mask was received.
                androidx.compose.material3.BottomSheetDefaultsBridge.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The insets read sits in its own replace group. The incoming mask is never
                // consulted, so this branch never skips.
                composerImpl.startReplaceGroup(420118513);
                androidx.compose.material3.BottomSheetDefaults defaults = androidx.compose.material3.BottomSheetDefaults.INSTANCE;
                androidx.compose.foundation.layout.WindowInsets limitedInsets = defaults.getWindowInsets(composerImpl, 0);
                composerImpl.endReplaceGroup();
                return limitedInsets;
            }
        }
    }
}
