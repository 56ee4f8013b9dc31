/*
 * Wraps a source and a companion value in a Flow whose behaviour is chosen by an integer kind, and
 * the work is done only when collect is called. Kinds 0 through 7 collect one source flow through
 * a collector built from downstream and extra, so extra supplies what that collector needs; kind 0
 * emits the key's boolean or null. Kind 8 and every unmatched kind combine an array of flows and
 * pass their latest values to a function held in extra. Each new collection repeats this work from
 * the start.
 */
package com.syrorel.shakeit.core.consent.ump

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.core.consent.SourceFlow
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModelMorningCallMapper as BedtimeStateCollector
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModel
import com.syrorel.shakeit.v7.presentation.shop.RewardCountCollector as ShopMappingCollector
import com.syrorel.shakeit.v7.presentation.shop.ShopViewModel
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.MonthlyAverageSleepDurationCollector
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthToUiStateCollector
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneUriCollector
import com.syrorel.shakeit.v8.feature.editalarm.widget.WheelPickerCollector
import com.syrorel.shakeit.v8.feature.enterchat.main.NickNameInputCollector as EnterChatUiStateCollector
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel
import duration.DurationFormatter
import functions.QuadFunction
import functions.QuintFunction as QuestCloseTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as L0_2
import kotlinx.coroutines.flow.Flow as X0_2
import kotlinx.coroutines.flow.combine

// kind 값에 따라 source 를 extra 와 함께 서로 다른 방식으로 변환해 내보내는 Flow
internal class TaggedFlow(
    private val kind: Int,
    private val source: Any,
    private val extra: Any,
) : Flow<Any?> {

    /**
     * Kind 9 falls to the else branch, so transform receives the latest values of the first four
     * flows.
     */
    constructor(
        flows: Array<Flow<*>>,
        transform: QuestCloseTask,
    ) : this(9, flows, transform)

    override suspend fun collect(downstream: FlowCollector<Any?>) {
        // source and extra must have the types that the selected branch casts to. A mismatch shows
        // up only here, as a ClassCastException, not when the object is built.
        when (kind) {
            0 -> (source as Flow<Nothing>).collect(
                 BooleanIfSetCollector(downstream, extra as Preferences.Key<Boolean>)
            )
            1 -> (source as Flow<Nothing>).collect(BedtimeStateCollector(
                downstream,
                extra as BedtimeViewModel
            ))
            2 -> (source as SourceFlow).collect(ShopMappingCollector(
                downstream,
                extra as ShopViewModel
            ))
            3 -> (source as Flow<Nothing>).collect(MonthlyAverageSleepDurationCollector(
                downstream,
                extra as DurationFormatter
            ))
            4 -> (source as X0_2<Nothing>).collect(YearMonthToUiStateCollector(
                downstream, extra as YearMonthPickerViewModel
            ))
            5 -> (source as Flow<Nothing>).collect(ToneUriCollector(
                downstream, extra as GetAlarmToneUseCase
            ))
            6 -> (source as L0_2<Nothing>).collect(WheelPickerCollector(
                downstream,
                extra as List<com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem>
            ))
            7 -> (source as X0_2<Nothing>).collect(EnterChatUiStateCollector(
                downstream,
                extra as EnterChatViewModel
            ))
            // combine waits until every flow in the array has emitted, then calls the function
            // again on each change. Only values[0], values[1] and values[2] are passed, so latest
            // values a, b and c give f(a, b, c).
            8 -> combine(*(source as Array<Flow<Any?>>)) { values ->
                (extra as QuadFunction as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
            }.collect(downstream)
            else -> combine(*(source as Array<Flow<Any?>>)) { values ->
                (extra as QuestCloseTask as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
            }.collect(downstream)
        }
    }
}
