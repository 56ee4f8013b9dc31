package com.torrovan.core.ui;

/**
 * Draws one LabelText for each TopAppBarIconInfo in items; both kinds currently draw the same way.
 */
public final class ItemsListLambda implements S9.q_2 {

    public final int kind;
    public final Z9.b_2 items;

    public ItemsListLambda(Z9.b_2 items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                androidx.compose.foundation.layout.b0_2 scope = (androidx.compose.foundation.layout.b0_2) scopeArg;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                // Skips when nothing changed and skipping is allowed; otherwise every item is
                // drawn again.
                if ((((Number)changedArg).intValue() & 0x11) == 16 && ((androidx.compose.runtime.r_2) composer).z()) {
                    ((androidx.compose.runtime.r_2) composer).Q();
                } else {
                    Iterable itemList = items;
                    // A null list draws nothing rather than failing.
                    if (itemList != null) {
                        for (Object item : itemList) {
                            // Every element must be a TopAppBarIconInfo, or the cast throws
                            // ClassCastException.
                            TopAppBarIconInfo topAppBarRight = (TopAppBarIconInfo) item;
                            AppText.LabelText(topAppBarRight, composer, 0);
                        }
                    }
                }
                return kotlin.A_2.a;
            }
            default: {
                androidx.compose.foundation.layout.b0_2 scope = (androidx.compose.foundation.layout.b0_2) scopeArg;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                if ((((Number)changedArg).intValue() & 0x11) == 16 && ((androidx.compose.runtime.r_2) composer).z()) {
                    ((androidx.compose.runtime.r_2) composer).Q();
                } else {
                    Iterable itemList = items;
                    if (itemList != null) {
                        for (Object item : itemList) {
                            TopAppBarIconInfo topAppBarRight = (TopAppBarIconInfo) item;
                            AppText.LabelText(topAppBarRight, composer, 0);
                        }
                    }
                }
                return kotlin.A_2.a;
            }
        }
    }
}
