/*
 * A Java holder that cannot be instantiated, through which c_2.a reaches the edit screen's date
 * section. render hands the state, the click callback, the modifier, the composer and the changed
 * flags unchanged to EditAlarmSectionsKt.DateSectionContent.
 */
package com.kizitonwose.calendar.compose.yearcalendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.DateSuccessState;

import components.EditAlarmSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** c_2.a's way to the date section composable (Kotlin can't pass the composer to it itself). */
final class DateSection {
    private DateSection() {
    }

    static void render(DateSuccessState state, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.DateSectionContent(state, onClick, modifier, composer, changed);
    }
}
