/*
 * Draws a volume setting by driving the Compose composer directly. A full-width row and a column
 * weighted at 1.0 are opened and an icon label is drawn. Next, a value row shows the formatted
 * volume number and a unit label picked from the AlarmAction, and TrailingContent comes last.
 * Every container goes through one fixed call sequence that shares the node factory and the g_2
 * setters, and three p(true) calls at the end pair with the three containers.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.datastore.preferences.protobuf.StringResourceCalls

import com.syrorel.shakeit.feature.afteralarm.AfterAlarmDrinkProgressZero
import com.syrorel.shakeit.feature.afteralarm.AlarmAction
import com.syrorel.shakeit.feature.afteralarm.LevelUnit
import com.syrorel.shakeit.feature.afteralarm.PercentUnit
import com.torrovan.core.ui.AppText
import composition.CompositionHashes
import errors.ArgumentErrors
import layoutweight.WeightModifiers

import java.text.NumberFormat

/**
 * Implements the (composer, Int) function type, so an instance fits wherever a content lambda of
 * that shape is expected; volume and unit are fixed at construction.
 */
class VolumeSettingContent(
    val volume: Float,
    val unit: AlarmAction,
) : (androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.l_2, changed: Int) {
        // z() is consulted only when the low two bits of changed equal 0b10; if it returns true,
        // Q() runs and nothing is emitted. For example, changed = 6 (0b110) reaches z(), while
        // changed = 0 or 1 always takes the full build below.
        if (changed and 0b11 == 0b10 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion

            // Outer row
            val rowModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
            val startArrangement = androidx.compose.foundation.layout.j.a
            val rowPolicy = RowMeasurePolicies.a(startArrangement, androidx.compose.ui.Alignment.Top, composer, 0)
            val composerImpl = composer as r_2
            val rowKey = composerImpl.T
            // Folds the 64-bit key into an Int as Long.hashCode does, by xoring the upper 32 bits
            // onto the lower and truncating, so a key of 0x1_0000_0002 gives 1 xor 2 = 3; each
            // container repeats this fold.
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composerImpl.l()
            val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
            val createNode = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            // When S is set, k receives the shared node factory; otherwise j0 runs. Each container
            // repeats this branch right after its own Z() call.
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            y_2.G(setMeasurePolicy, composer, rowPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            y_2.G(setLocals, composer, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only when S is set or K() differs from it, so with S false
            // and K() equal to rowHash nothing is written here.
            if (composerImpl.S || composerImpl.K() != rowHash) {
                CompositionHashes.update(rowHash, composerImpl, rowHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composer, rowMaterialized)

            // Weighted column
            val fullWidth = d0_2.d(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                ArgumentErrors.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1.0, with true as the second argument, is applied on top of the column's
            // full-width modifier.
            val columnModifier = WeightModifiers.applyWeight(1.0f, true, fullWidth, 3)
            val columnPolicy = ColumnMeasurePolicies.a(
                androidx.compose.foundation.layout.j.c,
                androidx.compose.ui.Alignment.Start,
                composer,
                0,
            )
            val columnKey = composerImpl.T
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composerImpl.l()
            val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.j0()
            }
            y_2.G(setMeasurePolicy, composer, columnPolicy)
            y_2.G(setLocals, composer, columnLocals)
            if (composerImpl.S || composerImpl.K() != columnHash) {
                CompositionHashes.update(columnHash, composerImpl, columnHash, setKeyHash)
            }
            y_2.G(setModifier, composer, columnMaterialized)
            // The icon and label are passed as raw resource ids, and the label is resolved through
            // StringResourceCalls.C with the current composer.
            AfterAlarmCommonUi.IconLabel(2131231173, StringResourceCalls.C(composer, 2131951814), composer, 0)

            // Row holding the value and its unit
            val valueRowModifier = d0_2.p(
                d0_2.d(androidx.compose.foundation.layout.k_2.r(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), 1.0f),
                3,
            )
            val valueRowPolicy = RowMeasurePolicies.a(startArrangement, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val valueRowKey = composerImpl.T
            val valueRowHash = (valueRowKey xor (valueRowKey ushr 32)).toInt()
            val valueRowLocals = composerImpl.l()
            val valueRowMaterialized = androidx.compose.ui.k_2.c(composer, valueRowModifier)
            composerImpl.Z()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.j0()
            }
            y_2.G(setMeasurePolicy, composer, valueRowPolicy)
            y_2.G(setLocals, composer, valueRowLocals)
            if (composerImpl.S || composerImpl.K() != valueRowHash) {
                CompositionHashes.update(valueRowHash, composerImpl, valueRowHash, setKeyHash)
            }
            y_2.G(setModifier, composer, valueRowMaterialized)

            val valueModifier = d0_2.q(modifier, 3)
            val typographyLocal = N2.a
            val valueStyle = (composerImpl.j(typographyLocal) as L2_2).g
            AppText.StyledText(
                NumberFormat.getInstance().format(volume),
                valueModifier,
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
                valueStyle,
                false,
                composer,
                48,
                0,
                196604,
            )

            val unitModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
            // The unit text takes colour s from ColorSchemeValues and typography entry k, whereas
            // the number above uses entry g with the default colour 0L.
            val unitColor = (composerImpl.j(ColorSchemeBridge.a) as ColorSchemeValues).s
            val unitStyle = (composerImpl.j(typographyLocal) as L2_2).k
            // Because this when is used as a value without an else, it must cover every
            // AlarmAction case, so a new case won't compile until it gets a label id here.
            val unitLabelRes = when (unit) {
                AfterAlarmDrinkProgressZero -> 2131952117
                PercentUnit -> 2131952120
                LevelUnit -> 2131952119
            }
            AppText.StyledText(
                StringResourceCalls.B(unitLabelRes, arrayOf<Any>(""), composer),
                unitModifier,
                unitColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                unitStyle,
                false,
                composer,
                48,
                0,
                196600,
            )
            // Each of the three Z() calls above is paired with one of these p(true) calls; two
            // come before TrailingContent and one after it.
            composerImpl.p(true)
            composerImpl.p(true)
            AfterAlarmCommonUi.TrailingContent(composer, 0)
            composerImpl.p(true)
        }
    }
}
