/*
 * Dispatches a two-argument call to one of ten branches chosen by kind, passing the captured first
 * and second as the target's leading arguments. For every kind except 7, p1 is cast to l_2 and
 * passed with y_2.K, p2 is ignored, and the call returns Unit. Kind 7 passes p1 and p2 on to
 * CombinedContext.c and returns its result. The secondary constructor builds a kind-7 instance
 * from an interceptor array and an IntRef.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.compose.runtime.*
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.q_2

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmAppBarState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmScreen
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmViewModel
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionContent
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionContentState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionScreen
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionScreenData
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryScreen
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryViewModel

import common.TimeSuccessColumn
import content.ComposableSlot
import content.SlotState
import app.ui.DialogResultHandler
import functions.BiCallback
import functions.Callback
import volume.drawVolumeUnitOptions

import kotlin.coroutines.CombinedContext
import kotlin.jvm.internal.Ref

// Runs one of several two-argument callbacks, chosen by kind.
class SwitchingLambda(
    val first: Any?,
    val second: Any?,
    changedFlags: Int,
    val kind: Int,
) : BiCallback<Any?, Any?, Any?> {
    /**
     * No cast is checked against kind when the object is built, so a mismatch between kind and the
     * stored values only throws ClassCastException when invoke runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 is the only branch that takes a YearMonthPickerViewModel, paired here with a
        // DialogResultHandler.
        0 -> {
            com.facebook.imagepipeline.nativecode.c_2.j(
                first as YearMonthPickerViewModel,
                second as DialogResultHandler,
                p1 as l_2,
                y_2.K(1)
            )
            Unit
        }
        1 -> { EditAlarmScreen(first as EditAlarmViewModel, second as DialogResultHandler, p1 as l_2, y_2.K(1)); Unit }
        2 -> {
            io.reactivex.internal.observers.d_2.f(
                first as EditAlarmAppBarState,
                second as NavigatorHolder,
                p1 as l_2,
                y_2.K(1)
            )
            Unit
        }
        3 -> {
            TimeSuccessColumn(first as TimeSuccessState, second as q_2, p1 as l_2, y_2.K(1))
            Unit
        }
        4 -> {
            SelectMissionScreen(first as SelectMissionViewModel, second as DialogResultHandler, p1 as l_2, y_2.K(1))
            Unit
        }
        5 -> {
            MissionContent(first as MissionContentState, second as SelectMissionScreenData, p1 as l_2, y_2.K(1))
            Unit
        }
        6 -> { EditDiaryScreen(first as EditDiaryViewModel, second as DialogResultHandler, p1 as l_2, y_2.K(1)); Unit }
        // Only this branch reads p2 and returns the callee's result instead of Unit, and p1 must
        // be Unit.
        7 -> CombinedContext.c(
            first as Array<kotlin.coroutines.h_2>,
            second as Ref.IntRef,
            p1 as Unit,
            p2 as kotlin.coroutines.f_2
        )
        8 -> {
            (first as ComposableSlot).Render(second as SlotState, p1 as l_2, y_2.K(1))
            Unit
        }
        else -> {
            // Any kind outside 0 to 8, such as 9 or -1, ends up here, and this branch passes
            // y_2.K(7) rather than y_2.K(1).
            drawVolumeUnitOptions(first as V0_2<Int>, second as Callback<Int>, p1 as l_2, y_2.K(7))
            Unit
        }
    }

    /**
     * Sets changedFlags to 0 and kind to 7, so invoke sends this array and IntRef to
     * CombinedContext.c.
     */
    constructor(
        continuationInterceptors: Array<kotlin.coroutines.h_2>,
        finishedCoroutines: Ref.IntRef
    ) : this(continuationInterceptors, finishedCoroutines, 0, 7)
}
