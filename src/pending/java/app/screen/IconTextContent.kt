/*
 * Composes a row made of an icon image on a colored round background, followed by a column. The
 * column's first child is a title row holding the text and a trailing icon, and its remaining
 * children come from the content lambda. The constructor values are held in fields and read on
 * each invoke, which takes the composer and change flags from its two arguments. Three nodes are
 * opened in order, row, column and title row, each through startReusableNode, createNode or
 * useNode, and the measure policy, locals, key hash and modifier setters. They are closed in
 * reverse order: the title row before content runs, then the column and the row after it, so
 * content composes inside the column below the title row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screen

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.n_2

import checks.Checks

import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconsKt

import composeutil.ComposeOps

import shapes.RoundShapes

/**
 * iconResId is passed to i_2.A for the leading image's painter, backgroundColor fills that image's
 * round background, tintColor is wrapped as n_2(tintColor, 5) for the image, text is the title,
 * and content adds children to the column.
 */
class IconTextContent(
    @JvmField val iconResId: Int,
    @JvmField val backgroundColor: Long,
    @JvmField val tintColor: Long,
    @JvmField val content: c_2,
    @JvmField val text: String,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as l_2
        // When p2's low two bits equal 2 and composer.z() is true, only Q() runs and no node is
        // emitted; otherwise the whole tree below is built.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val gap = 16f
            val modifier = androidx.compose.ui.Modifier.Companion
            val rowSpec =
                d0_2.p(
                    d0_2.d(
                        androidx.compose.foundation.layout.k_2.r(
                            androidx.compose.foundation.layout.k_2.p(modifier, gap, 0.0f, 2),
                            0.0f,
                            gap,
                            0.0f,
                            18f,
                            5,
                        ),
                        1.0f,
                    ),
                    3,
                )
            val rowPolicy =
                RowMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(14f),
                    androidx.compose.ui.Alignment.Top,
                    composer,
                    6,
                )
            val composerImpl = composer as r_2
            // Folds the 64-bit compound key into the int hash stored on the node.
            val rowKey = composerImpl.compositeKeyHashCode
            // Example: a key of -1L shifted right without sign by 32 is 0x00000000FFFFFFFF, the
            // xor gives 0xFFFFFFFF00000000, and toInt keeps the low 32 bits, which is 0.
            val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.k_2.c(composer, rowSpec)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // The row node is started before the image is composed, so the image and the column
            // below become its children.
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
            // The key hash is written only on insertion or when the remembered value differs from
            // the new hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeOps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composer, rowModifier)
            val iconPainter = org.slf4j.helpers.i_2.A(iconResId, composer, 0)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // The image modifier starts from vertical centering within the row, then applies
            // d0_2.j with 40f, a background of backgroundColor in RoundShapes.full, and finally
            // k_2.n with 8f.
            val iconSize = d0_2.j(VerticalAlignElement(centerVertically), 40f)
            val iconShape = RoundShapes.full
            AppText.image(
                iconPainter,
                androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.background(iconSize, backgroundColor, iconShape),
                    8f,
                ),
                null,
                null,
                n_2(tintColor, 5),
                false,
                composer,
                0,
                90,
            )
            val columnSpec = d0_2.d(modifier, 1.0f)
            val columnPolicy =
                ColumnMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.g(7f),
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    6,
                )
            // The column node opens while the row is still open, so it follows the image inside
            // the row.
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
            val titleRowSpec = d0_2.d(modifier, 1.0f)
            val titleRowPolicy =
                RowMeasurePolicies.a(
                    androidx.compose.foundation.layout.j.a,
                    centerVertically,
                    composer,
                    48,
                )
            val titleRowKey = composerImpl.compositeKeyHashCode
            val titleRowKeyHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
            val titleRowLocals = composerImpl.currentCompositionLocalMap
            val titleRowModifier = androidx.compose.ui.k_2.c(composer, titleRowSpec)
            // The title row opens inside the column and is closed by the first endNode below,
            // before content runs.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            y_2.G(setMeasurePolicy, composer, titleRowPolicy)
            y_2.G(setLocals, composer, titleRowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != titleRowKeyHash) {
                ComposeOps.updateCompositeKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            y_2.G(setModifier, composer, titleRowModifier)
            // The weight 1.0 is checked to be positive before LayoutWeightElement is built.
            // Because the title text is the only child that carries it, with fill true, the text
            // takes the title row's width left after the trailing icon.
            if (!(1.0f > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val typography = N2.a
            val titleStyle = (composerImpl.consume(typography) as L2_2).m
            AppText.StyledText(
                text, weight, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                titleStyle, false, composer, 0, 3120, 186364,
            )
            IconsKt.icon(org.slf4j.helpers.i_2.A(2131231099, composer, 6), null, 0L, composer, 0, 14)
            // Closes the title row, so content composes as the column's next child and not beside
            // the text.
            composerImpl.endNode()
            content.invoke(composer, 0)
            // Closes the column and then the row, so each of the three startReusableNode calls
            // above is matched once.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        return Unit
    }
}
