/*
 * Packs several unrelated composable bodies behind one BiCallback: invoke(composer, changed)
 * switches on branch and renders a one-touch mission screen, a box with a context-menu bridge, a
 * navigation setup driven by a RouteController, an edit-alarm section column, a titled dialog body
 * with buttons, or a dialog button pair. Each constructor fixes branch and stores its arguments in
 * five untyped fields, and the matching branch casts them back, so argument placement and casts
 * must stay in step. Remembered handlers live in the composer's slots, keyed by change checks on
 * the inputs, and every node opened with startReusableNode is closed by endNode after its
 * children. Callers must pass a composer and a Number of change bits.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composable

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.LayoutModifiers
import androidx.compose.ui.node.g_2
import androidx.compose.ui.q_2
import androidx.navigation.compose.NavigationComposeCalls
import androidx.navigation.compose.n_2
import androidx.navigation.compose.o_2
import app.ads.compose.ComposeLambda2
import app.dialog.DialogKt
import app.ui.mission.StateUpdateLambda
import bridge.ComposableContent
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.mission.MissionItem
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionModel
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmListeners
import com.syrorel.shakeit.v8.feature.editalarm.main.OptionalSectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.PrimarySectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.SecondarySectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.TertiarySectionState
import com.syrorel.shakeit.v8.feature.editalarm.main.VisibleOptionalSection
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.ButtonLayout
import com.torrovan.core.ui.ComposeScreenParts
import com.torrovan.core.ui.HorizontalButtonLayout
import com.torrovan.core.ui.ToggleActionLambda
import com.torrovan.core.ui.ToggleActionLambdaB
import com.torrovan.core.ui.VerticalButtonLayout
import app.util.CommonUtils
import composeutil.ComposeUtils
import functions.BiCallback
import functions.Callback
import functions.UnitAction
import routing.RouteController

/**
 * The instance holds no mutable state, since everything remembered is stored in the composer's
 * slots, so the same object can be invoked on every recomposition and will find its earlier click
 * handlers and callbacks there.
 */
class ComposeContentLambda : BiCallback {
    // Selects which composable body invoke() renders.
    val branch: Int
    /**
     * The five payload fields are untyped and take a different meaning per branch; in branch 5
     * item is a ButtonType and model the first label, while in branch 1 item is a modifier and
     * model a size state. A value placed in the wrong field shows up only as a ClassCastException
     * inside invoke.
     */
    val item: Any?
    val model: Any?
    val onClick: Any?
    val onLongClick: Any?
    val onConfirm: Any?

    constructor(
        modifier: q_2,
        sizeState: b0_2,
        content: androidx.compose.runtime.internal.c_2,
        menuProvider: androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge,
        onDismiss: UnitAction,
    ) {
        // Branch-1 payload: the modifier, size state, content lambda, context-menu bridge and
        // dismiss action go to item, model, onClick, onLongClick and onConfirm, the same order in
        // which branch 1 casts them back.
        this.branch = 1
        this.item = modifier
        this.model = sizeState
        this.onClick = content
        this.onLongClick = menuProvider
        this.onConfirm = onDismiss
    }

