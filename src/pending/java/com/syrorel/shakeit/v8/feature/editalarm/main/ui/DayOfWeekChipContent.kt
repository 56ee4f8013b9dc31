/*
 * Draws one weekday chip when invoked with a composer and an integer flags argument: a clickable
 * column holding a colored indicator and the day's display name. Clicks run a ToggleAction built
 * from onClick and selected, and the label's font depends on animatedWidth, a holder seeded with
 * DpValue(15f) that MeasureCallback receives together with the screen density. Each W call is
 * balanced by a p(false) before the next W, and the Z call by the final p(true), so any added
 * branch must keep those pairs intact.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import androidx.compose.runtime.*
import androidx.compose.foundation.FoundationCalls
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.text.N_2
import callbacks.MeasureCallback
import com.torrovan.core.platform.datetime.DateTimeUtilKt
import com.torrovan.core.ui.AppText
import fonts.FontSizes
import functions.BinaryFunction
import functions.NullaryFunction
import functions.UnaryFunction
import helpers.ComposeUtils
import kotlinx.datetime.DayOfWeek
import shape.Shapes
import unit.DpValue
import unit.ScreenDensity

class DayOfWeekChipContent(
    val interactionSource: androidx.compose.foundation.interaction.m_2,
    val onClick: UnaryFunction,
    val selected: Boolean,
    val dayOfWeek: DayOfWeek,
) : BinaryFunction {
    override fun invoke(
        object1: Any?,
        object2: Any?,
    ): Any {
        val composer = object1 as androidx.compose.runtime.l_2
        // When the low two bits of object2 equal 2 and z() returns true, only Q() runs and nothing
        // is drawn; flags 6 (binary 110) give 2 and may skip, while 3 gives 3 and always draws.
        if ((object2 as Number).toInt() and 3 == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val local = o0_2.h
            val composer2 = composer as androidx.compose.runtime.r_2
            val density = composer2.j(local) as ScreenDensity
            composer2.W(1849434622)
            // A new holder starting at DpValue(15f) is built and given to g0 only when K() returns
            // Composer.Empty; any other result of K() is used as the holder.
            var obj3: Any? = composer2.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (obj3 == empty) {
                obj3 = y_2.A(DpValue(15f))
                composer2.g0(obj3)
            }
            val animatedWidth: V0_2<*> = obj3 as b0_2<*>
            composer2.p(false)
            val modifierCompanion = Modifier.Companion
            val modifier = d0_2.d(
                modifierCompanion,
                1.0f,
            )
            composer2.W(-1633490746)
            // The callback is replaced whenever f(density) is true or K() returns Composer.Empty,
            // and each new one is bound to the current density and the same animatedWidth holder.
            val f5 = composer2.f(density)
            var obj6: Any? = composer2.K()
            if (f5 || obj6 == empty) {
                obj6 = MeasureCallback(
                    24,
                    density,
                    animatedWidth,
                )
                composer2.g0(obj6)
            }
            val l3 = obj6 as UnaryFunction
            composer2.p(false)
            val then = Q_2.e(modifier, l3)
            composer2.W(-1633490746)
            val outlined2 = onClick
            // The non-short-circuit or makes both f(onClick) and g(selected) run on every pass;
            // with || the g call would be skipped whenever f returned true.
            val f2 = composer2.f(outlined2) or
                        composer2.g(selected)
            var obj12: Any? = composer2.K()
            if (f2 || obj12 == empty) {
                obj12 = ToggleAction(
                    outlined2,
                    selected,
                    0,
                )
                composer2.g0(obj12)
            }
            val a3 = obj12 as NullaryFunction
            composer2.p(false)
            // The click handler is chained after the measure callback, and r, built on top of
            // both, is the modifier later passed to k_2.c for the column node.
            val clickable = FoundationCalls.clickable(
                then,
                interactionSource,
                null,
                false,
                null,
                a3,
                28,
            )
            val r = androidx.compose.foundation.layout.k_2.r(
                androidx.compose.foundation.layout.k_2.p(
                    clickable,
                    4,
                    0.0f,
                    2,
                ),
                0.0f,
                0.0f,
                0.0f,
                7,
                7,
            )
            val alignment3 = c_2.n
            val boxMeasurePolicy = ColumnMeasurePolicies.a(
                j.c,
                alignment3,
                composer2,
                48,
            )
            val longValue = composer2.T
            // Folds the 64-bit T into an Int by xoring its halves: T = 4294967298 (high 1, low 2)
            // gives 1 xor 2 = 3.
            val l = (longValue xor (longValue ushr 32)).toInt()
            val invalidationFor = composer2.l()
            val outlined = androidx.compose.ui.k_2.c(composer2, r)
            val function03 = g_2.b
            composer2.Z()
            if (composer2.S) {
                composer2.k(function03)
            } else {
                composer2.j0()
            }
            y_2.G(
                g_2.f,
                composer2,
                boxMeasurePolicy,
            )
            y_2.G(
                g_2.e,
                composer2,
                invalidationFor,
            )
            val function2 = g_2.g
            // ComposeUtils.x receives l twice and runs only when S is true or K() differs from l,
            // so an unchanged value skips the call.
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
            val inset = d0_2.j(
                modifierCompanion,
                6,
            )
            composer2.W(-1286328000)
            // Filled with the theme color only while the day is selected
            val color = if (selected) {
                (composer2.j(LocalContentColor) as u_2).a
            } else {
                u_2.f
            }
            composer2.p(false)
            androidx.compose.foundation.layout.k_2.d(
                composer2,
                FoundationCalls.background(
                    inset,
                    color,
                    Shapes.indicator,
                ),
            )
            val label = DateTimeUtilKt.displayName(dayOfWeek)
            val labelModifier = d0_2.p(
                d0_2.g(
                    d0_2.r(
                        androidx.compose.foundation.layout.k_2.r(
                            modifierCompanion,
                            0.0f,
                            1,
                            0.0f,
                            0.0f,
                            13,
                        ),
                    ),
                    24,
                    0.0f,
                    2,
                ),
                2,
            )
            // A smaller font is used when the measured width is below 15
            val textStyle: N_2
            // compareTo(15f) >= 0 keeps the base style at exactly 15, so while the holder still
            // holds its seed of 15 the base style is drawn; a value of 14.5 switches to the
            // size-12 copy.
            if ((animatedWidth.value as DpValue).value.compareTo(15f) >= 0) {
                composer2.W(-1221074059)
                textStyle = (composer2.j(N2.a) as L2_2).j
            } else {
                composer2.W(-1220992436)
                // The copy starts from the j style of N2.a and replaces only the third argument
                // with FontSizes.scaledSize(composer2, 12); the other arguments are passed as 0L
                // or null.
                textStyle = N_2.a(
                    (composer2.j(N2.a) as L2_2).j,
                    0L,
                    FontSizes.scaledSize(composer2, 12),
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777213,
                )
            }
            // Shared close for whichever W key the branch above opened.
            composer2.p(false)
            AppText.StyledText(
                label,
                labelModifier,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                false,
                composer2,
                48,
                0,
                196604,
            )
            // Balances the Z() call made before the column's node was set up.
            composer2.p(true)
        }
        return Unit
    }
}
