/*
 * Row content that draws one AppText.LabelText for each entry of an immutable list, in the list's
 * iteration order. Both branches of the kind switch run identical code, so kind does not change
 * the output. A null list draws nothing. The whole body is skipped when the changed mask permits
 * it and the composer is skipping.
 */
package com.torrovan.core.ui;

public final class ItemsListLambda implements kotlin.jvm.functions.Function3 {

    public final int kind;
    /**
     * Every element must be a TopAppBarIconInfo; any other element type makes the cast in invoke
     * throw ClassCastException partway through drawing.
     */
    public final kotlinx.collections.immutable.ImmutableList items;

    public ItemsListLambda(kotlinx.collections.immutable.ImmutableList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // 0x11 keeps bits 0 and 4, and only a masked 16 permits a skip. Changed 16 or 18
                // can skip; 17 or 0 always draws the labels.
                if ((((Number)changedArg).intValue() & 0x11) == 16 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                } else {
                    Iterable itemList = items;
                    if (itemList != null) {
                        for (Object item : itemList) {
                            TopAppBarIconInfo topAppBarRight = (TopAppBarIconInfo) item;
                            // Each label is drawn with a changed mask of 0, whatever mask this row
                            // received.
                            AppText.LabelText(topAppBarRight, composer, 0);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and repeats the kind-0 body exactly.
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number)changedArg).intValue() & 0x11) == 16 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                } else {
                    Iterable itemList = items;
                    if (itemList != null) {
                        for (Object item : itemList) {
                            TopAppBarIconInfo topAppBarRight = (TopAppBarIconInfo) item;
                            AppText.LabelText(topAppBarRight, composer, 0);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
