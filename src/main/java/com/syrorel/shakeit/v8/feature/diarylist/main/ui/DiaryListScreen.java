/*
 * Exposes three diary list composables as static Java methods with an explicit composer, change
 * mask and defaults mask. For the first two, a null modifier is replaced with the empty Modifier.
 * The defaults mask then tells the callee to use its own default instead.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.diarylist.main.CalendarUiState;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListTopAppBarState;

/**
 * The diary list's parts under the names the home scaffold's lowered diary kinds (w_2) call them,
 * with the composer passed in: bottomSheetContent is DiaryListUiKt's app bar of the shown month, calendarUi and
 * emptyState the diary page's calendar and its empty-state text. A null modifier stands for the composable's default one.
 */
public final class DiaryListScreen {
    private DiaryListScreen() {
    }

    public static void bottomSheetContent(DiaryListTopAppBarState state, DiaryListActions actions, Modifier modifier,
            Composer composer, int changed) {
        // The defaults mask has one bit per parameter. A mask of 4 is bit 2, which is the
        // modifier, so the Modifier.Companion passed there is only a placeholder. A mask of 0
        // means the given modifier is used.
        DiaryListUiKt.bottomSheetContent(state, actions, modifier == null ? Modifier.Companion : modifier, composer, changed,
                modifier == null ? 4 : 0);
    }

    public static void calendarUi(CalendarUiState state, DiaryListActions actions, Modifier modifier, Composer composer,
            int changed) {
        DiaryListUiKt.calendarUi(state, actions, modifier == null ? Modifier.Companion : modifier, composer, changed,
                modifier == null ? 4 : 0);
    }

    public static void emptyState(Modifier modifier, DiaryListActions actions, Composer composer, int changed) {
        DiaryListUiKt.emptyState(modifier, actions, composer, changed, 0);
    }
}
