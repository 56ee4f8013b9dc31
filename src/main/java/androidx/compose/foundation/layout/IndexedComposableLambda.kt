/*
 * Runs one of ten composable bodies chosen by kind, each combining the captured target with the
 * three call arguments. In every kind p2 is the Composer, and where flags are read they come from
 * p3. Kinds 0 and 1 keep their results in remembered slots and return a Modifier. Kind 5 turns a
 * Boolean transition into animated scale and alpha. The remaining kinds draw menu icons, lazy list
 * items, a wrapped button body or an optional app bar label. The composer's groups and slots must
 * be read in the same order on every composition, or the remembered values stop lining up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.foundation.layout

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeResult as AlarmListItem
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryItemCalls.DrinkSummaryScreen
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.TopAppBarIconInfo
import ad.banner.ConsentStatusMapper
import common.ScreenContent
import summary.DrinkSummaryRecord as DrinkSummaryUiState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as IconMenuItem
import theme.Spacing
import theme.ThemeLocals

// Composable lambda bodies selected by [kind].
class IndexedComposableLambda(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts target and p1..p3 to the types its kind expects, so a kind paired with the
     * wrong target fails with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST", "RedundantCompanionReference", "RedundantSemicolon", "RedundantVisibilityModifier")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind above 8, or a negative one, runs the app bar label body in the else branch.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // The group key must stay the same on every composition so the remembered slot
                // below lines up with its earlier value.
                composer.startReplaceGroup(788931215)
                val helper = target as WindowInsets
                // changed compares the insets by equality with the value stored at this slot last
                // time.
                val helperChanged = composer.changed(helper)
                var handler = composer.rememberedValue()
                // Rebuilds the ConsumeInsetsModifier handler only when the helper changed or nothing is remembered
                // yet, so recompositions with the same helper reuse one instance.
                if (helperChanged || handler == Composer.Companion.Empty) {
                    val newHandler = ConsumeInsetsModifier(helper)
                    composer.updateRememberedValue(newHandler)
                    handler = newHandler
                }
                composer.endReplaceGroup()
                return handler as ConsumeInsetsModifier
            }
            1 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals, so a
                // change in any of them recomposes this body.
                val density = composer.consume(LocalDensity) as Density
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver) as FontFamily.Resolver
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val style = target as TextStyle
                // The remembered style depends on both the input style and the layout direction,
                // because resolveDefaults takes both.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var modifiedStyle = composer.rememberedValue()
                if (styleChanged || modifiedStyle == Composer.Companion.Empty) {
                    // The resolved style, not the incoming one, feeds the font lookup and the
                    // later comparisons.
                    val newModified = ConsentStatusMapper.resolveTextLayout(style, layoutDirection)
                    composer.updateRememberedValue(newModified)
                    modifiedStyle = newModified
                }
                modifiedStyle = modifiedStyle as TextStyle
                // The font lookup is keyed on the resolver and the resolved style, so a new style
                // object with the same font fields still triggers a fresh resolve.
                val fontChanged = composer.changed(fontFamilyResolver) or composer.changed(modifiedStyle)
                // fontStream is the State that resolve returned, reused while the resolver and
                // resolved style stay equal.
                var fontStream = composer.rememberedValue()
                if (fontChanged || fontStream == Composer.Companion.Empty) {
                    val fontFamily = modifiedStyle.fontFamily
                    // Unset weight and style fall back to Normal, and unset synthesis falls back
                    // to All, before the resolver is asked.
                    val weight = modifiedStyle.fontWeight ?: FontWeight.Normal
                    val fontStyle = modifiedStyle.fontStyle ?: FontStyle.Normal
                    val synthesis = modifiedStyle.fontSynthesis ?: FontSynthesis.All
                    // resolve returns a State whose value can change when an asynchronous font
                    // finishes loading, which is why that value is compared again on each pass.
                    fontStream = fontFamilyResolver.resolve(fontFamily, weight, fontStyle, synthesis)
                    composer.updateRememberedValue(fontStream)
                }
                val fontStateNow = fontStream as State<*>
                // rememberedValue moves on to the next slot on each call, so the slots are always
                // read in order: resolved style, font state, size state, measure lambda.
                var textState = composer.rememberedValue()
                // The text state holder is created once per slot and then updated in place below,
                // instead of being replaced on every change.
                if (textState == Composer.Companion.Empty) {
                    val current = fontStateNow.value
                    textState = androidx.compose.foundation.text.TextFieldMinSizeState()
                    textState.a = layoutDirection
                    textState.b = density
                    textState.c = fontFamilyResolver
                    textState.d = style
                    textState.e = current
                    textState.f = androidx.compose.foundation.text.DefaultTextSizeCalls.computeSizeForDefaultText(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(textState)
                }
                val state = textState as androidx.compose.foundation.text.TextFieldMinSizeState
                // The font value is read on every pass, so a font that arrives later changes
                // currentVal and causes the recompute below.
                val currentVal = fontStateNow.value
                // Recomputes field f only when one of its five inputs differs from the stored
                // value, so an unchanged frame skips UnionedInsets.b.
                if (layoutDirection != state.a || density != state.b || fontFamilyResolver != state.c || modifiedStyle != state.d || currentVal != state.e) {
                    state.a = layoutDirection
                    state.b = density
                    state.c = fontFamilyResolver
                    state.d = modifiedStyle
                    state.e = currentVal
                    state.f = androidx.compose.foundation.text.DefaultTextSizeCalls.computeSizeForDefaultText(modifiedStyle, density, fontFamilyResolver)
                }
                // changedInstance compares by identity, and the state object stays the same
                // instance after in-place updates, so the measure lambda is normally built only
                // once.
                val stateChanged = composer.changedInstance(state)
                var lambda = composer.rememberedValue()
                if (stateChanged || lambda == Composer.Companion.Empty) {
                    // The measure lambda holds the state object, so in-place updates reach it
                    // without building a new lambda.
                    lambda = androidx.compose.foundation.text.TextFieldMinSizeMeasure(state)
                    composer.updateRememberedValue(lambda)
                }
                // Modifier.layout starts from the Modifier companion, so the result does not
                // include any incoming modifier.
                val layoutWrapper = Modifier.layout(lambda as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                composer.endReplaceGroup()
                return layoutWrapper
            }
            2 -> {
                // p1 is the icon colour, compared and passed as its packed 64-bit value.
                val color = p1 as Color
                val composer = p2 as Composer
                val argInt = (p3 as Number).toInt()
                var mask = argInt
                // Bits 1-2 of the flags say whether color's change status is already known; when
                // they are zero, the color is compared here and 4 (changed) or 2 (same) is added.
                if (argInt and 6 == 0) {
                    // Example: incoming flags 0 and a colour that differs from last time give mask
                    // 4, and the same colour gives 2.
                    mask = if (composer.changed(color.value.toLong())) 4 else 2
                    mask = argInt or mask
                }
                // Skips the body only when the masked bits equal 18, meaning the arguments are
                // unchanged and the group is not forced.
                if (composer.shouldExecute(mask and 19 != 18, mask and 1)) {
                    // target is the menu item, and only its leadingIcon is drawn.
                    val menuProps = target as IconMenuItem
                    // Shifting the mask left by 3 and masking with 112 moves color's change bits
                    // into the second parameter slot of the callee.
                    androidx.compose.foundation.text.contextmenu.internal.DropdownMenuIconBox.draw(menuProps.leadingIcon, color.value.toLong(), composer, mask shl 3 and 112)
                } else {
                    // A skipped group keeps what it produced last time.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val color = (p1 as Color).value
                val composer = p2 as Composer
                val argInt = (p3 as Number).toInt()
                // Here only the 16 bit and the force bit are checked, because color is never
                // compared and the body does not read it.
                if (composer.shouldExecute(argInt and 17 != 16, argInt and 1)) {
                    val drawable = target as Drawable
                    androidx.compose.foundation.text.contextmenu.internal.TextClassificationIconBox.draw(drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same as kind 3, except the icon comes from the RemoteAction held in target.
            4 -> {
                val color = (p1 as Color).value
                val composer = p2 as Composer
                val argInt = (p3 as Number).toInt()
                if (composer.shouldExecute(argInt and 17 != 16, argInt and 1)) {
                    val action = target as RemoteAction
                    val icon = action.icon
                    androidx.compose.foundation.text.contextmenu.internal.TextClassificationIconBox.draw(icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                // Each nested startReplaceGroup below is paired with its own endReplaceGroup, and
                // the outer group closes only after both animations are set up.
                composer.startReplaceGroup(-1498516085)
                // Scale uses the fast spatial spec and alpha uses the fast effects spec, so the
                // two animate on different curves.
                val fastSpatialSpec = androidx.compose.material3.h_2.j(MotionSchemeKeyTokens.FastSpatial, composer)
                val fastEffectsSpec = androidx.compose.material3.h_2.j(MotionSchemeKeyTokens.FastEffects, composer)
                val transition = target as Transition<Boolean>
                // Float.VectorConverter turns each float into a one-dimensional vector that the
                // animation can interpolate.
                val converter = Float.VectorConverter
                val state = transition.currentState
                composer.startReplaceGroup(-1553362193)
                // Hidden scale is 0.8 and shown scale is 1.0, so the content grows from 80% into
                // place.
                val scale = if (state) 1.0f else 0.8f
                composer.endReplaceGroup()
                val initialScale = scale
                // Example: current state false and target state true give initial scale 0.8 and
                // target scale 1.0, so showing animates 0.8 up to 1.0.
                val state2 = transition.targetState
                composer.startReplaceGroup(-1553362193)
                val scale2 = if (state2) 1.0f else 0.8f
                composer.endReplaceGroup()
                val targetScale = scale2
                // segment is read without being used; the empty groups around it keep the group
                // structure fixed across recompositions.
                transition.segment
                composer.startReplaceGroup(386845748)
                composer.endReplaceGroup()
                // r0_2.c returns a State whose value the transition updates each frame while the
                // segment runs.
                val scaleFloat = androidx.compose.animation.core.r0_2.c(transition, initialScale, targetScale, fastSpatialSpec, converter, composer, 196608)
                val state3 = transition.currentState
                composer.startReplaceGroup(2073045083)
                // Alpha runs from 0 when hidden to 1 when shown.
                val alpha = if (state3) 1.0f else 0.0f
                composer.endReplaceGroup()
                val initialAlpha = alpha
                val state4 = transition.targetState
                composer.startReplaceGroup(2073045083)
                // Example: current false and target true animate alpha from 0 to 1, and both true
                // hold it at 1.
                val alpha2 = if (state4) 1.0f else 0.0f
                composer.endReplaceGroup()
                val targetAlpha = alpha2
                transition.segment
                composer.startReplaceGroup(-281714272)
                composer.endReplaceGroup()
                val alphaFloat = androidx.compose.animation.core.r0_2.c(transition, initialAlpha, targetAlpha, fastEffectsSpec, converter, composer, 196608)
                // The same animated scale is passed for both X and Y, so the content scales
                // evenly.
                val graphicsModifier = androidx.compose.ui.graphics.GraphicsCalls.o(modifier, (scaleFloat.value as Number).toFloat(), (scaleFloat.value as Number).toFloat(), (alphaFloat.value as Number).toFloat(), 0.0f, null, 131064)
                composer.endReplaceGroup()
                return graphicsModifier
            }
            6 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                // Skips only when bits 17 equal 16 (arguments unchanged) and the composer allows
                // skipping.
                if (argInt and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The item is passed with a null second argument and flags 0.
                ScreenContent(target as AlarmListItem, null, composer, 0)
                return Unit
            }
            7 -> {
                val lazyItem = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                if (argInt and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceGroup(37169337)
                // Spacing comes from the theme's composition local, so a theme change recomposes
                // this item.
                val spacing = composer.consume(ThemeLocals.LocalSpacing) as Spacing
                composer.endReplaceGroup()
                // itemSpacing.value is the spacing as a plain float in dp.
                val padding = spacing.itemSpacing.value
                // A spacer sized by the theme item spacing comes before the summary screen.
                k_2.d(composer, d0_2.e(Modifier, padding))
                DrinkSummaryScreen(target as DrinkSummaryUiState, composer, 0)
                return Unit
            }
            8 -> {
                // p1 is the content lambda that takes two arguments and is passed on to the button
                // style.
                val content = p1 as Function2<*, *, *>
                val composer = p2 as androidx.compose.runtime.Composer
                var argInt = (p3 as Number).toInt()
                // When content's change status is unknown, it is compared here by identity and
                // flag bit 4 or 2 is added.
                if (argInt and 6 == 0) {
                    val mask = if (composer.changedInstance(content)) 4 else 2
                    argInt = argInt or mask
                }
                // Example: flags 18 (content unchanged, not forced) with a skipping composer skip,
                // while 20 (content changed) or 19 (forced) run the body.
                if (argInt and 19 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val btnStyle = target as Function3<Any?, Any?, Any?, Any?>
                // Wraps content in a composable lambda with a fixed key, so the slot stays stable
                // when btnStyle calls it.
                val composableLambda = androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1620102598, androidx.compose.material.InnerTextFieldContent(4, content), composer)
                btnStyle.invoke(composableLambda, composer, 6)
                return Unit
            }
            else -> {
                val param = p1 as RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val argInt = (p3 as Number).toInt()
                if (argInt and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A null icon draws nothing, but the body still counts as executed.
                val icon = target as TopAppBarIconInfo?
                if (icon != null) {
                    AppText.LabelText(icon, composer, 0)
                }
                return Unit
            }
        }
    }
}
