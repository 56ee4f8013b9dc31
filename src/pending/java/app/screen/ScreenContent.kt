/*
 * Renders one of several screen fragments with Jetpack Compose by emitting layout nodes and groups
 * directly on the composer, with the fragment chosen by kind and drawn from the value held in
 * captured. invoke casts its first argument to the composer and its second to the changed flags,
 * then runs one branch per kind; kind 10 is delegated to invokeLinkCard. Every branch follows the
 * same sequence per node: startReusableNode, then createNode or useNode, then the measure policy,
 * local map, key hash and modifier setters, then the children, then endNode. Each
 * startReusableNode needs a matching endNode and each startReplaceGroup a matching endReplaceGroup
 * on every non-throwing path, or the group structure differs between passes. States of an
 * unhandled subtype throw NoWhenBranchMatchedException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screen

import S9.p_2
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.gestures.MergedOneArgLambda
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.DefaultRowScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.O1_2
import androidx.compose.material3.U0
import androidx.compose.material3.V0_2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.o_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.work.E_2
import com.syrorel.shakeit.core.consent.ConsentComposeUtils
import com.syrorel.shakeit.feature.alarmlist.presentation.AdLinkSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoading
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.v8.feature.myday.AdLoadedState
import com.syrorel.shakeit.v8.feature.myday.LinkCardLoading
import com.syrorel.shakeit.v8.feature.myday.LinkCardSuccess
import com.syrorel.shakeit.v8.feature.myday.LiquidVolumeSuccess
import com.syrorel.shakeit.v8.feature.myday.MyDayEmpty
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker
import com.syrorel.shakeit.v8.feature.myday.MyDayModule
import com.syrorel.shakeit.v8.feature.myday.MyDayNone
import com.syrorel.shakeit.v8.feature.myday.MyDayStepOperation
import com.syrorel.shakeit.v8.feature.myday.StepSuccess
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListDependencies
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListEmpty
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListLoading
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateLoaded
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListTimes
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepSummaryLoaded
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepSummaryLoading
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepSummaryState
import com.torrovan.core.ui.AppIcon
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.TopAppBarIconInfo
import java.text.NumberFormat
import java.util.Arrays
import kotlin.NoWhenBranchMatchedException
import liquid.EmptyState
import liquid.ErrorState
import liquid.LoadingState
import o1.K_2
import plurals.PluralStrings

/**
 * Composable content lambdas selected by [kind]; [captured] is the value the chosen one draws from.
 */
