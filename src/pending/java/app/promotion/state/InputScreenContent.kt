/*
 * Renders the input screen's composable content in one of two layouts, chosen by kind, from six
 * untyped fields that each layout casts to its own types. With kind 0, a column padded from the
 * given PaddingValues stacks an optional title, an image, a question text, the input field, a
 * weighted box holding an image and up to two messages, and finally the action button. Any other
 * kind draws a background-coloured column holding the top bar and the name input. Nodes are
 * started, created or reused, configured and ended in strict nesting, and each conditional child
 * sits in its own replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.promotion.state

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.platform.D0_2
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls
import app.theme3.CalendarColors
import app.theme3.ThemeLocals
import button.ButtonViews
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.drink.input.screen.DrinkInputComponentsKt
import heading.HeadingViews
import outline.ComposeOutlines
import precondition.Preconditions
import text.TextViews
import widget.MessageViews
import widget.WidgetViews

/**
 * Composable content of the input screen. Kind 0 renders the main column inside the given
 * padding values; any other kind renders the top bar and the name input.
 */
class InputScreenContent(
    @JvmField val state: Any?,
    @JvmField val model: Any?,
    @JvmField val options: Any?,
    @JvmField val actions: Any?,
    @JvmField val labels: Any?,
    @JvmField val handlers: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only kind 0 treats arg1 as PaddingValues; any other kind expects a z_2. A mismatched
     * argument, or a change value that is not a Number, throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        if (kind == 0) {
            val p1 = arg1 as PaddingValues
            val p2 = arg2 as l_2
            val p3 = (arg3 as Number).toInt()
            return renderFirst(p1, p2, p3)
        }
        val p1 = arg1 as z_2
        val p2 = arg2 as l_2
        val p3 = (arg3 as Number).toInt()
        return renderSecond(p1, p2, p3)
    }

    private fun renderFirst(paddingValues: PaddingValues, composer: l_2, changed: Int) {
        val bottomCenter = androidx.compose.ui.Alignment.BottomCenter
        // If the two bits under mask 6 are clear, 4 is ORed in when f(paddingValues) returns true
        // and 2 otherwise. Bits the caller has already set are kept as they are.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as r_2).f(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Rendering is skipped only when dirty and 0x13 equals 18 and z() returns true. Example:
        // changed 16 with f false gives dirty 18, which may skip. With f true, dirty is 20 and 20
        // and 0x13 is 16, so the column is always composed.
        if ((dirty and 0x13) == 18) {
            val skipComposer = composer as r_2
            if (skipComposer.z()) {
                skipComposer.Q()
                return
            }
        }
        val localLayoutDirection = o0_2.n
        val composerImpl = composer as r_2
        // The layout direction is consumed so that the start and end insets taken from
        // paddingValues follow the current direction.
        val direction = composerImpl.consume(localLayoutDirection) as LayoutDirection
        val top = paddingValues.d()
        val start = k_2.g(paddingValues, direction)
        val end = k_2.f(paddingValues, direction)
        val modifier = androidx.compose.ui.Modifier.Companion
        val paddedModifier = k_2.r(modifier, start, top, end, 0f, 8)
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        // These casts set the contract for kind 0: state, model, options, actions, labels and
        // handlers must hold these six types. Otherwise ClassCastException is thrown before any
        // node is opened.
        val titleState = state as TitleState
        val inputFieldState = model as InputFieldState
        val buttonState = options as ActionButtonState
        val texts = actions as ScreenTexts
        val primaryMessageState = labels as PrimaryMessageState
        val secondaryMessageState = handlers as SecondaryMessageState

        // Column node: measure policy, composition locals, key hash and modifier
        val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, centerHorizontally, composerImpl, 48)
        val keyHash = composerImpl.compositeKeyHashCode
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.k_2.c(composerImpl, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        y_2.G(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        y_2.G(setLocalMap, composerImpl, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        y_2.G(setModifier, composerImpl, columnModifier)

        k_2.d(composerImpl, k_2.r(modifier, 0f, 8f, 0f, 0f, 13))
        // This group is opened and closed whether or not titleState is VisibleState2, so the slot
        // layout stays the same when the title state changes type.
        composerImpl.startReplaceGroup(957409230)
        if (titleState is VisibleState2) {
            val titlePadding = 24f
            HeadingViews.Title(titleState, k_2.r(modifier, titlePadding, 0f, titlePadding, 0f, 10), composerImpl, 48)
        }
        composerImpl.endReplaceGroup()
        val spacing = 16f
        com.facebook.imagepipeline.nativecode.b_2.b(
            2131231102, 54, composerImpl,
            k_2.r(modifier, 0f, spacing, 0f, 0f, 13),
        )
        val textPadding = 24f
        TextViews.Body(
            StringResourceCalls.C(composerImpl, R.string.dream_input_question),
            k_2.r(modifier, textPadding, spacing, textPadding, 0f, 8), composerImpl, 0,
        )
        WidgetViews.StateField(inputFieldState, k_2.r(modifier, 0f, spacing, 0f, 0f, 13), composerImpl, 48)
        val fullWidth = d0_2.d(modifier, 1f)
        // Weight precondition carried over from the layout library
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val weighted = fullWidth.P(LayoutWeightElement(1f, true))

        // Box node filling the remaining height
        val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxKeyHashSource = composerImpl.compositeKeyHashCode
        val boxKeyHash = (boxKeyHashSource xor (boxKeyHashSource ushr 32)).toInt()
        val boxLocalMap = composerImpl.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.k_2.c(composerImpl, weighted)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        y_2.G(setMeasurePolicy, composerImpl, boxPolicy)
        y_2.G(setLocalMap, composerImpl, boxLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        y_2.G(setModifier, composerImpl, boxModifier)
        val center = androidx.compose.ui.Alignment.Center
        val boxScope = DefaultBoxScope.a
        val imageModifier = d0_2.p(d0_2.d(boxScope.a(modifier, center), 1f), 3)
        WidgetViews.DrawableImage(
            2131231278, imageModifier, androidx.compose.ui.layout.j.b, composerImpl, 1769526, 1944,
        )
        // Each message has its own group key, so showing one message without the other leaves the
        // other's group and positions unchanged.
        composerImpl.startReplaceGroup(2099271989)
        if (primaryMessageState is PrimaryMessageVisible) {
            MessageViews.Message(texts.primaryMessage, boxScope.a(modifier, bottomCenter), composerImpl, 0)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(2099282025)
        if (secondaryMessageState is SecondaryMessageVisible) {
            io.reactivex.internal.observers.d_2.d(
                texts.secondaryMessage,
                k_2.p(boxScope.a(modifier, bottomCenter), spacing, 0f, 2), composerImpl, 0,
            )
        }
        composerImpl.endReplaceGroup()
        // Closing the box here makes the button the box's sibling in the column, placed after it,
        // rather than a child drawn inside the box.
        composerImpl.endNode()
        ButtonViews.ActionButton(buttonState, texts.buttonText, k_2.r(modifier, 0f, 32f, 0f, 64f, 5), composerImpl, 384)
        // Closes the column, so every node opened in renderFirst is now ended.
        composerImpl.endNode()
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun renderSecond(columnScope: z_2, composer: l_2, changed: Int) {
        // renderSecond tests different bits. It may skip only when changed and 0x11 equals 16 and
        // z() returns true. changed 16 qualifies; 17 and 0 do not.
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as r_2
            if (skipComposer.z()) {
                skipComposer.Q()
                return
            }
        }
        val composerImpl = composer as r_2
        // The theme colours are read inside a replace group that is closed at once, so the group
        // holds only the consumed value and no node.
        composerImpl.startReplaceGroup(-1051929092)
        val colors = composerImpl.consume(ThemeLocals.LocalColors) as CalendarColors
        composerImpl.endReplaceGroup()
        val backgroundColor = colors.background
        val rectangleShape = androidx.compose.ui.graphics.GraphicsCalls.a
        val background = androidx.compose.foundation.FoundationCalls.background(androidx.compose.ui.Modifier.Companion, backgroundColor, rectangleShape)
        val inspectorState = D0_2.a
        val modifier = androidx.compose.ui.k_2.a(background, DpToSp(2))
        // For kinds other than 0, the six fields must be a () -> Unit, a String, a V0_2, a
        // (String) -> Unit, another () -> Unit and a p_2. They are passed unchanged to the top bar
        // and the name input.
        val onBack = state as () -> Unit
        val name = model as String
        val nameState = options as V0_2
        val onNameChange = actions as (String) -> Unit
        val onDone = labels as () -> Unit
        val focusRequester = handlers as androidx.compose.ui.focus.p_2

        // Column node: measure policy, composition locals, key hash and modifier
        val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, composer, 0)
        val keyHash = composerImpl.compositeKeyHashCode
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.k_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composer, columnModifier)
        // The top bar is emitted before the name input, so it comes first in the Start-aligned
        // column.
        DrinkInputComponentsKt.TopBar(onBack, composer, 0)
        DrinkInputComponentsKt.NameInput(name, nameState, onNameChange, onDone, focusRequester, composer, 196614)
        // Ends the column; this kind opens exactly one node.
        composerImpl.endNode()
    }
}
