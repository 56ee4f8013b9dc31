/*
 * Draws a clickable column whose first child is a row of dayCount identical icons and whose second
 * is a text formatted from a string resource with dayCount. The highlighted flag picks both the
 * icon resource, selectedIconRes or unselectedIconRes, and the text color from the color scheme.
 * Clicks run an IndexedClickAction built from onDayClick and dayCount, rebuilt only when f or d
 * returns true for those keys or K() returns Composer.Empty. The row's Z is balanced by the
 * p(true) right after the icons and the column's Z by the last p(true).
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import androidx.compose.runtime.*
import actions.IndexedClickAction
import androidx.compose.foundation.FoundationCalls
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import com.torrovan.core.ui.AppText
import functions.BinaryFunction
import functions.NullaryFunction
import functions.UnaryFunction
import helpers.ComposeUtils

class WeekdaySelectorContent(
    val onDayClick: UnaryFunction,
    val dayCount: Int,
    val highlighted: Boolean,
    val selectedIconRes: Int,
    val unselectedIconRes: Int,
) : BinaryFunction {
    override fun invoke(
        object1: Any?,
        object2: Any?,
    ): Any {
        val composer = object1 as androidx.compose.runtime.l_2
        val changedBits = (object2 as Number).toInt() and 3
        // Returns early only when the low two bits of object2 are 2 and z() is true; flags 2 or 6
        // can skip, while 1 or 3 always draw.
        if (changedBits == 2) {
            val skippingComposer = composer as androidx.compose.runtime.r_2
            if (skippingComposer.z()) {
                skippingComposer.Q()
                return Unit
            }
        }
        val fillElement = d0_2.c
        val composer2 = composer as androidx.compose.runtime.r_2
        composer2.W(-1633490746)
        val onDayClick3 = onDayClick
        val f3 = composer2.f(onDayClick3)
        val dayCount4 = dayCount
        // or is non-short-circuit, so d(dayCount) runs even when f(onDayClick) is already true.
        val d3 = f3 or composer2.d(dayCount4)
        var obj3 = composer2.K()
        if (d3 || obj3 == androidx.compose.runtime.Composer.Empty) {
            obj3 = IndexedClickAction(
                onDayClick3,
                dayCount4,
                1,
            )
            composer2.g0(obj3)
        }
        val a3 = obj3 as NullaryFunction
        composer2.p(false)
        val clickableModifier = FoundationCalls.clickable(
            15,
            a3,
            fillElement,
            null,
            false,
        )
        val alignment3 = Alignment.CenterHorizontally
        // The same j2 arrangement is handed to both the column policy and the row policy below.
        val j2 = j.e
        val rowMeasurePolicy = ColumnMeasurePolicies.a(
            j2,
            alignment3,
            composer2,
            54,
        )
        val longValue4 = composer2.T
        // Folds T into an Int by xoring its halves: T = 8589934593 (high 2, low 1) gives 2 xor 1 =
        // 3.
        val l = (longValue4 xor (longValue4 ushr 32)).toInt()
        val invalidationFor = composer2.l()
        val outlined = androidx.compose.ui.k_2.c(composer2, clickableModifier)
        // g_2.b is kept in constructor and passed to k again for the nested row.
        val constructor = g_2.b
        composer2.Z()
        if (composer2.S) {
            composer2.k(constructor)
        } else {
            composer2.j0()
        }
        y_2.G(
            g_2.f,
            composer2,
            rowMeasurePolicy,
        )
        y_2.G(
            g_2.e,
            composer2,
            invalidationFor,
        )
        val function2 = g_2.g
        if (composer2.S || composer2.K() != l) {
            ComposeUtils.x(
                l,
                composer2,
                l,
                function2,
            )
        }
        y_2.G(
            g_2.d,
            composer2,
            outlined,
        )
        val modifier = Modifier.Companion
        val filledTonalButtonOutlined = d0_2.d(
            modifier,
            1.0f,
        )
        val rowModifier = d0_2.p(
            filledTonalButtonOutlined,
            3,
        )
        val alignment4 = c_2.j
        val rowMeasurePolicy2 = RowMeasurePolicies.a(
            j2,
            alignment4,
            composer2,
            6,
        )
        val longValue3 = composer2.T
        // The row computes its own l2 from T read after the column setup, and x runs for the row
        // only when S is true or K() differs from l2.
        val l2 = (longValue3 xor (longValue3 ushr 32)).toInt()
        val invalidationFor2 = composer2.l()
        val outlined2 = androidx.compose.ui.k_2.c(composer2, rowModifier)
        composer2.Z()
        if (composer2.S) {
            composer2.k(constructor)
        } else {
            composer2.j0()
        }
        y_2.G(
            g_2.f,
            composer2,
            rowMeasurePolicy2,
        )
        y_2.G(
            g_2.e,
            composer2,
            invalidationFor2,
        )
        if (composer2.S || composer2.K() != l2) {
            ComposeUtils.x(
                l2,
                composer2,
                l2,
                function2,
            )
        }
        y_2.G(
            g_2.d,
            composer2,
            outlined2,
        )
        composer2.W(-406440158)
        // One icon per day
        (0 until dayCount4).map {
            // highlighted does not change inside the loop, so every icon uses the same resource; a
            // dayCount of 0 or less gives an empty range and no icons, while the text below still
            // appears.
            val drawablePainter = org.slf4j.helpers.i_2.A(
                if (highlighted) selectedIconRes else unselectedIconRes,
                composer2,
                0,
            )
            AppText.icon(
                drawablePainter,
                d0_2.e(
                    d0_2.r(modifier),
                    24,
                ),
                null,
                null,
                null,
                false,
                composer2,
                384,
                122,
            )
        }
        composer2.p(false)
        // Balances the row's Z() call; the column's Z() stays open until the final p(true).
        composer2.p(true)
        // The resource string is formatted with dayCount as its only argument, so a count of 3 is
        // passed as the single vararg element.
        val format2 = StringResourceCalls.B(
            2131951665,
            arrayOf<Any>(dayCount4),
            composer2,
        )
        val textModifier = d0_2.p(
            d0_2.e(modifier, 20),
            2,
        )
        val typography = (composer2.j(N2.a) as L2_2).n
        val textColor: Long
        // Color comes from ColorSchemeBridge.a: field i when highlighted, H otherwise; each branch
        // opens its own W key and both are closed by the one p(false) after.
        if (highlighted) {
            composer2.W(-1746702191)
            textColor = (composer2.j(ColorSchemeBridge.a) as ColorSchemeValues).i
        } else {
            composer2.W(-1746700524)
            textColor = (composer2.j(ColorSchemeBridge.a) as ColorSchemeValues).H
        }
        composer2.p(false)
        AppText.StyledText(
            format2,
            textModifier,
            textColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            typography,
            false,
            composer2,
            48,
            0,
            196600,
        )
        // Balances the column's Z() call made at the start.
        composer2.p(true)
        return Unit
    }
}