class ScreenContent(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : p_2<Any?, Any?, Any?> {

    // Link card: a progress indicator while loading, otherwise texts beside an image.
    private fun invokeLinkCard(o: Any?, o2: Any?): Any? {
        // Draws the link card for kind 10. It shows a centered loading indicator for
        // LinkCardLoading and a text column beside an image for LinkCardSuccess. Any other state
        // throws NoWhenBranchMatchedException.
        val composer = o as l_2
        // Only the two low bits of changed are read in this method; the rest of the value does not
        // affect anything emitted here.
        val changed = (o2 as Number).toInt()
        // center is read before the skip check but used only to place the loading indicator inside
        // the outer box; the success path aligns its card with c_2.d instead.
        val center = Alignment.Center
        // When the low two bits of the changed flags equal 2 and z() reports true, Q() is called
        // and nothing else is emitted. The same early exit opens most branches below.
        if ((changed and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            // fillMax becomes the outer box's modifier, and the loading path in kind 4 reuses the
            // same value, so both outer boxes are sized the same way.
            val fillMax = d0_2.c
            val topStart = Alignment.TopCenter
            // captured must be an AdLoadedState; a value of another type throws ClassCastException
            // here, before any node or group has been opened.
            val state = captured as AdLoadedState
            val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(topStart, false)
            val composerImpl = composer as r_2
            val hashSeed = composerImpl.compositeKeyHashCode
            // This folds the 64-bit T into an Int by xoring it with its upper 32 bits and then
            // truncating. For example, T = 0x1_0000_0002 gives 0x1_0000_0003, which truncates to
            // 3. The result is compared with K() so that setKeyHash is written only when it
            // differs.
            val keyHash = (hashSeed xor (hashSeed ushr 32)).toInt()
            // The key hash, the local map and the materialized modifier are all computed before
            // startReusableNode and written into the node right after it is created or reused, in
            // the order policy, locals, key hash, modifier.
            val localMap = composerImpl.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.k_2.c(composer, fillMax)
            val constructor = g_2.b
            // This startReusableNode is balanced by the endNode after the if/else, which runs for
            // both the loading and the success path but not for the throw.
            composerImpl.startReusableNode()
            // When S is true a new node is created through k(constructor). Otherwise j0() reuses
            // the existing one. Either way, the node must be closed later by a matching p(true).
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = g_2.f
            // The four setters read here are reused unchanged for every nested node below, so each
            // nested box, row and column only computes its own policy, hash, local map and
            // modifier.
            y_2.G(setMeasurePolicy, composer, boxPolicy)
            val setLocals = g_2.e
            y_2.G(setLocals, composer, localMap)
            val setKeyHash = g_2.g
            // The key hash is always written while S is true, and otherwise only when K() no
            // longer matches it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                C.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = g_2.d
            y_2.G(setModifier, composer, boxModifier)
            // isLoading uses equality with LinkCardLoading, so only that value selects the
            // indicator; every other state goes on to the LinkCardSuccess check.
            val isLoading = state == LinkCardLoading
            val modifier = androidx.compose.ui.Modifier.Companion
            val boxScope = DefaultBoxScope.a
            // Each W(key) group opened in either branch is closed with p(false) before the outer
            // p(true). This keeps the group structure identical between compositions.
            if (isLoading) {
                // The loading and success branches open replace groups with different keys, so a
                // state change replaces the box's children instead of reusing nodes emitted for
                // the other state.
                composerImpl.startReplaceGroup(1317067564)
                // The indicator is placed with boxScope.a and center, and its colour is the
                // LocalContentColor value current at this point in the tree, so it follows
                // whatever provider surrounds the card.
                AppText.LoadingIndicator(
                    boxScope.a(modifier, center),
                    (composerImpl.consume(LocalContentColor) as androidx.compose.ui.graphics.u_2).a,
                    0.0f, 0L, 0, composer, 0, 28
                )
                composerImpl.endReplaceGroup()
            } else {
                // The group is opened and closed before throwing, so the group stack stays
                // balanced even on an unexpected state.
                if (state !is LinkCardSuccess) {
                    composerImpl.startReplaceGroup(-373154686)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                // From here the method opens four nested nodes in order: the card box, the padded
                // row, the weighted text column, and later the image inside the row.
                composerImpl.startReplaceGroup(1317442540)
                val cardModifier = d0_2.q(boxScope.a(modifier, c_2.d), 3)
                val cardPolicy = androidx.compose.foundation.layout.BoxCalls.d(c_2.a, false)
                // This second fold repeats the outer one on the hash at the card box's position;
                // for example a hash of 0xFFFF_FFFF_0000_0001 folds to 0xFFFF_FFFF_FFFF_FFFE,
                // which truncates to -2.
                val hashSeed1 = composerImpl.compositeKeyHashCode
                val keyHash1 = (hashSeed1 xor (hashSeed1 ushr 32)).toInt()
                val localMap1 = composerImpl.currentCompositionLocalMap
                val cardMaterialized = androidx.compose.ui.k_2.c(composer, cardModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, cardPolicy)
                y_2.G(setLocals, composer, localMap1)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash1) {
                    C.c_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                }
                y_2.G(setModifier, composer, cardMaterialized)
                // fillWidth starts from the plain Modifier, not from cardModifier, so the row's
                // width is set only by d0_2.d with 1.0f and by d0_2.p.
                val fillWidth = d0_2.p(d0_2.d(modifier, 1.0f), 3)
                val cardContentPadding = 16f
                // This pads only the start edge by 16, and the same 16 is used as the gap between
                // row children.
                val startPadding = androidx.compose.foundation.layout.k_2.r(fillWidth, cardContentPadding, 0.0f, 0.0f, 0.0f, 14)
                val rowArrangement = androidx.compose.foundation.layout.j.g(cardContentPadding)
                val top = c_2.k
                // The row policy receives the 16 gap arrangement and the alignment held in top;
                // kind 4's success row passes the same flag value 54 to the same call.
                val rowPolicy = RowMeasurePolicies.a(rowArrangement, top, composer, 54)
                val hashSeed2 = composerImpl.compositeKeyHashCode
                val keyHash2 = (hashSeed2 xor (hashSeed2 ushr 32)).toInt()
                val localMap2 = composerImpl.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, startPadding)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, rowPolicy)
                y_2.G(setLocals, composer, localMap2)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                    C.c_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
                }
                y_2.G(setModifier, composer, rowMaterialized)
                // element pins the text column to the alignment held in top, and the weight is
                // combined with it afterwards, so alignment and width come from separate elements.
                val element = VerticalAlignElement(top)
                // The check compares the constant 1.0f with zero, so it never fails here. It
                // mirrors the precondition that a layout weight must be positive.
                if (!(1.0f > 0.0)) {
                    y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The weight is 1.0 with fill set to true, so the text column takes all row width
                // the image does not use.
                val columnModifier = d0_2.p(C.c_2.b(element, LayoutWeightElement(1.0f, true)), 3)
                // The text column spaces its children 4 apart, the same gap used by kind 0's and
                // kind 4's text columns.
                val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.i(4f, top), c_2.m, composer, 6)
                val hashSeed3 = composerImpl.compositeKeyHashCode
                val keyHash3 = (hashSeed3 xor (hashSeed3 ushr 32)).toInt()
                val localMap3 = composerImpl.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, columnPolicy)
                y_2.G(setLocals, composer, localMap3)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                    C.c_2.x(keyHash3, composerImpl, keyHash3, setKeyHash)
                }
                y_2.G(setModifier, composer, columnMaterialized)
                // state is already smart-cast to LinkCardSuccess by the check above; label, title
                // and description are each read once and any of them may be null.
                val linkCard = state
                val label = linkCard.label
                // Label, title and description each sit in their own W group, so a null field
                // emits an empty group instead of shifting the groups after it.
                composerImpl.startReplaceGroup(-387360872)
                if (label != null) {
                    val textModifier = d0_2.q(modifier, 3)
                    val typography = N2.a
                    // The three texts differ only in the typography field they read: o for the
                    // label, i for the title and n for the description; colour and the remaining
                    // arguments are identical.
                    val labelStyle = ((composer as r_2).j(typography) as L2_2).o
                    AppText.StyledText(
                        label, textModifier,
                        (composerImpl.consume(LocalContentColor) as androidx.compose.ui.graphics.u_2).a,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, false, composer, 48, 3120, 186360
                    )
                }
                composerImpl.endReplaceGroup()
                val title = linkCard.title
                composerImpl.startReplaceGroup(-387341992)
                if (title != null) {
                    val textModifier = d0_2.q(modifier, 3)
                    val typography = N2.a
                    val titleStyle = ((composer as r_2).j(typography) as L2_2).i
                    AppText.StyledText(
                        title, textModifier,
                        (composerImpl.consume(LocalContentColor) as androidx.compose.ui.graphics.u_2).a,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, false, composer, 48, 3120, 186360
                    )
                }
                composerImpl.endReplaceGroup()
                val description = linkCard.description
                composerImpl.startReplaceGroup(-387323143)
                if (description != null) {
                    val textModifier = d0_2.q(modifier, 3)
                    val typography = N2.a
                    val descriptionStyle = ((composer as r_2).j(typography) as L2_2).n
                    AppText.StyledText(
                        description, textModifier,
                        (composerImpl.consume(LocalContentColor) as androidx.compose.ui.graphics.u_2).a,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, descriptionStyle, false, composer, 48, 3120, 186360
                    )
                }
                composerImpl.endReplaceGroup()
                // This closes the text column. The next call places the image as the row's last
                // child.
                composerImpl.endNode()
                // linkCard.imageUrl is passed as it stands, and the image's modifier starts from a
                // fresh VerticalAlignElement with top rather than from the column's element.
                Ba.m_2.d(
                    linkCard.imageUrl,
                    androidx.compose.foundation.layout.k_2.e(d0_2.c(VerticalAlignElement(top), 1.0f), 1.0f, false),
                    androidx.compose.ui.layout.j.a, composer, 1769520, 1944
                )
                // These three closes pop the row, the card box and the success W group, in that
                // order. The final p(true) after the branch then closes the outer box.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // This closes the outer box opened at the top of the method; a
            // NoWhenBranchMatchedException leaves before reaching it.
            composerImpl.endNode()
        }
        // Unit is returned on both the skipped path and the drawn path.
        return Unit
    }

    /**
     * This dispatches on kind. Values 0 to 10 have their own branches, and any other value falls
     * through to the step-count branch. In every branch, captured must already be the type that
     * branch casts it to, or the cast throws.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        // boxScope is the receiver kind 0 uses for its overlay and kind 4 for its card alignment;
        // the other kinds read it without using it.
        val boxScope = DefaultBoxScope.a
        val modifier = androidx.compose.ui.Modifier.Companion
        // Every kind casts o to the composer and o2 to a Number, so callers must pass the composer
        // first and the changed flags second; swapped arguments fail the cast.
        when (kind) {
            // Kind 0 draws the sleep summary row: an icon in a 40 tinted box, a text column
            // weighted to fill the row, a trailing icon, and a dim overlay while loading.
            0 -> {
                val composer = o as l_2
                // Example: changed 6 gives 6 and 3 = 2, so the row is skipped when the composer is
                // skipping; changed 1 gives 1, so the row is always composed.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillWidth = d0_2.p(d0_2.d(modifier, 1.0f), 3)
                // captured must be a SleepSummaryState; the cast comes after the skip check, so a
                // skipped pass never checks its type.
                val state = captured as SleepSummaryState
                val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(c_2.a, false)
                val composerImpl = composer as r_2
                val hashSeed = composerImpl.compositeKeyHashCode
                val keyHash = (hashSeed xor (hashSeed ushr 32)).toInt()
                val localMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.k_2.c(composer, fillWidth)
                val constructor = g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = g_2.f
                y_2.G(setMeasurePolicy, composer, boxPolicy)
                val setLocals = g_2.e
                y_2.G(setLocals, composer, localMap)
                val setKeyHash = g_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    C.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = g_2.d
                y_2.G(setModifier, composer, boxMaterialized)
                // The row's own modifier repeats the full-width sizing and then pads it by 16
                // through k_2.n, so the row sits inside the outer box with that padding.
                val rowModifier = androidx.compose.foundation.layout.k_2.n(d0_2.p(d0_2.d(modifier, 1.0f), 3), 16f)
                val top = c_2.k
                // This row uses arrangement j.a and flag 48, unlike the link card rows, which use
                // a 16 gap arrangement and 54.
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, top, composer, 48)
                val hashSeed1 = composerImpl.compositeKeyHashCode
                val keyHash1 = (hashSeed1 xor (hashSeed1 ushr 32)).toInt()
                val localMap1 = composerImpl.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, rowPolicy)
                y_2.G(setLocals, composer, localMap1)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash1) {
                    C.c_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                }
                y_2.G(setModifier, composer, rowMaterialized)
                // The icon box is 40 by 40 and uses the scheme colour h as its background.
                val iconBoxSize = d0_2.j(modifier, 40f)
                // The colour scheme local is consumed again for the count, the subtitle and the
                // overlay; each consume reads the value current at this position.
                val colorScheme = ColorSchemeBridge.a
                val iconBoxModifier = androidx.compose.foundation.FoundationCalls.background(
                    iconBoxSize, (composerImpl.consume(colorScheme) as ColorSchemeValues).h, androidx.compose.foundation.shape.CircleShape
                )
                val iconBoxPolicy = androidx.compose.foundation.layout.BoxCalls.d(c_2.e, false)
                val hashSeed2 = composerImpl.compositeKeyHashCode
                val keyHash2 = (hashSeed2 xor (hashSeed2 ushr 32)).toInt()
                val localMap2 = composerImpl.currentCompositionLocalMap
                val iconBoxMaterialized = androidx.compose.ui.k_2.c(composer, iconBoxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, iconBoxPolicy)
                y_2.G(setLocals, composer, localMap2)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                    C.c_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
                }
                y_2.G(setModifier, composer, iconBoxMaterialized)
                // The icon is the only child of the icon box; it is tinted with u_2.g and receives
                // null as its second argument.
                AppIcon.TintedIcon(
                    org.slf4j.helpers.i_2.A(2131231170, composer, 6), null,
                    androidx.compose.ui.graphics.u_2.g, composer, 3072, 6
                )
                // This closes the icon box, so the text column that follows becomes a sibling in
                // the row.
                composerImpl.endNode()
                // The start padding of 14 is applied before the weight, so the gap between the
                // icon box and the text is 14.
                val textPadding = androidx.compose.foundation.layout.k_2.r(modifier, 14f, 0.0f, 0.0f, 0.0f, 14)
                if (!(1.0f > 0.0)) {
                    y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // With weight 1.0 and fill true, the column takes whatever row width is left by
                // the 40 icon box and the trailing icon.
                val columnModifier = c.WeightAndGroupCalls.weight(1.0f, true, textPadding, 3)
                val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.i(4f, top), c_2.m, composer, 6)
                val hashSeed3 = composerImpl.compositeKeyHashCode
                val keyHash3 = (hashSeed3 xor (hashSeed3 ushr 32)).toInt()
                val localMap3 = composerImpl.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                y_2.G(setMeasurePolicy, composer, columnPolicy)
                y_2.G(setLocals, composer, localMap3)
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                    C.c_2.x(keyHash3, composerImpl, keyHash3, setKeyHash)
                }
                y_2.G(setModifier, composer, columnMaterialized)
                // Loading has no count, so 1 is passed to getQuantityString. The plural choice
                // then comes from a count of one.
                val count: Int
                // Example: a SleepSummaryLoaded with count 3 passes 3 as the quantity;
                // SleepSummaryLoading passes 1.
                if (state is SleepSummaryLoaded) {
                    count = state.count
                } else {
                    // Any SleepSummaryState other than Loaded or Loading throws
                    // NoWhenBranchMatchedException.
                    if (state !is SleepSummaryLoading) {
                        throw NoWhenBranchMatchedException()
                    }
                    count = 1
                }
                // The count is passed only as the quantity that selects the plural form, with no
                // format arguments, and the Resources come from the composition local, so the form
                // follows the current configuration.
                val quantityString = (composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources)
                    .getQuantityString(2131820550, count)
                val typography = N2.a
                val countStyle = (composerImpl.consume(typography) as L2_2).j
                // The count text uses colour q and the subtitle below uses colour s of the same
                // scheme, each read through consume.
                AppText.StyledText(
                    quantityString, null, (composerImpl.consume(colorScheme) as ColorSchemeValues).q, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, countStyle, false, composer, 0, 0, 196602
                )
                val subtitle = StringResourceCalls.C(composer, 2131952196)
                val subtitleStyle = (composerImpl.consume(typography) as L2_2).o
                // The subtitle is limited to 2 lines.
                AppText.StyledText(
                    subtitle, null, (composerImpl.consume(colorScheme) as ColorSchemeValues).s, 0L, null, 0L, null, 0L,
                    2, false, 2, 0, subtitleStyle, false, composer, 0, 3120, 186362
                )
                // This endNode closes the text column, so the trailing icon becomes the row's
                // third child.
                composerImpl.endNode()
                // Because the column before it is weighted, this icon ends up at the row's far
                // end.
                AppIcon.PlainIcon(org.slf4j.helpers.i_2.A(2131231099, composer, 6), null, 0L, composer, 0, 14)
                // This closes the row while the outer box stays open, so the overlay below becomes
                // the box's second child and is drawn over the row.
                composerImpl.endNode()
                // The overlay lives in its own W group, which is closed with p(false) whether or
                // not the overlay is drawn.
                composerImpl.startReplaceGroup(-1000682951)
                // Dims the whole row while loading.
                if (state is SleepSummaryLoading) {
                    // The overlay fills the outer box through boxScope.b() and paints colour C at
                    // alpha 0.2 over the row. It is drawn after the row so that it sits on top.
                    androidx.compose.foundation.layout.BoxCalls.a(
                        androidx.compose.foundation.FoundationCalls.background(
                            boxScope.b(),
                            androidx.compose.ui.graphics.u_2.b((composerImpl.consume(colorScheme) as ColorSchemeValues).C, 0.2f),
                            androidx.compose.ui.graphics.GraphicsCalls.a
                        ),
                        composer, 0
                    )
                }
                composerImpl.endReplaceGroup()
                // This closes the outer box that was opened for fillWidth.
                composerImpl.endNode()
                // Kind 0 returns only after all four node closes and the overlay group close have
                // run.
                return Unit
            }

            // Kind 1 renders one text line for the sleep list state: a blank for empty, a loading
            // string, or the formatted duration.
            1 -> {
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                // Unlike kind 0, captured is cast before the skip check, so a value of the wrong
                // type throws even on a pass that would have been skipped.
                val state = captured as SleepListStateLoaded
                if ((changed and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A single space is drawn rather than nothing, so the line keeps the height of the
                // style g.
                if (state is SleepListEmpty) {
                    val composerImpl = composer as r_2
                    // Each state draws its text inside its own replace group key, so changing
                    // between Empty, Loading and Times replaces the text node instead of reusing
                    // the previous one.
                    composerImpl.startReplaceGroup(47459835)
                    AppText.StyledText(
                        " ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 6, 0, 196606
                    )
                    composerImpl.endReplaceGroup()
                } else if (state is SleepListLoading) {
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(47641929)
                    // The loading text is a string resource read through StringResourceCalls.C;
                    // kind 1's Empty branch and this branch both use typography g.
                    AppText.StyledText(
                        StringResourceCalls.C(composerImpl, 2131952105), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 0, 0, 196606
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // A SleepListStateLoaded that is not Empty, Loading or Times opens and closes
                    // an empty group with its own key and then throws.
                    if (state !is SleepListTimes) {
                        val composerImpl = composer as r_2
                        composerImpl.startReplaceGroup(694267741)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(47922417)
                    // sleepHmsCombined is assigned in exactly one of the four duration branches
                    // below, each wrapped in its own replace group.
                    val sleepHmsCombined: String
                    // With no duration, both plural strings receive "-" as their argument and
                    // quantity 2, joined by a space.
                    if (state.duration == null) {
                        composerImpl.startReplaceGroup(47949046)
                        sleepHmsCombined = StringResourceCalls.v(2131820547, 2, arrayOf<Any>("-"), composerImpl) + " " +
                            StringResourceCalls.v(2131820548, 2, arrayOf<Any>("-"), composerImpl)
                        composerImpl.endReplaceGroup()
                    } else if (state.duration!!.minutes == 0) {
                        // Example: 7 hours 0 minutes shows only the hours text; 0 hours 0 minutes
                        // also reaches this branch first, so it shows the hours text for 0 rather
                        // than the minutes text.
                        composerImpl.startReplaceGroup(48559219)
                        // Formatting with a single %s returns the plural text unchanged.
                        sleepHmsCombined = String.format(
                            "%s",
                            PluralStrings.quantityText(
                                composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
                                2131820547,
                                state.duration!!.hours
                            )
                        )
                        composerImpl.endReplaceGroup()
                    } else if (state.duration!!.hours == 0) {
                        // Only reached when minutes are not zero, so 0 hours 45 minutes shows just
                        // the minutes text.
                        composerImpl.startReplaceGroup(48893647)
                        sleepHmsCombined = String.format(
                            "%s",
                            PluralStrings.quantityText(
                                composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
                                2131820548,
                                state.duration!!.minutes
                            )
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Both parts are non-zero here; for example 7 hours 30 minutes gives the
                        // hours text, a space and then the minutes text.
                        composerImpl.startReplaceGroup(49202407)
                        // The context local is held once and consumed twice, once for each plural
                        // text.
                        val localContext = AndroidCompositionLocals_androidKt.b
                        sleepHmsCombined = String.format(
                            "%s %s",
                            PluralStrings.quantityText(
                                composerImpl.consume(localContext) as Context,
                                2131820547,
                                state.duration!!.hours
                            ),
                            PluralStrings.quantityText(
                                composerImpl.consume(localContext) as Context,
                                2131820548,
                                state.duration!!.minutes
                            )
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // All non-empty paths end in this same text call; it sits inside the Times
                    // group, which is closed right after it.
                    AppText.StyledText(
                        sleepHmsCombined, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 0, 0, 196606
                    )
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }

            // Kind 2 lays out rowSpec.f in a full-width row padded by rowSpec.e, spaced by U0.b,
            // with semantics set through MergedOneArgLambda(2).
            2 -> {
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                // captured must be a V0_2; the cast runs before the compose decision, so it is
                // checked on every pass.
                val rowSpec = captured as V0_2
                // Example: changed 2 makes shouldCompose false; changed 0 or 3 makes it true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as r_2
                // Rather than using the z() early exit, kinds 2 and 3 ask N with the low changed
                // bit and whether the low two bits differ from 2. When N returns false, Q() is
                // called.
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    // The modifiers are chained in a fixed order: full width, then k_2.v with
                    // rowSpec.e, then d0_2.b with U0.a, and last o_2.a with false and
                    // MergedOneArgLambda(2).
                    val rowModifier = o_2.a(
                        d0_2.b(
                            androidx.compose.foundation.layout.k_2.v(d0_2.d(modifier, 1.0f), rowSpec.e),
                            0.0f, U0.a, 1
                        ),
                        false,
                        MergedOneArgLambda(2)
                    )
                    val arrangement = androidx.compose.foundation.layout.j.g(U0.b)
                    val top = Alignment.CenterVertically
                    // content is taken from rowSpec.f and invoked inside the row node, so whatever
                    // it emits becomes the row's children.
                    val content = rowSpec.f
                    val rowPolicy = RowMeasurePolicies.a(arrangement, top, composerImpl, 54)
                    // Kinds 2 and 3 derive the key hash through a_2.y rather than the inline fold
                    // the other kinds use.
                    val keyHash = B2.a_2.y(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
                    val constructor = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(g_2.f, composerImpl, rowPolicy)
                    y_2.G(g_2.e, composerImpl, localMap)
                    val setKeyHash = g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        C.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y_2.G(g_2.d, composerImpl, rowMaterialized)
                    // The content lambda receives DefaultRowScope.a as its row scope with changed flags of 6.
                    content.invoke(DefaultRowScope.a, composerImpl, 6)
                    // This endNode must follow the content call, since everything content emits
                    // belongs to the row.
                    composerImpl.endNode()
                } else {
                    // When the compose check is false, skipToGroupEnd leaves the previously
                    // emitted row in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 3 is the same row layout as kind 2, but with arrangement j.b, an unmodified
            // modifier and O1_2.g as the content.
            3 -> {
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as r_2
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    val arrangement = androidx.compose.foundation.layout.j.b
                    val top = Alignment.CenterVertically
                    // captured is cast to O1_2 only when the row is composed, so on the skip path
                    // its type is never checked.
                    val content = (captured as O1_2).g
                    val rowPolicy = RowMeasurePolicies.a(arrangement, top, composerImpl, 54)
                    val keyHash = B2.a_2.y(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    // The row's modifier is the plain Modifier, so it gets no size or padding of
                    // its own.
                    val rowMaterialized = androidx.compose.ui.k_2.c(composerImpl, modifier)
                    val constructor = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(g_2.f, composerImpl, rowPolicy)
                    y_2.G(g_2.e, composerImpl, localMap)
                    val setKeyHash = g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        C.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y_2.G(g_2.d, composerImpl, rowMaterialized)
                    content.invoke(DefaultRowScope.a, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 4 draws the ad card. AdStatusLoading shows placeholder bars, AdLinkSuccess
            // shows the title, the description and a 42 square image, and any other state throws.
            4 -> {
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                // Going by the values, verticalAlignmentCenter holds Alignment.Start and is passed
                // to both column policies, while verticalAlignmentTop holds
                // Alignment.CenterVertically and is used for the rows and column spacing.
                val verticalAlignmentCenter = Alignment.Start
                val verticalAlignmentTop = Alignment.CenterVertically
                if ((changed and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMax = d0_2.c
                val topStart = Alignment.TopCenter
                // captured must be an AdStatusLoaded; as in kind 0, the cast comes after the skip
                // check.
                val used = captured as AdStatusLoaded
                val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(topStart, false)
                val composerImpl = composer as r_2
                val hashSeed = composerImpl.compositeKeyHashCode
                val keyHash = (hashSeed xor (hashSeed ushr 32)).toInt()
                val localMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.k_2.c(composer, fillMax)
                val constructor = g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = g_2.f
                y_2.G(setMeasurePolicy, composer, boxPolicy)
                val setLocals = g_2.e
                y_2.G(setLocals, composer, localMap)
                val setKeyHash = g_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    C.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = g_2.d
                y_2.G(setModifier, composer, boxMaterialized)
                // Only the AdStatusLoading value selects the placeholders; every other value goes
                // on to the AdLinkSuccess check.
                val isLoading = used == AdStatusLoading
                if (isLoading) {
                    composerImpl.startReplaceGroup(-276360855)
                    // Placeholder bars shown while the ad loads.
                    val rowModifier = androidx.compose.foundation.layout.k_2.n(fillMax, 16f)
                    val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, verticalAlignmentTop, composer, 48)
                    val hashSeed1 = composerImpl.compositeKeyHashCode
                    val keyHash1 = (hashSeed1 xor (hashSeed1 ushr 32)).toInt()
                    val localMap1 = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, rowPolicy)
                    y_2.G(setLocals, composer, localMap1)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash1) {
                        C.c_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                    }
                    y_2.G(setModifier, composer, rowMaterialized)
                    if (!(1.0f > 0.0)) {
                        y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The placeholder column takes the weighted width with a fill fraction of 1.0
                    // and spaces its bars 10 apart.
                    val columnModifier = d0_2.c(LayoutWeightElement(1.0f, true), 1.0f)
                    val columnPolicy = ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.i(10f, verticalAlignmentTop),
                        verticalAlignmentCenter, composer, 6
                    )
                    val hashSeed2 = composerImpl.compositeKeyHashCode
                    val keyHash2 = (hashSeed2 xor (hashSeed2 ushr 32)).toInt()
                    val localMap2 = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, columnPolicy)
                    y_2.G(setLocals, composer, localMap2)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                        C.c_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    y_2.G(setModifier, composer, columnMaterialized)
                    val barPadding = 8f
                    // The first bar is 127 wide and the second 165, both 14 high with a start
                    // padding of 8, so the two bars have different lengths.
                    val mp3 = d0_2.n(
                        androidx.compose.foundation.layout.k_2.r(modifier, barPadding, 0.0f, 0.0f, 0.0f, 14),
                        127f
                    )
                    val barHeight = 14f
                    val modifierMp3 = d0_2.e(mp3, barHeight)
                    val colorScheme = ColorSchemeBridge.a
                    val placeholderColor = (composerImpl.consume(colorScheme) as ColorSchemeValues).I
                    val shapes = LocalShapesBridge.a
                    // Each of the three k_2.d calls receives its own background modifier; the
                    // first two sit in the column and the third, after the column closes, sits in
                    // the row.
                    androidx.compose.foundation.layout.k_2.d(
                        composer,
                        androidx.compose.foundation.FoundationCalls.background(
                            modifierMp3, placeholderColor, (composerImpl.consume(shapes) as E1_2).a
                        )
                    )
                    androidx.compose.foundation.layout.k_2.d(
                        composer,
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.e(
                                d0_2.n(
                                    androidx.compose.foundation.layout.k_2.r(modifier, barPadding, 0.0f, 0.0f, 0.0f, 14),
                                    165f
                                ),
                                barHeight
                            ),
                            (composerImpl.consume(colorScheme) as ColorSchemeValues).I,
                            (composerImpl.consume(shapes) as E1_2).a
                        )
                    )
                    // This closes the bar column. The 42 square placeholder that follows stands in
                    // for the image slot.
                    composerImpl.endNode()
                    androidx.compose.foundation.layout.k_2.d(
                        composer,
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.j(modifier, 42f),
                            (composerImpl.consume(colorScheme) as ColorSchemeValues).I,
                            (composerImpl.consume(shapes) as E1_2).a
                        )
                    )
                    // This closes the placeholder row; the group close after it ends the loading
                    // branch, and the outer box is closed after the if.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // Any AdStatusLoaded other than AdStatusLoading or AdLinkSuccess opens and
                    // closes an empty group with its own key and then throws.
                    if (used !is AdLinkSuccess) {
                        composerImpl.startReplaceGroup(-701650845)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(-274322047)
                    // The success card repeats the structure of invokeLinkCard's card; the
                    // differences are padding on both horizontal sides through k_2.p, different
                    // line limits and a clipped image.
                    val cardModifier = d0_2.q(boxScope.a(modifier, c_2.d), 3)
                    val cardPolicy = androidx.compose.foundation.layout.BoxCalls.d(c_2.a, false)
                    val hashSeed1 = composerImpl.compositeKeyHashCode
                    val keyHash1 = (hashSeed1 xor (hashSeed1 ushr 32)).toInt()
                    val localMap1 = composerImpl.currentCompositionLocalMap
                    val cardMaterialized = androidx.compose.ui.k_2.c(composer, cardModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, cardPolicy)
                    y_2.G(setLocals, composer, localMap1)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash1) {
                        C.c_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                    }
                    y_2.G(setModifier, composer, cardMaterialized)
                    val s9jSizeModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
                    val rowSpacing = 16f
                    // The row is padded horizontally by 16, and the same value is used as the gap
                    // between row children.
                    val lastModifierDLgyftersNine = androidx.compose.foundation.layout.k_2.p(s9jSizeModifier, rowSpacing, 0.0f, 2)
                    val rowPolicy = RowMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.g(rowSpacing), verticalAlignmentTop, composer, 54
                    )
                    val hashSeed2 = composerImpl.compositeKeyHashCode
                    val keyHash2 = (hashSeed2 xor (hashSeed2 ushr 32)).toInt()
                    val localMap2 = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.k_2.c(composer, lastModifierDLgyftersNine)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, rowPolicy)
                    y_2.G(setLocals, composer, localMap2)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                        C.c_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    y_2.G(setModifier, composer, rowMaterialized)
                    val element = VerticalAlignElement(verticalAlignmentTop)
                    if (!(1.0f > 0.0)) {
                        y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weighted column takes the row width not used by the 42 image, with the
                    // 16 gap between them.
                    val lviSizeModifier = d0_2.p(C.c_2.b(element, LayoutWeightElement(1.0f, true)), 3)
                    val checksumMeasurePolicy = ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.i(4f, verticalAlignmentTop),
                        verticalAlignmentCenter, composer, 6
                    )
                    val hashSeed3 = composerImpl.compositeKeyHashCode
                    val keyHash3 = (hashSeed3 xor (hashSeed3 ushr 32)).toInt()
                    val localMap3 = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.k_2.c(composer, lviSizeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, checksumMeasurePolicy)
                    y_2.G(setLocals, composer, localMap3)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                        C.c_2.x(keyHash3, composerImpl, keyHash3, setKeyHash)
                    }
                    y_2.G(setModifier, composer, columnMaterialized)
                    val linkSuccess = used
                    // A null title or description emits an empty group, so a missing title never
                    // moves the description into another group slot.
                    val linkTitle = linkSuccess.title
                    composerImpl.startReplaceGroup(-1141983175)
                    if (linkTitle != null) {
                        val textPadding = d0_2.q(modifier, 3)
                        // The title uses typography m and the content colour default of 0L, unlike
                        // the description, which reads colour k explicitly.
                        val typography = N2.a
                        // The title is limited to 2 lines.
                        AppText.StyledText(
                            linkTitle, textPadding, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                            ((composer as r_2).j(typography) as L2_2).m, false, composer, 48, 3120, 186364
                        )
                    }
                    composerImpl.endReplaceGroup()
                    val linkDescription = linkSuccess.description
                    composerImpl.startReplaceGroup(-1141966545)
                    if (linkDescription != null) {
                        val textPadding = d0_2.q(modifier, 3)
                        val colorScheme = ColorSchemeBridge.a
                        val composerForText = composer as r_2
                        // The description is limited to 1 line and uses the colour k.
                        AppText.StyledText(
                            linkDescription, textPadding, (composerForText.j(colorScheme) as ColorSchemeValues).k,
                            0L, null, 0L, null, 0L, 2, false, 1, 0,
                            (composerForText.j(N2.a) as L2_2).o, false, composer, 48, 3120, 186360
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    // The image is 42 square and clipped to a 6 dp RoundedCornerShape.
                    Ba.m_2.d(
                        linkSuccess.imageUrl,
                        androidx.compose.ui.draw.DrawModifiers.clip(
                            androidx.compose.foundation.layout.k_2.e(
                                d0_2.j(VerticalAlignElement(verticalAlignmentTop), 42f), 1.0f, false
                            ),
                            androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(6f))
                        ),
                        androidx.compose.ui.layout.j.a, composer, 1769520, 1944
                    )
                    // These three closes pop the row, the card box and the success W group.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                // This closes the outer box for both the loading and the success path.
                composerImpl.endNode()
                return Unit
            }

            // Kind 5 builds a navigation controller and hosts it inside ConsentHost, together with
            // the MainActivity held in captured.
            5 -> {
                val composer = o as l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // No keys are passed, so the saved state is not reset by any input change.
                val navigators = arrayOf<K_2>()
                val localContext = AndroidCompositionLocals_androidKt.b
                val composerImpl = composer as r_2
                val context = composerImpl.consume(localContext) as Context
                val inputs = Arrays.copyOf(navigators, 0)
                // save and restore are combined into saver, which RememberSaveableCalls.d uses
                // together with the remembered initial value.
                val save = N.e_2(5, 0.toByte())
                val restore = B8.b_2(context, 13)
                val saver = Z5.c_2(4, save, restore)
                // The initial value is rebuilt and stored with g0 when the context changes or when
                // nothing has been remembered yet, that is, when K() returns the sentinel k_2.a.
                val contextChanged = composerImpl.changedInstance(context)
                // rememberedValue and updateRememberedValue must run at this same spot on every
                // pass, so the remembered slot keeps its position between compositions.
                var init = composerImpl.rememberedValue()
                if (contextChanged || init == androidx.compose.runtime.Composer.Empty) {
                    init = Z5.a_2(context, 1)
                    composerImpl.updateRememberedValue(init)
                }
                // The result is cast to y_2; a different type from the saver or the initial value
                // throws here.
                val navController = N.RememberSaveableCalls.d(inputs, saver, init as S9.a_2, composerImpl, 0, 4) as o1.y_2
                // ConsentHost receives a lambda remembered under key 421781687 that captures
                // navController and captured cast to MainActivity; captured of any other type
                // throws at that cast.
                ConsentComposeUtils.ConsentHost(
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        421781687,
                        androidx.compose.foundation.lazy.layout.MergedComposableLambda(13, navController, captured as MainActivity),
                        composer
                    ),
                    composer,
                    6
                )
                return Unit
            }

            // Kind 6 forwards MyDayModule.state to E_2.b.
            6 -> {
                val composer = o as l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // captured must be a MyDayModule; only its state is passed on, with null and flag
                // 0.
                E_2.b((captured as MyDayModule).state, null, composer, 0)
                return Unit
            }

            // Kind 7 forwards SleepListDependencies.state to SleepListScreen.
            7 -> {
                val composer = o as l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // captured must be a SleepListDependencies; only its state is passed to
                // SleepListScreen, with null and flag 0.
                ConsentComposeUtils.SleepListScreen((captured as SleepListDependencies).state, null, composer, 0)
                return Unit
            }

            // Kind 8 draws nothing when captured is null.
            8 -> {
                val composer = o as l_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The nullable cast means only null draws nothing; a non-null value of another
                // type throws.
                val iconInfo = captured as TopAppBarIconInfo?
                if (iconInfo != null) {
                    AppText.LabelText(iconInfo, composer, 0)
                }
                return Unit
            }

            // Kind 9 shows the volume text for LiquidVolumeSuccess and a blank line for any other
            // marker.
            9 -> {
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                // captured is cast before the skip check, so a wrong type throws even on a skipped
                // pass.
                val monthlyListState = captured as MyDayMarker
                if ((changed and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Any MyDayMarker other than LiquidVolumeSuccess draws the single-space line in a
                // separate group.
                if (monthlyListState is LiquidVolumeSuccess) {
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(2009285049)
                    val volume = monthlyListState.volume
                    val resId: Int
                    // The string resource is chosen by volume state, and an unknown state throws.
                    // The amount is formatted with the default-locale NumberFormat, so grouping
                    // separators follow the device locale.
                    if (volume is LoadingState) {
                        resId = 2131952117
                    } else if (volume is ErrorState) {
                        resId = 2131952120
                    } else {
                        if (volume !is EmptyState) {
                            throw NoWhenBranchMatchedException()
                        }
                        resId = 2131952119
                    }
                    // amount is read from volume for each of the three states and formatted the
                    // same way; only the string resource depends on the state.
                    val amount = volume.amount
                    // Example: an amount of 1500 formats as 1,500 under an English locale and as
                    // 1.500 under a German one before being inserted into the string.
                    AppText.StyledText(
                        StringResourceCalls.B(resId, arrayOf<Any?>(NumberFormat.getInstance().format(amount)), composerImpl),
                        null, (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).i, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 0, 0, 196602
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(2010107541)
                    AppText.StyledText(
                        " ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 6, 0, 196606
                    )
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }

            // Kind 10 is handled in a separate method.
            10 -> return invokeLinkCard(o, o2)

            else -> {
                // This is the step count text for every kind outside 0 to 10. MyDayNone shows a
                // blank line, MyDayEmpty a fixed string, and StepSuccess the count in a row.
                val composer = o as l_2
                val changed = (o2 as Number).toInt()
                // captured must be a MyDayStepOperation and is cast before the skip check, as in
                // kinds 1 and 9.
                val stepState = captured as MyDayStepOperation
                if ((changed and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                if (stepState is MyDayNone) {
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(-1823138461)
                    AppText.StyledText(
                        " ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 6, 0, 196606
                    )
                    composerImpl.endReplaceGroup()
                } else if (stepState is MyDayEmpty) {
                    // MyDayEmpty shows the same string resource as kind 1's loading text, in
                    // colour i.
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(-1822961389)
                    AppText.StyledText(
                        StringResourceCalls.C(composerImpl, 2131952105), null, (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).i,
                        0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 0, 0, 196602
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // The W group is closed before the throw, so the group stack stays balanced.
                    if (stepState !is StepSuccess) {
                        val composerImpl = composer as r_2
                        composerImpl.startReplaceGroup(1188114049)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(-1822615119)
                    // The step row uses arrangement j.a, alignment c_2.j and flag 0, and the plain
                    // Modifier, so it has no size of its own.
                    val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, c_2.j, composerImpl, 0)
                    val hashSeed = composerImpl.compositeKeyHashCode
                    // Example: a hash of 0x0000_0002_0000_0005 folds to 0x0000_0002_0000_0007,
                    // which truncates to 7.
                    val savePoint = (hashSeed xor (hashSeed ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.k_2.c(composerImpl, modifier)
                    val constructor = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(g_2.f, composerImpl, rowPolicy)
                    y_2.G(g_2.e, composerImpl, localMap)
                    val setKeyHash = g_2.g
                    // As elsewhere, the key hash is written when a node is being inserted or when
                    // the remembered value differs from savePoint.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != savePoint) {
                        C.c_2.x(savePoint, composerImpl, savePoint, setKeyHash)
                    }
                    y_2.G(g_2.d, composerImpl, rowMaterialized)
                    val stepCount = stepState.stepCount
                    // The step count is formatted with the default-locale NumberFormat, so for
                    // example 12345 may read as 12,345.
                    AppText.StyledText(
                        StringResourceCalls.B(2131952227, arrayOf<Any?>(NumberFormat.getInstance().format(stepCount)), composerImpl),
                        null, (composerImpl.consume(ColorSchemeBridge.a) as ColorSchemeValues).i, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(N2.a) as L2_2).g, false, composerImpl, 0, 0, 196602
                    )
                    // This closes the row, then the StepSuccess W group.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                // Every non-throwing path, including the skipped one, reaches this Unit.
                return Unit
            }
        }
    }
}
