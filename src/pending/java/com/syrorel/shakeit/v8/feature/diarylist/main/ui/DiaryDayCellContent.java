/*
 * Composable body for one day of the diary calendar. For a date in screenState.month, it draws
 * DiaryListUiKt.dayCell with today, the mood held for that date and a click action bound to
 * callbacks and the day. The action is remembered in the composer and rebuilt only when the checks
 * below ask for it.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

import functions.QuadFunction;

import functions.UnitAction;

import actions.BoundAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import com.syrorel.shakeit.data.database.model.Mood;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListState;

import calendar.DiaryDayState;

import kotlin.Unit;

import kotlinx.datetime.LocalDate;

public final class DiaryDayCellContent implements QuadFunction {
    public final DiaryListState screenState;
    public final DiaryListActions callbacks;

    public DiaryDayCellContent(DiaryListState screenState, DiaryListActions callbacks) {
        this.screenState = screenState;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object scope, Object item, Object composerArg, Object changed) {
        DiaryDayState dayState = (DiaryDayState) item;
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changed).intValue();
        LocalDate date = dayState.date;

        // Decides bits 4–5 once so that later masks see a set value; for example, flags 0 with
        // f(dayState) true become 0b0010_0000.
        if ((flags & 0b0011_0000) == 0) {
            flags |= ((androidx.compose.runtime.r_2) composer).f(dayState) ? 0b0010_0000 : 0b0001_0000;
        }
        // Takes the Q branch only when bit 0 is clear, bits 4 and 7 are set and z() is true; for
        // example, 0b1001_0000 qualifies and 0b1010_0000 does not.
        if ((flags & 0b1001_0001) == 0b1001_0000 && ((androidx.compose.runtime.r_2) composer).z()) {
            ((androidx.compose.runtime.r_2) composer).Q();
        } else {
            // only days of the displayed month get a cell
            if (com.google.firebase.b_2.r(date).getYear() == this.screenState.month.getYear()
                    && com.google.firebase.b_2.r(date).getMonth() == this.screenState.month.getMonth()) {
                LocalDate today = screenState.today;
                Mood mood = (Mood) screenState.moodByDate.get(date);

                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                composerImpl.W(-1633490746);
                boolean isChanged = composerImpl.f(this.callbacks) | ((flags & 0b0111_0000) == 0b0010_0000);
                Object rememberedValue = composerImpl.K();
                // Composer.Companion.getEmpty() marks a slot with nothing stored yet, so the first
                // composition always creates the action.
                if (isChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new BoundAction(10, this.callbacks, dayState);
                    composerImpl.g0(rememberedValue);
                }
                UnitAction action = (UnitAction) rememberedValue;
                composerImpl.p(false);

                // Passes flag bits 4–6 down as bits 1–3; for example, 0b0010_0000 >> 3 is 0b0100,
                // and & 0b1110 keeps 0b0100.
                DiaryListUiKt.dayCell(dayState, today, mood,
                        action,
                        composerImpl, (flags >> 3) & 0b1110
                );
            }
        }
        return Unit.INSTANCE;
    }
}
