/*
 * Renders a column with a title above a year-month grid, written as a lambda that takes a column
 * scope, a composer and change flags. The constructor fixes the title state, a pair of listeners
 * and the month-list state. invoke emits one column layout node and sets its measure policy,
 * locals, composite key hash and modifier. It then emits TitleContent with the pair's first
 * listener and YearMonthGrid with the second, both inside that node, so they appear in that order.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.foundation.layout.ColumnScope as z_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.k_2
import androidx.compose.ui.Modifier

import ui.YearMonthPickerActions as ObjectPair
import components.TitleContent
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder as TitleUiActionListener
import composeutil.ComposeSupport as ComposeOutlines

class MonthListContent(
    val titleUiState: TitleUiState,
    val listeners: ObjectPair,
    val uiState: MonthListUiState
) : (z_2, l_2, Int) -> Unit {
    override fun invoke(
        columnScope: z_2,
        composer: l_2,
        flags: Int
    ) {
        val composerImpl = composer as r_2
        // Only bits 0x01 and 0x10 of flags are kept: flags 0x10 gives 16, so the body is bypassed
        // via Q() when z() is also true, while 0x11 gives 17 and always runs the body.
        val realFlags = flags and 0x11
        if (realFlags == 16 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val modifier = Modifier.Companion
            val columnModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
            val measurePolicy = ColumnMeasurePolicies.a(j.c, androidx.compose.ui.Alignment.Start, composer, 0)
            // Folds the 64-bit T into 32 bits by xoring its high half into its low half, e.g.
            // 0x0000000100000002 becomes 3.
            val compositeKeyHash = (composerImpl.T xor (composerImpl.T ushr 32)).toInt()
            val localMap = composerImpl.l()
            val materializedModifier = k_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // Start the column's layout node: create it when inserting, reuse it otherwise.
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The hash is written only when S is true or K() returns a different value, so a
            // reused node with the same hash is left as it is.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materializedModifier)
            // The listener pair must hold a TitleUiActionListener first and a
            // MonthListUiActionListener second; otherwise these casts throw ClassCastException.
            TitleContent.show(titleUiState, listeners.first as TitleUiActionListener, null, composer, 0)
            androidx.databinding.AppUiHelpers.YearMonthGrid(
                uiState,
                listeners.second as MonthListUiActionListener,
                androidx.compose.foundation.layout.k_2.p(modifier, 0.0f, 16.0f, 1),
                composer,
                384
            )
            composerImpl.p(true)
        }
    }
}
