package com.syrorel.shakeit.core.consent.ump

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.core.consent.SourceFlow
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeStateCollector
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeViewModel
import com.syrorel.shakeit.v7.presentation.shop.ShopMappingCollector
import com.syrorel.shakeit.v7.presentation.shop.ShopViewModel
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.MonthlyAverageSleepDurationCollector
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthToUiStateCollector
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneUriCollector
import com.syrorel.shakeit.v8.feature.editalarm.widget.WheelPickerCollector
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatUiStateCollector
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel
import duration.DurationFormatter
import functions.QuadFunction
import functions.QuestCloseTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`
import kotlinx.coroutines.flow.G0_2
import kotlinx.coroutines.flow.L0_2
import kotlinx.coroutines.flow.X0_2
import kotlinx.coroutines.flow.internal.b_2

// kind 값에 따라 source 를 extra 와 함께 서로 다른 방식으로 변환해 내보내는 Flow
internal class TaggedFlow(
    private val kind: Int,
    private val source: Any,
    private val extra: Any,
) : Flow<Any?> {

    /**
     * Secondary constructor fixes kind to 9, so collect takes the else branch with transform as
     * the combine function.
     */
    constructor(
        flows: Array<Flow<*>>,
        transform: QuestCloseTask,
    ) : this(9, flows, transform)

    /**
     * Source and extra are unchecked Any, so each kind needs the matching types; a mismatch only
     * fails at collect time with ClassCastException.
     */
    override suspend fun collect(downstream: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 maps Preferences to the value of one Boolean key, or null when that key is
            // absent.
            0 -> (source as Flow<*>).collect(
                 BooleanIfSetCollector(downstream, extra as Preferences.Key<Boolean>)
            )
            1 -> (source as Flow<*>).collect(BedtimeStateCollector(
                downstream,
                extra as BedtimeViewModel
            ))
            2 -> (source as SourceFlow).collect(ShopMappingCollector(
                downstream,
                extra as ShopViewModel
            ))
            3 -> (source as Flow<*>).collect(MonthlyAverageSleepDurationCollector(
                downstream,
                extra as DurationFormatter
            ))
            4 -> (source as X0_2).collect(YearMonthToUiStateCollector(
                downstream, extra as YearMonthPickerViewModel
            ))
            5 -> (source as Flow<*>).collect(ToneUriCollector(
                downstream, extra as GetAlarmToneUseCase
            ))
            6 -> (source as L0_2).collect(WheelPickerCollector(
                downstream,
                extra as List<*>
            ))
            7 -> (source as X0_2).collect(EnterChatUiStateCollector(
                downstream,
                extra as EnterChatViewModel
            ))
            // Kinds 8 and 9 both combine an array of flows, differing only in the transform type
            // passed as extra.
            8 -> b_2.a(source as Array<Flow<*>>, G0_2.a, `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(
                null,
                extra as QuadFunction
            ), downstream)
            else -> b_2.a(source as Array<Flow<*>>, G0_2.a, `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`(
                null,
                extra as QuestCloseTask
            ), downstream)
        }
    }
}
