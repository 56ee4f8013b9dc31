/*
 * Emits a fixed header into the Composer passed as p1: a row node that holds a weighted column of
 * two text lines, with an image beside that column. Each node is built the same way:
 * startReusableNode, then createNode when inserting or useNode otherwise, then the measure policy,
 * composition locals, key hash and modifier are set through y_2.G before any child is emitted. The
 * column is closed before the image and the row is closed last, which gives that nesting. Both the
 * skipping path and the emitting path return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screen

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.Typography as L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.datastore.preferences.protobuf.StringResourceCalls

import app.checks.Checks

import com.torrovan.core.ui.AppText

import composeutil.ComposeOps

object HeaderLabelsContent : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as l_2
        // Skips only when p2's low two bits equal 2 and the composer is skipping. For example, p2
        // = 6 gives 6 and 3 = 2, so it may skip, while p2 = 7 gives 3, so it always emits.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).skipping) {
            (composer as r_2).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion
            val fullWidth = d0_2.d(modifier, 1.0f)
            val largeGap = 16f
            val smallGap = 4f
            val paddedModifier = androidx.compose.foundation.layout.k_2.o(fullWidth, largeGap, smallGap)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(largeGap), centerVertically, composer, 54)
            val composerImpl = composer as r_2
            // Folds the 64-bit compound key into the int hash stored on the node.
            val rowKey = composerImpl.compositeKeyHashCode
            // Example: a key of 0x0000000100000002 shifted right by 32 is 1, the xor gives
            // 0x0000000100000003, and toInt keeps the low 32 bits, which is 3.
            val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.k_2.c(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // Has to come before createNode or useNode: a new node is made from nodeFactory only
            // while inserting, and otherwise the node already at this position is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            y_2.G(setMeasurePolicy, composer, rowPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            y_2.G(setLocals, composer, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only on insertion or when the remembered value no longer
            // matches the folded hash, so an unchanged key leaves the node as it is.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeOps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composer, rowModifier)
            val alignElement = VerticalAlignElement(centerVertically)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // Combines vertical centering with weight 1.0 and fill true, so the column takes the
            // row width left over after the image. The check above keeps that weight positive.
            val columnSpec = ComposeOps.combine(alignElement, LayoutWeightElement(1.0f, true))
            val columnPolicy =
                ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(smallGap),
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    6,
                )
            val columnKey = composerImpl.compositeKeyHashCode
            val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.k_2.c(composer, columnSpec)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            y_2.G(setMeasurePolicy, composer, columnPolicy)
            y_2.G(setLocals, composer, columnLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeOps.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            y_2.G(setModifier, composer, columnModifier)
            val title = StringResourceCalls.C(composer, 2131951806)
            val typography = N2.a
            // The order of the calls sets the vertical order: the labelSmall line comes first and
            // the bodyLarge line sits under it. Both styles are read through consume from the
            // typography local.
            AppText.StyledText(
                title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                (composerImpl.consume(typography) as L2_2).labelSmall, false, composer, 0, 3120, 186366,
            )
            AppText.StyledText(
                StringResourceCalls.C(composer, 2131951809), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                (composerImpl.consume(typography) as L2_2).bodyLarge, false, composer, 0, 3120, 186366,
            )
            // Closing the column here places the image after it in the row rather than under the
            // text.
            composerImpl.endNode()
            AppText.PainterImage(
                org.slf4j.helpers.i_2.A(2131231236, composer, 6),
                d0_2.j(modifier, 86f),
                null,
                null,
                null,
                false,
                composer,
                384,
                122,
            )
            // Closes the row, so each of the two startReusableNode calls has exactly one endNode.
            composerImpl.endNode()
        }
        return Unit
    }
}
