/*
 * Implements one three-argument function type whose behaviour is picked by kind. Kinds 0 and 1
 * each emit a layout node whose modifier comes from the incoming PaddingValues, holding a
 * headline, a section, a weighted box with an animation and a bottom action. Kind 2 emits a
 * vertically scrolling node for diary editing. Any other kind emits a clickable surface for one
 * Mood. Each branch reads the four captured fields with casts chosen by kind and returns Unit.
 * Each branch follows the same Compose sequence: a skip check first, then node emission, then
 * remembered lambdas.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.content

import androidx.compose.foundation.ScrollCalls
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.N1_2
import androidx.compose.material3.SurfaceBridge
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls

import checks.LayoutChecks
import com.facebook.imagepipeline.nativecode.b_2
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.v8.feature.editdiary.main.DiaryFooter
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryState
import com.syrorel.shakeit.v8.feature.editdiary.main.HeaderActions
import com.syrorel.shakeit.v8.feature.editdiary.main.SectionActions
import com.syrorel.shakeit.v8.feature.editdiary.main.SelectorFunctions
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodClickLambda
import app.util.CommonUtils
import app.util.StepIntentFactory
import lambdas.ClickLambda
import lambdas.ItemContentLambda
import modifiers.ModifierUtils
import secondguide.SecondActions
import secondguide.SecondContent
import secondguide.SecondItems
import secondguide.SecondState
import secondguide.SecondVisible
import shared.EditDiaryActions
import app.mission.ui.TitleState
import util.ComposeUtils
import widgets.GuideWidgets

import kotlinx.coroutines.E_2

/**
 * The four captures are untyped and are not checked until invoke, so a value of the wrong type, or
 * null, fails at the cast in the chosen branch. Kind 0 expects Content, SetItemsWrapper,
 * GuideActions and GuideState. Kind 1 expects SecondContent, SecondItems, SecondState and
 * SecondActions; note that state and actions swap places compared with kind 0. Kind 2 expects
 * EditDiaryState, SelectorFunctions, EditDiaryActions and DiaryFooter. Every other kind expects
 * Mood, E_2, N1_2 and b0_2.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * param2 is the Composer and param3 is the changed bitmask; converting it with toInt() accepts
     * any Number. param1 is PaddingValues for kinds 0 to 2 and is only type-checked in the default
     * branch.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        return when (kind) {
            0 -> {
                val padding = param1 as PaddingValues
                val composer = param2 as l_2
                val changed = (param3 as Number).toInt()
                val composerImpl = composer as r_2
                // The padding's bits are filled in only when bits 2 and 4 of changed are both
                // clear; otherwise the caller's value is kept and composer.changed is not called.
                // Example: changed = 16 with unchanged padding gives dirty = 18, and 18 and 0x13 =
                // 18, so the group is skipped if the composer is skipping. With changed padding,
                // dirty = 20, and 20 and 0x13 = 16, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
                // Skip recomposition when nothing changed
                if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val layoutDirection = composerImpl.consume(o0_2.n) as LayoutDirection
                    val top = padding.d()
                    val start = k_2.g(padding, layoutDirection)
                    val end = k_2.f(padding, layoutDirection)
                    val modifier = Modifier.Companion
                    val paddingModifier = k_2.r(modifier, start, top, end, 0.0F, 8)
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val content = first as Content
                    val items = second as SetItemsWrapper
                    val actions = third as GuideActions
                    val state = fourth as GuideState
                    val columnMeasure = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, alignment, composerImpl, 48)
                    val keyHash = composerImpl.compositeKeyHashCode
                    // Folds the Long key hash into an Int by xoring the high half into the low
                    // half. Example: 0x0000000100000002 xor 0x1 gives 0x...03, and toInt() gives
                    // 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.k_2.c(composerImpl, paddingModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Must be paired with the endNode at the end of this branch. createNode runs
                    // only while inserting, on first composition; later passes reuse the existing
                    // node with useNode. Dropping either call misaligns the node tree.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    // The values are applied in a fixed order: measure policy, then local map,
                    // then the key hash step, then the materialized modifier. The inner box
                    // repeats this order with the same setter values.
                    androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, columnMeasure)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // reconcileNode runs only on insertion or when the remembered value differs
                    // from the current hash, so an unchanged hash costs no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeUtils.reconcileNode(hash, composerImpl, hash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.y_2.G(setModifier, composerImpl, materialized)
                    k_2.d(composerImpl, k_2.r(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13))
                    // The replace group wraps the conditional title so that the slot positions of
                    // the calls after it stay the same whether or not content is Visible.
                    composerImpl.startReplaceGroup(451436425)
                    if (content is Visible) {
                        StepIntentFactory.TitleText(content, k_2.r(modifier, 24.0F, 0.0F, 24.0F, 0.0F, 10), composerImpl, 48)
                    }
                    composerImpl.endReplaceGroup()
                    b_2.b(2131231166, 54, composerImpl, k_2.r(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13))
                    val text = StringResourceCalls.C(composerImpl, 2131952028)
                    TitleState.Headline(text, k_2.r(modifier, 24.0F, 16.0F, 24.0F, 0.0F, 8), composerImpl, 0)
                    CommonUtils.ShareIconButton(items, k_2.r(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), composerImpl, 48)
                    val fillWidth = d0_2.d(modifier, 1.0F)
                    // Guards the weight given to LayoutWeightElement. The weight is the constant
                    // 1.0, so this branch is not taken; setting it to 0 or below would call
                    // LayoutChecks.throwIllegalArgument here.
                    if (!(1.0F > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill true is attached to the modifier of the box
                    // emitted next.
                    val weighted = fillWidth.P(LayoutWeightElement(1.0F, true))
                    val boxMeasure = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = androidx.compose.ui.k_2.c(composerImpl, weighted)
                    // Opened before the outer node's endNode, so this box becomes a child of the
                    // outer node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, boxMeasure)
                    androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, boxLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        ComposeUtils.reconcileNode(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.G(setModifier, composerImpl, boxMaterialized)
                    val centerAlignment = androidx.compose.ui.Alignment.Center
                    val boxScope = DefaultBoxScope.a
                    val animationModifier = d0_2.p(d0_2.d(boxScope.a(modifier, centerAlignment), 1.0F), 3)
                    StepIntentFactory.RawAnimation(2131886091, animationModifier, androidx.compose.ui.layout.j.b, composerImpl, 1769526, 1944)
                    // Emitted after the animation inside the same box and given BottomCenter
                    // alignment, so state.overlay shares the box with the animation.
                    io.reactivex.internal.observers.d_2.g(state.overlay, boxScope.a(modifier, androidx.compose.ui.Alignment.BottomCenter), composerImpl, 0)
                    // Closes the box. BottomAction below is therefore a sibling of the box within
                    // the outer node, not inside it.
                    composerImpl.endNode()
                    GuideWidgets.BottomAction(actions, state.bottom, k_2.r(modifier, 0.0F, 32.0F, 0.0F, 64.0F, 5), composerImpl, 384)
                    // Closes the outer node opened by the first startReusableNode.
                    composerImpl.endNode()
                }
                Unit
            }
            1 -> {
                val padding = param1 as PaddingValues
                val composer = param2 as l_2
                val changed = (param3 as Number).toInt()
                val composerImpl = composer as r_2
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
                // Skip recomposition when nothing changed
                if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val layoutDirection = composerImpl.consume(o0_2.n) as LayoutDirection
                    val top = padding.d()
                    val start = k_2.g(padding, layoutDirection)
                    val end = k_2.f(padding, layoutDirection)
                    val modifier = Modifier.Companion
                    val paddingModifier = k_2.r(modifier, start, top, end, 0.0F, 8)
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    // Same layout sequence as kind 0, but with these differences: the title is
                    // drawn by d_2.o for SecondVisible, ItemSection replaces ShareIconButton, the
                    // box is clickable and has no overlay, and the fields are read in a different
                    // order.
                    val content = first as SecondContent
                    val items = second as SecondItems
                    val state = third as SecondState
                    val actions = fourth as SecondActions
                    val columnMeasure = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, alignment, composerImpl, 48)
                    val keyHash = composerImpl.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.k_2.c(composerImpl, paddingModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, columnMeasure)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeUtils.reconcileNode(hash, composerImpl, hash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.y_2.G(setModifier, composerImpl, materialized)
                    k_2.d(composerImpl, k_2.r(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13))
                    composerImpl.startReplaceGroup(1915456183)
                    if (content is SecondVisible) {
                        io.reactivex.internal.observers.d_2.o(content, k_2.r(modifier, 24.0F, 0.0F, 24.0F, 0.0F, 10), composerImpl, 48)
                    }
                    composerImpl.endReplaceGroup()
                    b_2.b(2131231171, 54, composerImpl, k_2.r(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13))
                    TitleState.Headline(StringResourceCalls.C(composerImpl, 2131952029), k_2.r(modifier, 24.0F, 16.0F, 24.0F, 0.0F, 8), composerImpl, 0)
                    GuideWidgets.ItemSection(items, k_2.r(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), composerImpl, 48)
                    val fillWidth = d0_2.d(modifier, 1.0F)
                    if (!(1.0F > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weighted = fillWidth.P(LayoutWeightElement(1.0F, true))
                    // changed(state) must be called before rememberedValue, because both read
                    // consecutive slots in this group. Reordering them would compare against the
                    // wrong slot.
                    composerImpl.startReplaceGroup(5004770)
                    val stateChanged = composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    // A new ClickLambda is built on first composition (Composer.Empty) or when
                    // state has changed. Otherwise the stored instance is reused, so the clickable
                    // modifier receives the same lambda.
                    if (stateChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                        onClick = ClickLambda(state, 7)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The click handler is layered onto the weighted modifier, so the whole
                    // weighted box responds to clicks.
                    val clickable = androidx.compose.foundation.FoundationCalls.clickable(15, clickAction, weighted, null, false)
                    val boxMeasure = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = androidx.compose.ui.k_2.c(composerImpl, clickable)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, boxMeasure)
                    androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, boxLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        ComposeUtils.reconcileNode(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.G(setModifier, composerImpl, boxMaterialized)
                    val animationModifier = d0_2.p(d0_2.d(DefaultBoxScope.a.a(modifier, androidx.compose.ui.Alignment.Center), 1.0F), 3)
                    StepIntentFactory.RawAnimation(2131886092, animationModifier, androidx.compose.ui.layout.j.b, composerImpl, 1769526, 1944)
                    // Closes the clickable box. The bottom action emitted next belongs to the
                    // outer node.
                    composerImpl.endNode()
                    androidx.databinding.AppUiHelpers.a(actions, state.bottom, k_2.r(modifier, 0.0F, 32.0F, 0.0F, 64.0F, 5), composerImpl, 384)
                    composerImpl.endNode()
                }
                Unit
            }
            2 -> {
                val padding = param1 as PaddingValues
                val composer = param2 as l_2
                val changed = (param3 as Number).toInt()
                val composerImpl = composer as r_2
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
                // Skip recomposition when nothing changed
                if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val modifier = Modifier.Companion
                    // The scroll state comes from rememberScrollState on this composer, so the
                    // scroll position survives recomposition of this branch.
                    val scrollModifier = ScrollCalls.verticalScroll(k_2.m(modifier, padding).P(d0_2.c), ScrollCalls.rememberScrollState(composer), false, 14)
                    val state = first as EditDiaryState
                    val selector = second as SelectorFunctions
                    val actions = third as EditDiaryActions
                    val footer = fourth as DiaryFooter
                    // Children are aligned to Start here, while kinds 0 and 1 use
                    // CenterHorizontally.
                    val columnMeasure = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composerImpl.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.k_2.c(composer, scrollModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, columnMeasure)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        ComposeUtils.reconcileNode(hash, composerImpl, hash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                    val header = state.header
                    composerImpl.startReplaceGroup(1167175322)
                    // When header is null nothing is emitted, but the replace group is still
                    // opened and closed, so the later slots keep their positions.
                    if (header != null) {
                        // actions.headerActions must be a HeaderActions; any other value fails
                        // this cast. The same applies to bodyActions and footerActions below.
                        val headerActions = actions.headerActions as HeaderActions
                        val topPadding = k_2.r(modifier, 0.0F, 52.0F, 0.0F, 0.0F, 13)
                        val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                        io.reactivex.internal.observers.d_2.j(header, headerActions, topPadding.P(HorizontalAlignElement(alignment)), composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // The children are emitted in this order: optional header, spacer, selector
                    // body, footer row.
                    k_2.d(composer, ModifierUtils.spacer(modifier))
                    val bodyActions = actions.bodyActions as SectionActions
                    androidx.databinding.AppUiHelpers.d(selector, bodyActions, k_2.p(k_2.p(modifier, 16.0F, 0.0F, 2), 0.0F, 16.0F, 1), composer, 384)
                    CommonUtils.AlarmSettingRow(footer, actions.footerActions as SectionActions,
                        k_2.r(k_2.p(modifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7), composer, 384)
                    composerImpl.endNode()
                }
                Unit
            }
            else -> {
                // The cast only enforces param1's type; a value of any other type fails here
                // before anything is composed.
                param1 as androidx.compose.foundation.lazy.grid.m_2
                val composer = param2 as l_2
                val changed = (param3 as Number).toInt()
                val sheetState = third as N1_2
                val scope = second as E_2
                val mood = first as Mood
                // Skip recomposition when nothing changed
                if ((changed and 0x11) == 16 && (composer as r_2).z()) {
                    composer.skipToGroupEnd()
                } else {
                    val containerColor = androidx.compose.ui.graphics.u_2.f
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(1849434622)
                    val remembered = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // Keyed on nothing, so when a value is already stored it is reused on every
                    // later pass, whatever the captures are.
                    val interactionSource = (if (remembered == empty) ComposeUtils.rememberInteractionSource(composerImpl) else remembered)
                        as androidx.compose.foundation.interaction.m_2
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1224400529)
                    // Uses the non-short-circuit or, so all three changed calls always run and
                    // each consumes its slot. Switching to || would skip slots whenever an earlier
                    // key changed.
                    val invalid = composerImpl.changed(mood.ordinal) or composerImpl.changedInstance(scope) or composerImpl.changed(sheetState)
                    // The fourth capture goes into MoodClickLambda but is not one of the keys. A
                    // new b0_2 instance alone therefore reuses the previously remembered lambda.
                    val selectedMood = fourth as b0_2
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick == empty) {
                        onClick = MoodClickLambda(mood, scope, selectedMood, sheetState)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The remembered clickAction and interactionSource feed the clickable
                    // modifier. The content block is wrapped by rememberComposableLambda under a
                    // fixed key, so its lambda object is kept across recompositions.
                    SurfaceBridge.a(androidx.compose.foundation.FoundationCalls.clickable(Modifier.Companion, interactionSource, null, false, null, clickAction, 28), null, containerColor, 0L,
                        0.0F, 0.0F, androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-655179814, ItemContentLambda(mood, 28), composerImpl),
                        composerImpl, 12583296, 122)
                }
                Unit
            }
        }
    }
}
