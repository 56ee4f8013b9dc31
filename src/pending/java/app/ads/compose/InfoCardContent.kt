/*
 * Composes a card row with fixed content: a column that takes the remaining width and holds the
 * negative_title and negative_description strings, followed by an image from a resource id. The
 * row and column are emitted as raw layout nodes, each opened with startReusableNode and closed
 * with endNode. The order of the two endNode calls is what places the image in the row rather than
 * in the column. Nothing depends on input besides the composer and the change mask.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ads.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import com.syrorel.shakeit.R
import com.torrovan.core.ui.AppText
import composeutil.ComposeUtils
import preconditions.Preconditions

/**
 * A stateless singleton, so one instance serves wherever a composable taking a composer and an Int
 * mask is expected; it always returns Unit.
 */
object InfoCardContent : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as l_2
        // When the low two bits of the mask equal 2 and z() returns true, skipToGroupEnd is called
        // and nothing is emitted; any other mask, such as 0 or 3, composes the content.
        if ((p1 as Number).toInt() and 3 == 2 && (composer as r_2).z()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion
            // fillWidth receives 1.0f, the whole available width, before it is passed with the two
            // spacing values to k_2.o.
            val fillWidth = d0_2.d(modifier, 1.0f)
            // 16f is also the row's arrangement spacing and 4f the column's, so changing either
            // one affects both the modifier and the gaps between children.
            val horizontalSpacing = 16f
            val verticalSpacing = 4f
            val paddedModifier = androidx.compose.foundation.layout.k_2.o(fillWidth, horizontalSpacing, verticalSpacing)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically

            // Row: texts on the left, image on the right
            val rowPolicy = RowMeasurePolicies.a(
                androidx.compose.foundation.layout.j.g(horizontalSpacing),
                centerVertically,
                composer,
                54
            )
            val composerImpl = composer as r_2
            val rowHash = composerImpl.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int, xoring the high 32 bits into the low 32, the
            // same as for the column below.
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.k_2.c(composer, paddedModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            // Opens the row node; everything emitted until the last endNode becomes its child.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            y_2.G(setMeasurePolicy, composer, rowPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            y_2.G(setLocals, composer, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The hash is written only on insertion or when the remembered value differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composer, rowModifier)

            // Column with weight 1 holding the two texts
            val alignElement = VerticalAlignElement(centerVertically)
            // Weight must be positive, otherwise throwIllegalArgument is raised with this message;
            // with the constant 1.0f the condition is false.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The vertical alignment and a weight of 1 with fill true are chained, so the column
            // takes all the width left after the image and the 16f gap.
            val columnModifier = ComposeUtils.thenModifier(alignElement, LayoutWeightElement(1.0f, true))
            val columnPolicy = ColumnMeasurePolicies.a(
                androidx.compose.foundation.layout.j.g(verticalSpacing),
                androidx.compose.ui.Alignment.Start,
                composer,
                6
            )
            val columnHash = composerImpl.compositeKeyHashCode
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnComposedModifier = androidx.compose.ui.k_2.c(composer, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            y_2.G(setMeasurePolicy, composer, columnPolicy)
            y_2.G(setLocals, composer, columnLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            y_2.G(setModifier, composer, columnComposedModifier)
            // Both texts read their string through the composer and share every other argument
            // except the typography style, which is o for the title and j for the description.
            val title = StringResourceCalls.C(composer, R.string.negative_title)
            val typography = N2.a
            AppText.StyledText(
                title,
                null, 0L, 0L, null, 0L, null,
                0L, 2,
                false, 1, 0,
                (composerImpl.consume(typography) as L2_2).o,
                false, composer, 0, 3120, 186366
            )
            AppText.StyledText(
                StringResourceCalls.C(composer, R.string.negative_description),
                null, 0L, 0L, null, 0L, null,
                0L, 2,
                false, 1, 0,
                (composerImpl.consume(typography) as L2_2).j,
                false, composer, 0, 3120, 186366
            )
            // Closes the column so that the image which follows becomes the row's second child
            // instead of a third entry under the texts.
            composerImpl.endNode()
            AppText.Image(
                org.slf4j.helpers.i_2.A(
                    2131231236,
                    composer,
                    6
                ),
                d0_2.j(modifier, 86f),
                null, null, null, false, composer, 384, 122
            )
            // Closes the row opened at the start of this branch.
            composerImpl.endNode()
        }
        return Unit
    }
}