    /**
     * Dispatches on branch. In every branch the low two bits of changed decide whether the body
     * may be skipped, and the call returns Unit whichever body ran.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (this.branch) {
            // Mission screen: the mission item, when present, is wrapped as PresentMissionInfo,
            // and an actions object is remembered across recompositions before the screen is
            // emitted.
            0 -> {
                val composer = rawComposer as l_2
                val changed = (rawChanged as Number).toInt()
                val firstAction = this.onClick as UnitAction
                val secondAction = this.onConfirm as UnitAction
                val resultAction = this.onLongClick as Callback
                val missionModel = this.item as OneTouchMissionModel
                // Skipping needs both the low two bits of changed equal to 2 and z() on the
                // composer returning true. For example, changed = 6 gives 6 and 3 = 2, so z() is
                // consulted, while changed = 1 gives 1 and always goes on to emit the body.
                if ((changed and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val state = missionModel.state
                    val missionItem = this.model as MissionItem?
                    val missionInfo: MissionInfo = if (missionItem != null) PresentMissionInfo(missionItem) else NoMissionInfo
                    val composerImpl = composer as r_2
                    composerImpl.startReplaceGroup(-1224400529)
                    // The remembered actions are rebuilt whenever the model or any of the actions
                    // differs from the previous composition, so a new callback from the caller
                    // does not stay hidden behind an old remembered object.
                    val invalid = composerImpl.changed(missionModel) or composerImpl.changed(secondAction) or composerImpl.changed(resultAction) or
                        composerImpl.changed(firstAction) or composerImpl.changed(resultAction)
                    var actions = composerImpl.rememberedValue()
                    // Composer.Empty marks a slot that was never written, which covers the first
                    // composition.
                    if (invalid || actions === androidx.compose.runtime.Composer.Empty) {
                        actions = OneTouchMissionActions(missionModel, secondAction, firstAction, resultAction)
                        composerImpl.updateRememberedValue(actions)
                    }
                    val missionActions = actions as OneTouchMissionActions
                    // The replace group closes before the screen call, so only the remember step
                    // is grouped.
                    composerImpl.endReplaceGroup()
                    androidx.databinding.AppUiHelpers.h(state, missionInfo, missionActions, composerImpl, 0)
                }
            }
            // Box with a context menu: the caller's modifier gets a positioned callback bound to
            // the size state, and the box's children are the content lambda followed by the
            // context-menu bridge.
            1 -> {
                val composer = rawComposer as l_2
                val changed = (rawChanged as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2, and forceFlag keeps
                // bit 0. For example, changed = 2 yields false and 0, and changed = 3 yields false
                // and 1.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as r_2
                // When N returns false, skipToGroupEnd leaves the previously emitted box in place.
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    val modifier = this.item as q_2
                    val sizeState = this.model as b0_2
                    var onPositioned = composerImpl.rememberedValue()
                    // The positioned callback is created only while the slot is empty and is
                    // reused afterwards, so it is built from the sizeState present on the first
                    // composition.
                    if (onPositioned === androidx.compose.runtime.Composer.Empty) {
                        onPositioned = StateUpdateLambda(sizeState, 6)
                        composerImpl.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier = LayoutModifiers.onGloballyPositioned(modifier, onPositioned as Callback)
                    val content = this.onClick as androidx.compose.runtime.internal.c_2
                    val menuProvider = this.onLongClick as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge
                    val onDismiss = this.onConfirm as UnitAction
                    val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, true)
                    val compoundKey = composerImpl.compositeKeyHashCode
                    // Folds the composite key into an Int by xoring it with itself shifted right
                    // by 32 bits. For a Long key 0x0000_0003_0000_0005, the low 32 bits become 3
                    // xor 5 = 6.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.k_2.c(composerImpl, positionedModifier)
                    val nodeFactory = g_2.b
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. The node must be closed by endNode after its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(g_2.f, composerImpl, boxPolicy)
                    y_2.G(g_2.e, composerImpl, localMap)
                    val setKeyHash = g_2.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged key costs no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y_2.G(g_2.d, composerImpl, materialized)
                    // Children run between startReusableNode and endNode: first the content
                    // lambda, then the context-menu bridge with the dismiss action.
                    content.invoke(composerImpl, 0)
                    menuProvider.b(onDismiss, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Navigation branch: item is a RouteController, model an o_2 value, onClick a snapshot
            // list of entries, onLongClick an n_2 value and onConfirm the ComposableContent.
            2 -> {
                val composer = rawComposer as l_2
                val changed = (rawChanged as Number).toInt()
                val navigator = this.model as o_2
                val controller = this.item as RouteController
                if ((changed and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val composerImpl = composer as r_2
                    // changedInstance compares by identity, so the remembered callback is rebuilt
                    // only when a different controller or navigator object arrives.
                    val invalid = composerImpl.changedInstance(controller) or composerImpl.changedInstance(navigator)
                    val entries = this.onClick as SnapshotStateList<*>
                    var effect = composerImpl.rememberedValue()
                    if (invalid || effect === androidx.compose.runtime.Composer.Empty) {
                        effect = androidx.compose.foundation.lazy.grid.q_2(entries, 6, controller, navigator)
                        composerImpl.updateRememberedValue(effect)
                    }
                    // The remembered callback is handed to y_2.c together with the controller
                    // before NavigationComposeCalls.b runs. The lambda passed there is kept by
                    // rememberComposableLambda, so its identity stays stable across recompositions
                    // while it wraps onLongClick and the controller.
                    y_2.c(controller, effect as Callback, composerImpl)
                    NavigationComposeCalls.b(
                        controller,
                        this.onConfirm as ComposableContent,
                        androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-497631156, ComposeLambda2(5, this.onLongClick as n_2, controller), composerImpl),
                        composerImpl,
                        384,
                    )
                }
            }
            // Edit-alarm column: a column node holds the primary section, an optional section only
            // when visible, and then the secondary and tertiary sections, each later section
            // preceded by a divider.
            3 -> {
                val composer = rawComposer as l_2
                if (((rawChanged as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val emptyModifier = androidx.compose.ui.Modifier.Companion
                    val fullWidth = d0_2.d(emptyModifier, 1.0f)
                    val primarySection = this.item as PrimarySectionState
                    val listeners = this.model as EditAlarmListeners
                    val optionalSection = this.onConfirm as OptionalSectionState
                    val secondarySection = this.onClick as SecondarySectionState
                    val tertiarySection = this.onLongClick as TertiarySectionState
                    val columnPolicy = ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start, composer, 0,
                    )
                    val composerImpl = composer as r_2
                    val compoundKey = composerImpl.compositeKeyHashCode
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.k_2.c(composer, fullWidth)
                    val nodeFactory = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(g_2.f, composer, columnPolicy)
                    y_2.G(g_2.e, composer, localMap)
                    val setKeyHash = g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y_2.G(g_2.d, composer, materialized)
                    // Each section renderer receives its matching listener from the shared
                    // EditAlarmListeners, null as its third argument and 0 as its change flags.
                    coil3.network.g_2.n(primarySection, listeners.primaryListener, null, composer, 0)
                    // Any OptionalSectionState that is not a VisibleOptionalSection becomes null,
                    // which leaves out both that section and its divider.
                    val visibleSection = if (optionalSection is VisibleOptionalSection) optionalSection else null
                    // The conditional content sits in its own replace group, so showing or hiding
                    // the optional section does not shift the slots of the sections after it.
                    composerImpl.startReplaceGroup(548641151)
                    if (visibleSection != null) {
                        ComposeScreenParts.divider(androidx.compose.foundation.layout.k_2.p(emptyModifier, 16f, 0.0f, 2), 0.0f,
                            0L, false, composer, 6, 14)
                        com.facebook.imagepipeline.nativecode.b_2.e(visibleSection, listeners.optionalListener, null, composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // The same padded divider precedes both the secondary and the tertiary
                    // section; the optional section builds its divider inside the conditional.
                    val dividerPadding = 16f
                    ComposeScreenParts.divider(androidx.compose.foundation.layout.k_2.p(emptyModifier, dividerPadding, 0.0f, 2), 0.0f, 0L,
                        false, composer, 6, 14)
                    com.facebook.imagepipeline.nativecode.c_2.h(secondarySection, listeners.secondaryListener, null, composer, 0)
                    ComposeScreenParts.divider(androidx.compose.foundation.layout.k_2.p(emptyModifier, dividerPadding, 0.0f, 2), 0.0f, 0L,
                        false, composer, 6, 14)
                    CommonUtils.tertiarySection(tertiarySection, listeners.tertiaryListener, null, composer, 0)
                    // Closes the column node, so every section and divider emitted above are its
                    // children.
                    composerImpl.endNode()
                }
            }
            // Dialog body: an outer column contains an inner column with the title and optional
            // message, followed by a button area chosen by the ButtonLayout subtype.
            4 -> {
                val composer = rawComposer as l_2
                if (((rawChanged as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val buttons = this.item as ButtonLayout
                    val title = this.model as String
                    // When message is null, only the title is drawn.
                    val message = this.onConfirm as String?
                    val firstState = this.onClick as b0_2
                    // firstState and secondState are passed to every click lambda built below, in
                    // both button layouts.
                    val secondState = this.onLongClick as b0_2
                    val top = androidx.compose.foundation.layout.j.c
                    val start = androidx.compose.ui.Alignment.Start
                    val columnPolicy = ColumnMeasurePolicies.a(top, start, composer, 0)
                    val composerImpl = composer as r_2
                    val compoundKey = composerImpl.compositeKeyHashCode
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val emptyModifier = androidx.compose.ui.Modifier.Companion
                    val materialized = androidx.compose.ui.k_2.c(composer, emptyModifier)
                    val nodeFactory = g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = g_2.f
                    y_2.G(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = g_2.e
                    y_2.G(setLocalMap, composer, localMap)
                    val setKeyHash = g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = g_2.d
                    y_2.G(setModifier, composer, materialized)
                    // The inner column's modifier comes from k_2.n with 24, and its arrangement
                    // from j.g with spacing 16. The same 16 is reused later for the vertical
                    // button area.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.n(emptyModifier, 24f)
                    val spacing = 16f
                    val textColumnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.g(spacing),
                        start, composer, 6)
                    val textCompoundKey = composerImpl.compositeKeyHashCode
                    val textKeyHash = (textCompoundKey xor (textCompoundKey ushr 32)).toInt()
                    val textLocalMap = composerImpl.currentCompositionLocalMap
                    val textMaterialized = androidx.compose.ui.k_2.c(composer, paddedModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, textColumnPolicy)
                    y_2.G(setLocalMap, composer, textLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                    }
                    y_2.G(setModifier, composer, textMaterialized)
                    // Both text calls consume the typography local through the composer. The title
                    // takes its j style, and the message takes its l style plus the color scheme's
                    // s color.
                    val typographyLocal = N2.a
                    AppText.StyledText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(typographyLocal) as L2_2).j, false, composer, 0, 0, 196606)
                    composerImpl.startReplaceGroup(-5421400)
                    // The message has its own replace group, so a message appearing or
                    // disappearing between compositions leaves the button groups' slots unchanged.
                    if (message != null) {
                        val bodyStyle = (composerImpl.consume(typographyLocal) as L2_2).l
                        AppText.StyledText(message, null, (composerImpl.consume(androidx.compose.material3.ColorSchemeBridge.a) as ColorSchemeValues).s, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, false, composer, 0, 0, 196602)
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the inner text column before the buttons, so the button area becomes
                    // a sibling of the text column inside the outer column.
                    composerImpl.endNode()
                    // Vertical layouts are checked first. A layout that is neither vertical nor
                    // horizontal gets an empty group and no buttons.
                    val isVertical = buttons is VerticalButtonLayout
                    val emptySlot = androidx.compose.runtime.Composer.Empty
                    if (isVertical) {
                        composerImpl.startReplaceGroup(2035843699)
                        val buttonsModifier = androidx.compose.foundation.layout.k_2.n(d0_2.d(emptyModifier, 1.0f), spacing)
                        // The vertical buttons are centered horizontally, with 8 passed to j.g as
                        // their arrangement spacing.
                        val buttonsPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.g(8f),
                            androidx.compose.ui.Alignment.CenterHorizontally, composer, 54)
                        val buttonsCompoundKey = composerImpl.compositeKeyHashCode
                        val buttonsKeyHash = (buttonsCompoundKey xor (buttonsCompoundKey ushr 32)).toInt()
                        val buttonsLocalMap = composerImpl.currentCompositionLocalMap
                        val buttonsMaterialized = androidx.compose.ui.k_2.c(composer, buttonsModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        y_2.G(setMeasurePolicy, composer, buttonsPolicy)
                        y_2.G(setLocalMap, composer, buttonsLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != buttonsKeyHash) {
                            ComposeUtils.updateCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
                        }
                        y_2.G(setModifier, composer, buttonsMaterialized)
                        val vertical = buttons as VerticalButtonLayout
                        val primaryLabel = vertical.primary.label
                        val primaryModifier = d0_2.d(emptyModifier, 1.0f)
                        composerImpl.startReplaceGroup(-1746271574)
                        // The primary click lambda is rebuilt only when the buttons object
                        // changes; otherwise the remembered one is reused.
                        val buttonsChanged = composerImpl.changed(buttons)
                        var primaryClick = composerImpl.rememberedValue()
                        if (buttonsChanged || primaryClick === emptySlot) {
                            primaryClick = ToggleActionLambda(buttons, firstState, secondState, 0)
                            composerImpl.updateRememberedValue(primaryClick)
                        }
                        val onPrimary = primaryClick as UnitAction
                        composerImpl.endReplaceGroup()
                        AppText.filledButton(onPrimary, primaryModifier, false, primaryLabel, composer, 48, 116)
                        val secondary = vertical.secondary
                        composerImpl.startReplaceGroup(191785391)
                        // A null secondary button emits nothing, and the surrounding replace group
                        // keeps the slot layout the same whether or not it exists.
                        if (secondary != null) {
                            val secondaryLabel = secondary.label
                            val secondaryColors = ComposeScreenParts.secondaryButtonColors(composer)
                            val secondaryModifier = d0_2.d(emptyModifier, 1.0f)
                            composerImpl.startReplaceGroup(-1746271574)
                            val secondaryChanged = composerImpl.changed(secondary)
                            var secondaryClick = composerImpl.rememberedValue()
                            if (secondaryChanged || secondaryClick === emptySlot) {
                                secondaryClick = ToggleActionLambdaB(secondary, firstState, secondState, 0)
                                composerImpl.updateRememberedValue(secondaryClick)
                            }
                            val onSecondary = secondaryClick as UnitAction
                            composerImpl.endReplaceGroup()
                            AppText.coloredButton(onSecondary, secondaryModifier, false, secondaryColors, secondaryLabel, null, null, composer, 48, 228)
                        }
                        composerImpl.endReplaceGroup()
                        // An empty replace group is still opened and closed here, keeping the
                        // group sequence identical on every composition.
                        composerImpl.startReplaceGroup(191807856)
                        composerImpl.endReplaceGroup()
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else if (buttons is HorizontalButtonLayout) {
                        composerImpl.startReplaceGroup(2038136118)
                        val fullWidth = d0_2.d(emptyModifier, 1.0f)
                        val buttonGap = 30f
                        val rowModifier = androidx.compose.foundation.layout.k_2.r(fullWidth, 0.0f, 12f, buttonGap, 20f, 1)
                        val rowPolicy = androidx.compose.foundation.layout.RowMeasurePolicies.a(androidx.compose.foundation.layout.j.h(buttonGap,
                            androidx.compose.ui.Alignment.End), androidx.compose.ui.Alignment.Top, composer, 6)
                        val rowCompoundKey = composerImpl.compositeKeyHashCode
                        val rowKeyHash = (rowCompoundKey xor (rowCompoundKey ushr 32)).toInt()
                        val rowLocalMap = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        y_2.G(setMeasurePolicy, composer, rowPolicy)
                        y_2.G(setLocalMap, composer, rowLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            ComposeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        y_2.G(setModifier, composer, rowMaterialized)
                        val horizontal = buttons as HorizontalButtonLayout
                        val secondary = horizontal.secondary
                        composerImpl.startReplaceGroup(-900769721)
                        val secondaryLabel = secondary.label
                        val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a
                        // The secondary button takes color q and the primary button takes color a,
                        // both read from the same color scheme local.
                        val secondaryColor = (composerImpl.consume(colorSchemeLocal) as ColorSchemeValues).q
                        composerImpl.startReplaceGroup(-1746271574)
                        val secondaryChanged = composerImpl.changed(secondary)
                        var secondaryClick = composerImpl.rememberedValue()
                        if (secondaryChanged || secondaryClick === emptySlot) {
                            // In this row the toggle lambdas receive 1 as their last argument,
                            // compared with 0 in the vertical layout.
                            secondaryClick = ToggleActionLambdaB(secondary, firstState, secondState, 1)
                            composerImpl.updateRememberedValue(secondaryClick)
                        }
                        val onSecondary = secondaryClick as UnitAction
                        composerImpl.endReplaceGroup()
                        ComposeScreenParts.textButton(secondaryLabel, secondaryColor, onSecondary, null, false, composer, 0)
                        composerImpl.endReplaceGroup()
                        val primaryLabel = horizontal.primary.label
                        val primaryColor = (composerImpl.consume(colorSchemeLocal) as ColorSchemeValues).a
                        composerImpl.startReplaceGroup(-1746271574)
                        val buttonsChanged = composerImpl.changed(buttons)
                        var primaryClick = composerImpl.rememberedValue()
                        if (buttonsChanged || primaryClick === emptySlot) {
                            primaryClick = ToggleActionLambda(buttons, firstState, secondState, 1)
                            composerImpl.updateRememberedValue(primaryClick)
                        }
                        val onPrimary = primaryClick as UnitAction
                        composerImpl.endReplaceGroup()
                        ComposeScreenParts.textButton(primaryLabel, primaryColor, onPrimary, null, false, composer, 0)
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        // Neither subtype matched, so an empty group is emitted and the dialog
                        // shows only its text.
                        composerImpl.startReplaceGroup(2039762130)
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the outer column opened at the start of this branch.
                    composerImpl.endNode()
                }
            }
            else -> {
                // Dialog button pair: the ButtonType picks the normal or box styling, and the
                // label lengths pick a row or a column.
                val composer = rawComposer as l_2
                val changed = (rawChanged as Number).toInt()
                val secondLabel = this.onLongClick as String?
                val firstLabel = this.model as String
                if ((changed and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val buttonType = this.item as ButtonType
                    when (buttonType) {
                        ButtonType.NORMAL -> {
                            val composerImpl = composer as r_2
                            // Example: labels "Cancel" (6) and "OK" (2) take the row, while
                            // "Dismiss for today" (17) forces the column even if the other label
                            // is short. A null second label counts as length 0.
                            composerImpl.startReplaceGroup(-439283070)
                            // Short labels fit side by side; longer ones use the other layout.
                            if (firstLabel.length < 14 && (secondLabel?.length ?: 0) < 14) {
                                composerImpl.startReplaceGroup(-438810010)
                                // The DialogKt calls receive the first label, the second label,
                                // onConfirm and onClick in that order, so the constructor's
                                // onFirst arrives before onSecond.
                                DialogKt.normalButtonsRow(this.model as String, this.onLongClick as String?, this.onConfirm as UnitAction, this.onClick as UnitAction, composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            } else {
                                composerImpl.startReplaceGroup(-439137432)
                                DialogKt.normalButtonsColumn(this.model as String, this.onLongClick as String?, this.onConfirm as UnitAction, this.onClick as UnitAction, composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            }
                            composerImpl.endReplaceGroup()
                        }
                        ButtonType.BOX -> {
                            val composerImpl = composer as r_2
                            composerImpl.startReplaceGroup(-438408932)
                            // BOX applies the same 14-character rule, using the box variants.
                            if (firstLabel.length < 14 && (secondLabel?.length ?: 0) < 14) {
                                composerImpl.startReplaceGroup(-437932989)
                                DialogKt.boxButtonsRow(this.model as String, this.onLongClick as String?, this.onConfirm as UnitAction, this.onClick as UnitAction, composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            } else {
                                composerImpl.startReplaceGroup(-438263387)
                                DialogKt.boxButtonsColumn(this.model as String, this.onLongClick as String?, this.onConfirm as UnitAction, this.onClick as UnitAction, composerImpl, 0)
                                composerImpl.endReplaceGroup()
                            }
                            composerImpl.endReplaceGroup()
                        }
                        else -> {
                            val composerImpl = composer as r_2
                            // Any other ButtonType opens and closes an empty group and then throws
                            // NoWhenBranchMatchedException, so only NORMAL and BOX render
                            // anything.
                            composerImpl.startReplaceGroup(1786943910)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
        // Unit is returned after every branch that does not throw.
        return Unit
    }

    /**
     * Branch-5 payload: the type goes to item, the labels to model and onLongClick, onFirst to
     * onConfirm and onSecond to onClick, matching the casts in the final branch of invoke.
     */
    constructor(type: ButtonType, firstLabel: String, secondLabel: String?, onFirst: UnitAction, onSecond: UnitAction) {
        this.branch = 5
        this.item = type
        this.model = firstLabel
        this.onLongClick = secondLabel
        this.onConfirm = onFirst
        this.onClick = onSecond
    }

    /**
     * Branch-0 payload: the model and optional mission item go to item and model, and the second,
     * result and first actions go to onConfirm, onLongClick and onClick.
     */
    constructor(
        missionModel: OneTouchMissionModel,
        missionItem: MissionItem?,
        secondAction: UnitAction,
        resultAction: Callback,
        firstAction: UnitAction,
    ) {
        this.branch = 0
        this.item = missionModel
        this.model = missionItem
        this.onConfirm = secondAction
        this.onLongClick = resultAction
        this.onClick = firstAction
    }

    /**
     * General constructor for the remaining branches. branch is stored as given, and any value
     * outside 0 to 4 runs the button-pair body, which casts item to ButtonType.
     */
    constructor(item: Any?, model: Any?, onConfirm: Any?, onClick: Any?, onLongClick: Any?, branch: Int) {
        this.branch = branch
        this.item = item
        this.model = model
        this.onConfirm = onConfirm
        this.onClick = onClick
        this.onLongClick = onLongClick
    }
}
