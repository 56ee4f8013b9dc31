/*
 * Draws one of two kinds of Compose item through a single four-argument function object, chosen by
 * kind. Kind 0 lays out one calendar day cell: a column with the narrow weekday name over the day
 * number. The whole cell is clickable and reports its date to SleepMainCallbacks, and the number
 * gets a circle background when it matches the state's selected date. Any other kind renders the
 * product at an index of a list held in state, and passes callback through to
 * ProductItems.ProductItem. Both paths first merge a change bit for their second argument into the
 * changed mask and may return before emitting anything.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ads.compose

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import billing.ProductItems
import calendar.CalendarDay
import com.syrorel.shakeit.v8.feature.sleep.main.CalendarUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepMainCallbacks
import com.torrovan.core.platform.datetime.DateTimeUtilKt
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.ThemeTokens
import composeutil.ComposeUtils
import datetimeutil.DateTimeUtils
import kotlinx.datetime.DayOfWeek
import shape.Shapes
import text.TextAlignment

/**
 * The meaning of state and callback depends on kind. For 0 they must be a CalendarUiState and
 * SleepMainCallbacks, otherwise a List and a one-argument function; a mismatch shows up as a
 * ClassCastException only when invoked.
 */
class CalendarLambda(
    val kind: Int,
    val state: Any?,
    val callback: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Casts the arguments per kind and forwards them; p3 may be any Number and is narrowed to the
     * Int change mask. Every kind other than 0, negative values included, takes the grid-item
     * path, and both helpers return Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> invokeA(
            p0 as t_2,
            p1 as CalendarDay,
            p2 as l_2,
            (p3 as Number).toInt()
        )
        else -> invokeB(
            p0 as androidx.compose.foundation.lazy.grid.m_2,
            (p1 as Number).toInt(),
            p2 as l_2,
            (p3 as Number).toInt()
        )
    }

    private fun invokeA(scope: t_2, day: CalendarDay, composer: l_2, changed: Int) {
        val callback = callback as SleepMainCallbacks
        val state = state as CalendarUiState

        var dirtyChanged = changed
        // Bits 0x30 describe the day argument; when the caller left them unset they are filled
        // from composer.f(day), with 32 if it returns true and 16 otherwise.
        if (dirtyChanged and 0x30 == 0) {
            dirtyChanged = dirtyChanged or if ((composer as r_2).f(day)) 32 else 16
        }
        // 0x91 tests three bits at once: the result equals 0x90 only when 0x80 and 0x10 are set
        // and 0x01 is clear. For example, changed = 0x80 with f(day) false gives 0x90, so z() is
        // consulted, while changed = 0 gives 0x10 and goes straight on to emission.
        if (dirtyChanged and 0x91 == 0x90) {
            val skippingComposer = composer as r_2
            if (skippingComposer.z()) {
                skippingComposer.Q()
                return
            }
        }

        val date = day.date
        // Only past or current days of the selected month are drawn
        if (date > DateTimeUtils.today() || date.month != state.date.month) return
        val selectedDate = state.date

        // The value from b_2.r(date) supplies lastDay; the last day gets 0f as end and every other
        // day 16f, which is the fourth argument of k_2.r.
        val month = com.google.firebase.b_2.r(date)
        val end = if (date == month.lastDay) 0f else 16f
        val modifier = androidx.compose.ui.Modifier.Companion
        val dayModifier = d0_2.p(
            d0_2.o(
                androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, 0.0f, end, 0.0f, 11),
                28f,
                0.0f,
                2
            ),
            3
        )

        val composerImpl = composer as r_2
        // The interaction source is read from the slot table and is created through ComposeUtils
        // only while the slot still holds Composer.Empty.
        composerImpl.startReplaceGroup(1849434622)
        val rememberedSource = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val interactionSource = (
            if (rememberedSource === empty) ComposeUtils.newInteractionSource(composerImpl) else rememberedSource
            ) as androidx.compose.foundation.interaction.m_2
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-1633490746)
        // The click lambda is rebuilt and stored whenever the callback or the date differs from
        // the last composition, or when nothing is stored yet, so a reused cell never reports an
        // earlier date.
        val invalid = composerImpl.changed(callback) or composerImpl.changedInstance(date)
        var onClick = composerImpl.rememberedValue()
        if (invalid || onClick === empty) {
            onClick = DateClickLambda(0, callback, date)
            composerImpl.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as () -> Unit
        composerImpl.endReplaceGroup()
        // Wraps dayModifier so that the whole column, label and number together, runs
        // onClickAction on click, using the remembered interaction source.
        val clickableModifier = androidx.compose.foundation.FoundationCalls.clickable(
            dayModifier,
            interactionSource,
            null,
            false,
            null,
            onClickAction,
            28
        )

        // Column: day-of-week label above the day number
        val columnPolicy = ColumnMeasurePolicies.a(
            androidx.compose.foundation.layout.j.g(8f),
            androidx.compose.ui.Alignment.CenterHorizontally,
            composerImpl,
            54
        )
        // Folds the 64-bit key hash into an Int by xoring its high half into the low half; a hash
        // of 0x1_00000002 becomes 2 xor 1 = 3.
        val columnHash = composerImpl.compositeKeyHashCode
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.k_2.c(composerImpl, clickableModifier)
        val constructor = androidx.compose.ui.node.g_2.b
        // Opens the column node: a new node is created while inserting, otherwise the existing one
        // is reused. It stays open until the second endNode at the end of invokeA, so the box
        // below is nested inside it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.y_2.G(setLocals, composerImpl, columnLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged hash causes no node update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.y_2.G(setModifier, composerImpl, columnModifier)

        val dayOfWeekName = DateTimeUtilKt.dayOfWeekNarrowName(date.dayOfWeek)
        val typography = N2.a
        val labelStyle = (composerImpl.consume(typography) as L2_2).m
        composerImpl.startReplaceGroup(-134211976)
        // Weekend labels take fixed ThemeTokens colors; weekdays read color q from the current
        // color scheme.
        val labelColor = if (DayOfWeek.SUNDAY == date.dayOfWeek) {
            ThemeTokens.sundayColor
        } else if (DayOfWeek.SATURDAY == date.dayOfWeek) {
            ThemeTokens.saturdayColor
        } else {
            (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).q
        }
        composerImpl.endReplaceGroup()
        AppText.StyledText(
            dayOfWeekName, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            labelStyle, false, composerImpl, 0, 0, 196602
        )

        // Box: day number, with a background on the selected day
        val center = androidx.compose.ui.Alignment.Center
        val boxModifier = d0_2.j(modifier, 26f)
        val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(center, false)
        val boxHash = composerImpl.compositeKeyHashCode
        val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxComposedModifier = androidx.compose.ui.k_2.c(composerImpl, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, boxPolicy)
        androidx.compose.runtime.y_2.G(setLocals, composerImpl, boxLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.y_2.G(setModifier, composerImpl, boxComposedModifier)
        composerImpl.startReplaceGroup(621344856)
        // Only the selected date emits this extra child, a circle filled with color h of the color
        // scheme. It comes before the number text in the box, so it is drawn beneath it.
        if (date == selectedDate) {
            androidx.compose.foundation.layout.k_2.d(
                composerImpl,
                androidx.compose.foundation.FoundationCalls.background(
                    d0_2.c,
                    (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).h,
                    Shapes.circle
                )
            )
        }
        composerImpl.endReplaceGroup()
        val dayText = date.day.toString()
        val dayTextModifier = d0_2.q(modifier, 3)
        val dayStyle = (composerImpl.consume(typography) as L2_2).n
        val dayColor: Long
        // The selected day's number uses color i and other days use color s; each branch has its
        // own replace group key, so a change of selection swaps groups instead of sharing slots.
        if (date == selectedDate) {
            composerImpl.startReplaceGroup(2082674567)
            dayColor = (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).i
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(2082797451)
            dayColor = (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).s
            composerImpl.endReplaceGroup()
        }
        AppText.StyledText(
            dayText, dayTextModifier, dayColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
            dayStyle, false, composerImpl, 48, 0, 196088
        )
        // The first endNode closes the box and the second closes the column, and they must stay
        // paired with the two startReusableNode calls.
        composerImpl.endNode()
        composerImpl.endNode()
    }

    /**
     * Renders item index of the grid; the same mask logic as in invokeA applies, with
     * composer.d(index) choosing between 32 and 16.
     */
    private fun invokeB(lazyGridScope: androidx.compose.foundation.lazy.grid.m_2, index: Int, composer: l_2, changed: Int) {
        var dirty = changed
        if (dirty and 0x30 == 0) {
            dirty = dirty or if ((composer as r_2).d(index)) 32 else 16
        }
        if (dirty and 0x91 == 0x90) {
            val skippingComposer = composer as r_2
            if (skippingComposer.z()) {
                skippingComposer.Q()
                return
            }
        }
        // index is used as is, so a value outside the list's bounds makes get throw
        // IndexOutOfBoundsException.
        val list = state as List<*>
        @Suppress("UNCHECKED_CAST")
        val callback = callback as (Any?) -> Unit
        ProductItems.ProductItem(list[index] as com.android.billingclient.api.m_2, callback, composer, 0)
    }
}
