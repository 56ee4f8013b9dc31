/*
 * Renders one of seven Compose layouts from a single DialogContent object: caseId picks the branch
 * in invoke, and captured1, captured2 and captured3 are cast to the types that branch needs, so a
 * capture of the wrong type fails with ClassCastException at its cast. invoke receives the scope,
 * the composer and the changed flags as Any? and casts them as well. Every branch first tests bits
 * of changed to decide whether it may skip, and then emits its layout nodes through the composer
 * in strict nesting order before returning Unit. Branch 0 builds the entrance column and branch 3
 * a scrollable nickname and locale form, while the other branches mostly forward their captures to
 * shared composables.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composable

import app.ui.volumeunit.UnitActionBar
import app.ui.volumeunit.drawVolumeUnitOptions
import app.util.CommonUtils
import app.util.StepIntentFactory
import functions.BiCallback
import functions.Callback
import functions.DialogContent
import functions.UnitAction
import chip.ChipScope
import chip.Chips
import component.Theme
import composeutil.ComposeUtils
import designsystem.CalendarColors
import designsystem.Spacing
import designsystem.ThemeLocals
import drink.DrinkIntentFactory
import input.DreamInputIntentFactory
import preconditions.Preconditions
import validation.Validation

import androidx.compose.foundation.ScrollCalls
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.L2_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.N2
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.D0_2
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls

import com.google.common.reflect.x_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v8.feature.enterchat.main.LocaleSelectorState
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameFieldState
import com.torrovan.core.ui.AppText

import kotlinx.coroutines.E_2

/** Composable content lambdas; [caseId] selects which one runs. */
class EnterChatLambda(
    @JvmField val captured1: Any?,
    @JvmField val caseId: Int,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?
) : DialogContent {
  /**
   * Any caseId outside 0 to 5 falls through to the else branch. The result is always Unit, and
   * each argument must have the runtime type its branch casts it to.
   */
  override fun invoke(contentScope: Any?, composer: Any?, changed: Any?): Any? {
    // Both background calls use this shape, the one in branch 3 and the one in the else branch.
    val shape = GraphicsCalls.a
    // Every modifier chain below starts from this empty Modifier.Companion, not from a modifier
    // supplied by the caller.
    val modifier = Modifier.Companion
    when (caseId) {
      0 -> {
        // Branch 0 treats the scope as PaddingValues. Its d() value and two values derived from it
        // with the current LayoutDirection go to k_2.r to build the outer column's modifier, with
        // 0.0f as the fourth value.
        val columnScope = contentScope as PaddingValues
        val composerLocal = composer as l_2
        // When the bits masked by 6 are clear, they are filled with 4 or 2 from f(columnScope),
        // and the result masked with 19 must equal 18 to consider skipping. With changed 16 and f
        // false, 16 or 2 = 18 and the branch may skip; with changed 0 the value becomes 2 and with
        // 17 it becomes 19, so the body runs in both cases.
        val intValue = (changed as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((if ((intValue and 6) == 0) intValue or (if ((composerLocal as r_2).f(columnScope)) 4 else 2) else intValue) and 19 == 18) {
          val composerImpl = composerLocal as r_2
          // The early return happens only when the composer also reports skipping; skipToGroupEnd
          // keeps the previously composed content.
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return Unit
          }
        }
        val composerImpl = composerLocal as r_2
        val localLayoutDirection = composerImpl.consume(o0_2.n) as LayoutDirection
        val paddingTop = columnScope.d()
        val paddingStart = k_2.g(columnScope, localLayoutDirection)
        val paddingEnd = k_2.f(columnScope, localLayoutDirection)
        val modifierInner = modifier
        val value =
            k_2.r(
                modifierInner,
                paddingStart,
                paddingTop,
                paddingEnd,
                0.0f,
                8
            )
        // These three casts apply to this branch only: a ContentState, a repository that supplies
        // buttonState and entryState, and EntranceActions for the last child.
        val contentState = captured1 as ContentState
        val components = captured2 as InventoryRepositoryImpl
        val state = captured3 as EntranceActions
        val colBox = j.c
        val alignStart = c_2.n
        val gapInner = ColumnMeasurePolicies.a(colBox, alignStart, composerImpl, 48)
        // The key is xored with itself shifted right by 32 bits, and only the toInt of that result
        // is compared with rememberedValue and handed to updateIfChanged.
        val intValue2 = composerImpl.compositeKeyHashCode
        val isEnumLike = intValue2 xor (intValue2 ushr 32)
        val l0 = composerImpl.currentCompositionLocalMap
        val element =
            androidx.compose.ui.k_2.c(
                composerImpl,
                value
            )
        val spacerAction = g_2.b
        // This opens the outer column node: on insertion createNode receives g_2.b, and on later
        // passes useNode reuses the existing node. The node stays open until the final endNode of
        // this branch, and the weighted box below nests inside it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(spacerAction)
        } else {
            composerImpl.useNode()
        }
        // The y_2.G calls and updateIfChanged follow a fixed order: the ColumnMeasurePolicies
        // result, the composition local map, the key, then the k_2.c result. Every node in this
        // file repeats that same order.
        val callback = g_2.f
        y_2.G(callback, composerImpl, gapInner)
        val mutation = g_2.e
        y_2.G(mutation, composerImpl, l0)
        val biCallback = g_2.g
        // updateIfChanged runs on insertion or when the remembered value differs from the folded
        // key, so an unchanged key during recomposition skips the call.
        if (composerImpl.inserting || composerImpl.rememberedValue() != isEnumLike.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLike.toInt(), composerImpl, isEnumLike.toInt(), biCallback)
        }
        val callback2 = g_2.d
        y_2.G(callback2, composerImpl, element)
        // This sum evaluates to 8f and goes to k_2.r as the second value, with 13 as the last
        // argument.
        val paddingWithOffset = 8f + 0f + 0f + 0f
        val spacerModifier =
            k_2.r(
                modifierInner,
                0.0f,
                paddingWithOffset,
                0.0f,
                0.0f,
                13
            )
        // k_2.d receives the 8f modifier ahead of the title group, so it is emitted whether or not
        // a title is present.
        k_2.d(composerImpl, spacerModifier)
        // The optional title gets its own replace group with a fixed key. Switching contentState
        // between VisibleTitle and any other state then changes only this group, and the logo and
        // text after it keep their slots.
        composerImpl.startReplaceGroup(-977721063)
        // Only a VisibleTitle shows a title; any other ContentState leaves the group empty.
        if (contentState is VisibleTitle) {
          val titleArgs = contentState as VisibleTitle
          StepIntentFactory.showVisibleTitle(
                  titleArgs,
                  k_2.r(
                      modifierInner,
                      24f,
                      0.0f,
                      24f,
                      0.0f,
                      10
                  ),
                  composerImpl,
                  48
              )
        }
        composerImpl.endReplaceGroup()
        val modifierFourth = k_2.r(
                modifierInner,
                0.0f,
                16f,
                0.0f,
                0.0f,
                13
            )
        com.facebook.imagepipeline.nativecode.b_2.b(
            R.drawable.shake_it_logo,
            54,
            composerImpl,
            modifierFourth
        )
        val modifierFifth = k_2.r(
                modifierInner,
                24f,
                16f,
                24f,
                0.0f,
                8
            )
        // The description text is resolved from R.string.entrance_description through the composer
        // before Theme.Text receives it.
        Theme.Text(
            StringResourceCalls.C(composerImpl, R.string.entrance_description),
            modifierFifth,
            composerImpl,
            0
        )
        val modifier4 = d0_2.d(modifierInner, 1.0f)
        // The literal weight is checked before LayoutWeightElement wraps it; a weight of 1.0
        // passes, so the throw is not reached.
        if (!(1.0f > 0.0)) {
          Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement with weight 1.0 and fill true gives this box the column height left
        // over after the fixed-size children, which pushes the action button and entry content
        // below it.
        val modifier5 = modifier4.P(LayoutWeightElement(1.0f, true))
        val boxContentAlignment = c_2.a
        val boxGapInner = androidx.compose.foundation.layout.BoxCalls.d(boxContentAlignment, false)
        val boxTag = composerImpl.compositeKeyHashCode
        val isEnumLikeBox = boxTag xor (boxTag ushr 32)
        val lBox = composerImpl.currentCompositionLocalMap
        val element3 =
            androidx.compose.ui.k_2.c(
                composerImpl,
                modifier5
            )
        // The weighted box opens as a child of the still-open column and uses the same
        // create-or-reuse choice; the first endNode below closes it before the button is added.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(spacerAction)
        } else {
          composerImpl.useNode()
        }
        y_2.G(callback, composerImpl, boxGapInner)
        y_2.G(mutation, composerImpl, lBox)
        if (composerImpl.inserting || composerImpl.rememberedValue() != isEnumLikeBox.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLikeBox.toInt(), composerImpl, isEnumLikeBox.toInt(), biCallback)
        }
        y_2.G(callback2, composerImpl, element3)
        // The step header is the only child of the weighted box, and its modifier is built from
        // DefaultBoxScope with c_2.e and two d0_2 calls.
        val fillWidth = d0_2.d(DefaultBoxScope.a.a(modifierInner, c_2.e), 1.0f)
        val verticalPadding = d0_2.p(fillWidth, 3)
        val headerGapInner = androidx.compose.ui.layout.j.b
        StepIntentFactory.showStepHeader(2131886090, verticalPadding, headerGapInner, composerImpl, 1769526, 1944)
        // This closes the box; without it, the button and entry content would become children of
        // the box instead of the column.
        composerImpl.endNode()
        // buttonState and entryState are read from the captured repository each time this branch
        // composes.
        val state2 = components.buttonState
        val modifierInner2 = k_2.r(
                k_2.p(modifierInner, 16f, 0.0f, 2),
                0.0f,
                8f,
                0.0f,
                0.0f,
                13
            )
        CommonUtils.CalendarActionButton(state2, modifierInner2, composerImpl, 48)
        val component2 = components.entryState
        val modifierInner3 = k_2.r(
                modifierInner,
                0.0f,
                32f,
                0.0f,
                64f,
                5
            )
        // This is the last child of the column, and it receives the EntranceActions capture and
        // entryState.
        io.reactivex.internal.observers.d_2.a(state, component2, modifierInner3, composerImpl, 384)
        // This closes the outer column opened at the start of the branch, after which the branch
        // returns.
        composerImpl.endNode()
        return Unit
      }
      1 -> {
        val columnScope2 = contentScope as androidx.compose.foundation.lazy.grid.m_2
        val composerLocal2 = composer as l_2
        val intValue3 = (changed as Number).toInt()
        // This skip test ignores the scope: changed masked with 17 must equal 16. A value of 16
        // leads to the z() check and a possible early return through Q(), while 0 or 17 always
        // runs the body.
        if (intValue3 and 17 == 16) {
          val composerImpl2 = composerLocal2 as r_2
          if (composerImpl2.z()) {
            composerImpl2.Q()
            return Unit
          }
        }
        val modifier7 = d0_2.p(d0_2.d(modifier, 1.0f), 3)
        // Two V0_2 states and a UnitAction are captured and handed unchanged to
        // DrinkIntentFactory.Content, with false as its first argument.
        val state3 = captured1 as V0_2
        val state4 = captured2 as V0_2
        val callback3 = captured3 as UnitAction
        val boxGapInner2 =
                ColumnMeasurePolicies.a(
                        j.c,
                        Alignment.Start,
                        composerLocal2,
                        0
                    )
        // T supplies the key that is folded and l() supplies the map passed to y_2.G. After Z(),
        // the S flag chooses between k(g_2.b) and j0(), and the branch ends with p(true) after
        // DrinkIntentFactory.Content.
        val composerImpl2Box = composerLocal2 as r_2
        val boxTag2 = composerImpl2Box.T
        val isEnumLikeBox2 = boxTag2 xor (boxTag2 ushr 32)
        val lBox2 = composerImpl2Box.l()
        val element4 =
            androidx.compose.ui.k_2.c(
                composerLocal2,
                modifier7
            )
        val spacerAction3 = g_2.b
        composerImpl2Box.Z()
        if (composerImpl2Box.S) {
          composerImpl2Box.k(spacerAction3)
        } else {
          composerImpl2Box.j0()
        }
        y_2.G(g_2.f, composerLocal2, boxGapInner2)
        y_2.G(g_2.e, composerLocal2, lBox2)
        val biCallback3 = g_2.g
        if (composerImpl2Box.S || composerImpl2Box.K() != isEnumLikeBox2.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLikeBox2.toInt(), composerImpl2Box, isEnumLikeBox2.toInt(), biCallback3)
        }
        y_2.G(g_2.d, composerLocal2, element4)
        val composerImpl3 = composerLocal2 as r_2
        // W with key 37169337 and p(false) bracket the read of ThemeLocals.LocalSpacing. The
        // sectionSpacing of that Spacing sizes the modifier given to k_2.d.
        composerImpl3.W(37169337)
        val localSpacing = composerImpl3.j(ThemeLocals.LocalSpacing)
        composerImpl3.p(false)
        val spacerContent = d0_2.e(modifier, (localSpacing as Spacing).sectionSpacing)
        k_2.d(composerLocal2, spacerContent)
        DrinkIntentFactory.Content(
            false,
            state3,
            state4,
            callback3,
            composerLocal2,
            6
        )
        composerImpl2Box.p(true)
        return Unit
      }
      2 -> {
        // Branch 2 never casts contentScope; it needs only the changed flags, the composer and the
        // three captures.
        val intValue4 = changed as Number
        val state5 = captured2 as N1_2
        val state6 = captured1 as E_2
        val composerLocal3 = composer as l_2
        if (intValue4.toInt() and 17 == 16) {
          val composerImpl3 = composerLocal3 as r_2
          if (composerImpl3.z()) {
            composerImpl3.Q()
            return Unit
          }
        }
        // The grid is configured from b_2(3) and from j.g(28f), which is passed in the fifth
        // position.
        val fixedSize =
                androidx.compose.foundation.lazy.grid.b_2(3)
        val rowGapInner = j.g(28f)
        val composerImpl4 = composerLocal3 as r_2
        composerImpl4.W(-1746271574)
        // If h(state6) or f(state5) returns true, or nothing has been cached yet, a new callback
        // is built with q_2 and stored with g0; otherwise the cached callback is reused. Because
        // or is used instead of ||, both checks run on every pass.
        var shouldRecompute = composerImpl4.h(state6) or composerImpl4.f(state5)
        // state7 takes no part in the rebuild test, so a different captured3 on its own keeps the
        // previously cached callback.
        val state7 = captured3 as b0_2
        var rememberedValue = composerImpl4.K()
        // androidx.compose.runtime.Composer.Empty is the composer's empty-slot marker. It is present the
        // first time this code is composed.
        if (shouldRecompute || rememberedValue == androidx.compose.runtime.Composer.Empty) {
          rememberedValue = androidx.compose.foundation.lazy.grid.q_2(state6, state5, state7)
          composerImpl4.g0(rememberedValue)
        }
        // The cached value is cast to Callback and passed to LazyVerticalGrid in the tenth
        // position.
        val gridContent = rememberedValue as Callback
        composerImpl4.p(false)
        androidx.compose.foundation.lazy.grid.LazyGridCalls.LazyVerticalGrid(
                fixedSize,
                null,
                null,
                null,
                rowGapInner,
                null,
                null,
                false,
                null,
                gridContent,
                composerLocal3,
                196608,
                990
            )
        return Unit
      }
      3 -> {
        val columnScope3 = contentScope as PaddingValues
        val composerLocal4 = composer as l_2
        val intValue5 = (changed as Number).toInt()
        // This uses the same skip arithmetic as branch 0: the PaddingValues scope supplies the 4
        // or 2 when the bits masked by 6 are clear, and an early return also needs z() to be true.
        if ((if ((intValue5 and 6) == 0) intValue5 or (if ((composerLocal4 as r_2).f(columnScope3)) 4 else 2) else intValue5) and 19 == 18) {
          val composerImpl5 = composerLocal4 as r_2
          if (composerImpl5.z()) {
            composerImpl5.Q()
            return Unit
          }
        }
        // The column modifier starts from k_2.m with the padding scope and d0_2.c. verticalScroll
        // then adds the state from ScrollCalls.rememberScrollState, with false and 14 as the
        // trailing arguments.
        val modifier11 =
                ScrollCalls.verticalScroll(
                        k_2.m(
                                modifier,
                                columnScope3
                            )
                            .P(d0_2.c),
                        ScrollCalls.rememberScrollState(
                            composerLocal4
                        ),
                        false,
                        14
                    )
        val rowGapInner4 = j.g(12f)
        // state11 serves two children: its c_4 member feeds LocaleSelector and its d member feeds
        // NicknameField, and both are cast to NicknameController.
        val state10 =
            captured1 as LocaleSelectorState
        val state11 = captured2 as x_2
        val state12 = captured3 as NicknameFieldState
        val rowContentAlignment = c_2.m
        val rowGapInner5 = ColumnMeasurePolicies.a(rowGapInner4, rowContentAlignment, composerLocal4, 6)
        val composerImpl5Row = composerLocal4 as r_2
        val rowTag = composerImpl5Row.T
        val isEnumLikeRow = rowTag xor (rowTag ushr 32)
        val lRow = composerImpl5Row.l()
        val element7 =
            androidx.compose.ui.k_2.c(
                composerLocal4,
                modifier11
            )
        val rowAction = g_2.b
        // The column's children run from the avatar box down to NicknameField, and the branch's
        // final p(true) comes after them.
        composerImpl5Row.Z()
        if (composerImpl5Row.S) {
          composerImpl5Row.k(rowAction)
        } else {
          composerImpl5Row.j0()
        }
        y_2.G(g_2.f, composerLocal4, rowGapInner5)
        y_2.G(g_2.e, composerLocal4, lRow)
        val biCallback5 = g_2.g
        if (composerImpl5Row.S || composerImpl5Row.K() != isEnumLikeRow.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLikeRow.toInt(), composerImpl5Row, isEnumLikeRow.toInt(), biCallback5)
        }
        y_2.G(g_2.d, composerLocal4, element7)
        val modifier12 = d0_2.p(d0_2.d(modifier, 1.0f), 3)
        val composerImpl6 = composerLocal4 as r_2
        val materialColors = composerImpl6.j(androidx.compose.material3.ColorSchemeBridge.a)
        // The background takes the color from the Material color scheme and uses GraphicsCalls.a as its
        // shape.
        val modifier13 = androidx.compose.foundation.FoundationCalls.background(modifier12, (materialColors as ColorSchemeValues).j, shape)
        val boxContentAlignment3 = c_2.e
        val boxGapInner3 = androidx.compose.foundation.layout.BoxCalls.d(boxContentAlignment3, false)
        val tagTag2 = composerImpl5Row.T
        val isEnumLikeBox3 = tagTag2 xor (tagTag2 ushr 32)
        val lBox3 = composerImpl5Row.l()
        val element8 =
            androidx.compose.ui.k_2.c(
                composerLocal4,
                modifier13
            )
        // A second node, the avatar box, opens inside the column with the same rowAction and the
        // same y_2.G order. Its modifier carries the color-scheme background, and the person image
        // is its only child.
        composerImpl5Row.Z()
        if (composerImpl5Row.S) {
          composerImpl5Row.k(rowAction)
        } else {
          composerImpl5Row.j0()
        }
        y_2.G(g_2.f, composerLocal4, boxGapInner3)
        y_2.G(g_2.e, composerLocal4, lBox3)
        if (composerImpl5Row.S || composerImpl5Row.K() != isEnumLikeBox3.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLikeBox3.toInt(), composerImpl5Row, isEnumLikeBox3.toInt(), biCallback5)
        }
        y_2.G(g_2.d, composerLocal4, element8)
        val avatarIcon = composerLocal4 as r_2
        // R.drawable.ic_person is loaded through i_2.A and passed to AppText.PainterImage, with
        // every optional argument set to null or false.
        val personDrawable =
                org.slf4j.helpers.i_2.A(R.drawable.ic_person, avatarIcon, 6)
        AppText.PainterImage(
            personDrawable,
            null,
            null,
            null,
            null,
            false,
            composerLocal4,
            0,
            126
        )
        // This p(true) comes right after the avatar box's only child, and the label, selector and
        // field follow it.
        composerImpl5Row.p(true)
        val nicknameLabel =
            StringResourceCalls.C(composerLocal4, R.string.nickname_label)
        val modifierFourth2 =
                k_2.o(
                        modifier,
                        16f,
                        12f
                    )
        // The text style comes from N2.a read through the composer. Only its i member reaches
        // StyledText, and most of the other styling arguments are 0, 0L, null or false.
        val materialTheme = N2.a
        val bodyMedium = avatarIcon.j(materialTheme)
        val spWidth = (bodyMedium as L2_2).i
        AppText.StyledText(
            nicknameLabel,
            modifierFourth2,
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
            spWidth,
            false,
            composerLocal4,
            0,
            0,
            196604
        )
        // If c_4 does not hold a NicknameController, the cast in the LocaleSelector call throws
        // ClassCastException.
        val bindingItem = state11.c_4
        val localeBoxModifier =
                k_2.p(modifier, 16f, 0.0f, 2)
        CommonUtils.LocaleSelector(
                state10,
                bindingItem as NicknameController,
                localeBoxModifier,
                composerLocal4,
                384
            )
        val nicknameBoxModifier =
                k_2.p(modifier, 16f, 0.0f, 2)
        DreamInputIntentFactory.NicknameField(
            state12,
            state11.d as NicknameController,
            nicknameBoxModifier,
            composerLocal4,
            384
        )
        // This is the final p(true) of the branch and follows NicknameField.
        composerImpl5Row.p(true)
        return Unit
      }
      4 -> {
        // Branch 4 reads no scope and no theme values. After the 17/16 skip test it forwards the
        // tone info, its V0_2 state and the play callback to showAlarmTone.
        val lazyScope = contentScope as androidx.compose.foundation.lazy.d_2
        val composerLocal5 = composer as l_2
        val intValue6 = (changed as Number).toInt()
        if ((0 or intValue6) and 17 == 16) {
          val composerImpl7 = composerLocal5 as r_2
          if (composerImpl7.z()) {
            composerImpl7.Q()
            return Unit
          }
        }
        val alarmToneInfo = captured1 as AlarmToneInfo
        val alarmToneState = captured2 as V0_2
        val tonePlayCallback = captured3 as Callback
        StepIntentFactory.showAlarmTone(
                alarmToneInfo,
                alarmToneState,
                tonePlayCallback,
                composerLocal5,
                0
            )
        return Unit
      }
      5 -> {
        // Branch 5 runs inside a ChipScope and keeps the full changed value for the chip's own
        // flags.
        val boxScope = contentScope as ChipScope
        val composerLocal6 = composer as l_2
        var intValue7 = (changed as Number).toInt()
        // When the caller left the bits masked by 6 clear, they are filled from f(boxScope): 4
        // when it returns true and 2 otherwise.
        if (intValue7 and 6 == 0) {
          intValue7 =
              intValue7 or
                  (if ((composerLocal6 as r_2).f(boxScope)) 4 else 2)
        }
        // needRecompose is false only when the value masked with 19 equals 18; for example,
        // changed 16 with f false gives 18. N receives that flag together with bit 0, and a false
        // result sends control to Q instead of the chip.
        val bitCondition = intValue7 and 19
        val needRecompose = bitCondition != 18
        val bitMask = intValue7 and 1
        val composerImpl8 = composerLocal6 as r_2
        if (composerImpl8.N(bitMask, needRecompose)) {
          val callback6 = captured1 as BiCallback
          val composerRecompose = composerLocal6 as l_2
          // The label comes from invoking the captured BiCallback with the composer and 0, and it
          // must be a String. A blank result, whether empty or whitespace only, goes to
          // Validation.throwIllegalArgument before the chip is built.
          val stringLabel = callback6.invoke(composerRecompose, 0) as String
          if (stringLabel.isBlank()) {
            Validation.throwIllegalArgument("Label must not be blank")
          }
          val modifierInner5 = captured2 as DialogContent
          val modifierNext = captured3 as UnitAction
          val chipSize = composerLocal6 as l_2
          // This moves the field held in bits 1 to 3 up to bits 7 to 9. For example, changed 6
          // gives 6 shl 6 = 384, and 384 and 896 = 384, while changed 2 gives 128.
          val keyTag = intValue7 shl 6 and 896
          // Chip receives the label, the scope, the empty base Modifier, the captured
          // DialogContent and UnitAction, and then the composer and keyTag.
          Chips.Chip(
              stringLabel,
              boxScope,
              modifier,
              modifierInner5,
              modifierNext,
              chipSize,
              keyTag
          )
        } else {
          composerImpl8.Q()
        }
        return Unit
      }
      else -> {
        // Any caseId other than 0 to 5 lands here; the scope is cast to z_2 and the captures to
        // UnitAction, V0_2 and Callback.
        val columnScope4 = contentScope as z_2
        val composerLocal7 = composer as l_2
        val intValue8 = (changed as Number).toInt()
        if (intValue8 and 17 == 16) {
          val composerImpl9 = composerLocal7 as r_2
          if (composerImpl9.z()) {
            composerImpl9.Q()
            return Unit
          }
        }
        val composerImpl9Local = composerLocal7 as r_2
        // W and p(false) bracket the read of ThemeLocals.LocalCalendarColors. Its background()
        // color and the shared shape form the column's background.
        composerImpl9Local.W(-1051929092)
        val calendarColors = composerImpl9Local.j(ThemeLocals.LocalCalendarColors)
        composerImpl9Local.p(false)
        val cardBorder = modifier
        val cardColor = (calendarColors as CalendarColors).background()
        val modifier10TagOnly = androidx.compose.foundation.FoundationCalls.background(cardBorder, cardColor, shape)
        val sizeModifier = D0_2.a
        // k_2.a receives the background modifier and DpToSp(2), and its result is what k_2.c gets
        // for the column node.
        val layersModifier = androidx.compose.ui.k_2.a(modifier10TagOnly, DpToSp(2))
        val state14 = captured1 as UnitAction
        val state15 = captured2 as V0_2
        val state16 = captured3 as Callback
        val columnBox = j.c
        val columnAlignment = c_2.m
        val colGapInner = ColumnMeasurePolicies.a(columnBox, columnAlignment, composerLocal7, 0)
        val composerImpl10Col = composerLocal7 as r_2
        val colTag = composerImpl10Col.T
        val isEnumLikeCol = colTag xor (colTag ushr 32)
        val lCol = composerImpl10Col.l()
        val element11 =
            androidx.compose.ui.k_2.c(
                composerLocal7,
                layersModifier
            )
        val colAction = g_2.b
        composerImpl10Col.Z()
        if (composerImpl10Col.S) {
          composerImpl10Col.k(colAction)
        } else {
          composerImpl10Col.j0()
        }
        y_2.G(g_2.f, composerLocal7, colGapInner)
        y_2.G(g_2.e, composerLocal7, lCol)
        val biCallback7 = g_2.g
        if (composerImpl10Col.S || composerImpl10Col.K() != isEnumLikeCol.toInt()) {
          ComposeUtils.updateIfChanged(isEnumLikeCol.toInt(), composerImpl10Col, isEnumLikeCol.toInt(), biCallback7)
        }
        y_2.G(g_2.d, composerLocal7, element11)
        // The column holds two children in this order: UnitActionBar bound to the UnitAction
        // capture, then drawVolumeUnitOptions with the V0_2 state and the Callback.
        UnitActionBar.bind(state14, composerLocal7, 0)
        drawVolumeUnitOptions(state15, state16, composerLocal7, 6)
        // This p(true) after both children is the last call before the branch returns Unit.
        composerImpl10Col.p(true)
        return Unit
      }
    }
  }
}
