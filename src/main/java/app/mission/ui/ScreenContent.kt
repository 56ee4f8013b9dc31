/*
 * Renders one of four Compose screen fragments chosen by an integer kind, with four untyped slots
 * holding that fragment's inputs. invoke casts the composer and change mask, then hands off to a
 * render method that casts the slots to the types it expects, so a slot holding the wrong type
 * throws ClassCastException during composition. Three renderers emit a layout node by hand: they
 * start a reusable node, create or reuse it, set its measure policy, composition locals, composite
 * key hash and modifier, draw the children, then end the node. These calls must stay paired and in
 * this order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.mission.ui

import functions.BiCallback
import functions.UnitAction
import functions.Callback

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.*
import androidx.compose.ui.layout.LayoutModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.q_2

import composeutil.ComposeSupport as ComposeUtils
import components.TimeSection
import widgets.BedtimeSection
import lambdas.StateCallback
import handlers.StateAction

import app.promotion.state.RemainCount as GardaVoState
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.DateState
import com.syrorel.shakeit.v8.feature.editalarm.main.DateSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmCallbacks
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeState
import com.syrorel.shakeit.v8.feature.sleep.main.HoursResultState
import com.syrorel.shakeit.v8.feature.sleep.main.CalendarUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepCalendarState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeUiState

/**
 * The meaning of each slot depends on kind; for example kind 0 expects first to be a
 * TouchMissionViewModel, second a nullable AdViewInfo, and third and fourth UnitAction callbacks.
 */
class ScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : BiCallback {
    /**
     * Takes the composer and a boxed Int change mask, the two arguments of a composable lambda; if
     * changedArg is not a Number the cast throws.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l_2
        val changed = (changedArg as Number).toInt()
        // Kinds 0, 1 and 2 each have their own renderer, and any other value, negatives included,
        // renders the sleep fragment.
        when (kind) {
            0 -> renderAdView(composer, changed)
            1 -> renderEditPicker(composer, changed)
            2 -> renderEditAlarm(composer, changed)
            else -> renderSleep(composer, changed)
        }
        // All rendering happens as side effects on the composer, so the result is always Unit.
        return Unit
    }

    private fun renderAdView(composer: l_2, changed: Int) {
        val onSecondAction = fourth as UnitAction
        val onFirstAction = third as UnitAction
        val viewModel = first as TouchMissionViewModel
        // When the low two bits of the mask equal 2 and z() returns true, Q() is called instead of
        // the body; any other mask, such as 0 or 3, runs the body.
        if ((changed and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val titleState = viewModel.alarmLabel
            // Reads remainingCount through the lifecycle-aware collector, and the value is then
            // cast to RemainCount, so an emission of any other type throws.
            val state = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(viewModel.remainingCount, composer)
            val initialAdViewInfo = second as AdViewInfo?
            val adViewState: AdViewState = if (initialAdViewInfo != null) Success(initialAdViewInfo) else Empty
            val uiState = state.value as GardaVoState
            val composerImpl = composer as r_2
            // The fixed group key wraps the remembered slot so that it keeps the same position in
            // the slot table across recompositions.
            composerImpl.startReplaceGroup(-1746271574)
            // Uses the non-short-circuit or so that every changed() call runs and records its
            // argument each time; with || a later argument would go unrecorded once an earlier one
            // differed.
            val invalid = composerImpl.changed(viewModel) or composerImpl.changed(onFirstAction) or composerImpl.changed(onSecondAction)
            var remembered = composerImpl.rememberedValue()
            // The actions object is rebuilt only when one of its three inputs changes or the slot
            // is new, so otherwise the same instance goes down and children comparing it can skip.
            if (invalid || remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = AdViewActions(viewModel, onFirstAction, onSecondAction)
                composerImpl.updateRememberedValue(remembered)
            }
            val actions = remembered as AdViewActions
            composerImpl.endReplaceGroup()
            coil3.network.g_2.p(titleState, uiState, adViewState, actions, composerImpl, 0)
        }
    }

    private fun renderEditPicker(composer: l_2, changed: Int) {
        val state = second as b0_2
        // Applies the same mask test as the other renderers, but here the result and the low bit
        // go to N(), whose answer chooses between running the body and skipToGroupEnd().
        val shouldExecute = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as r_2
        if (composerImpl.N(forceFlag, shouldExecute)) {
            val modifier = first as q_2
            // Remembered without keys, so the StateCallback built from the first state seen is
            // kept even if second later holds another object. Remembered slots are read by
            // position, so this read, the hash read and the dismiss read must keep their order.
            var sizeCallback = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (sizeCallback === empty) {
                sizeCallback = StateCallback(state, 7)
                composerImpl.updateRememberedValue(sizeCallback)
            }
            // The remembered callback goes with the incoming modifier to onGloballyPositioned, and
            // the result becomes this node's modifier.
            val observedModifier = LayoutModifiers.onGloballyPositioned(modifier, sizeCallback as Callback)
            val content = third as androidx.compose.runtime.internal.c_2
            val menu = fourth as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge
            val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, true)
            val keyHash = composerImpl.compositeKeyHashCode
            // Folds the 64-bit composite key into an Int by xoring the high half into the low
            // half: for 0x0000000100000002, ushr 32 gives 1, the xor gives 0x0000000100000003, and
            // toInt keeps 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.k_2.c(composerImpl, observedModifier)
            val factory = androidx.compose.ui.node.g_2.b
            // Emit the layout node, or reuse it when not inserting
            composerImpl.startReusableNode()
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused and only its properties are set again.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
            y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
            val setHash = androidx.compose.ui.node.g_2.g
            // The hash is written on first insertion or when the stored value differs from the new
            // one, so an unchanged hash triggers no update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
            }
            y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materialized)
            // The content runs inside the open node, before the menu call, with a change mask of
            // 0.
            content.invoke(composerImpl, 0)
            var dismissAction = composerImpl.rememberedValue()
            // Remembered once, like sizeCallback, and then handed to the menu bridge together with
            // the composer.
            if (dismissAction === empty) {
                dismissAction = StateAction(state, 4)
                composerImpl.updateRememberedValue(dismissAction)
            }
            menu.b(dismissAction as UnitAction, composerImpl, 6)
            composerImpl.endNode()
        } else {
            // When N() declines, the whole group is skipped and the output from the previous
            // composition stays in place.
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderEditAlarm(composer: l_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            // The same 16 is passed to the padded modifier and to the arrangement of this
            // full-width column.
            val fillWidth = d0_2.d(Modifier.Companion, 1.0f)
            val spacing = 16f
            val padded = androidx.compose.foundation.layout.k_2.n(fillWidth, spacing)
            val arrangement = j.g(spacing)
            val timeState = first as TimeState
            val bedtimeState = second as BedtimeState
            val dateState = third as DateState
            val callbacks = fourth as EditAlarmCallbacks
            // Builds the column policy from that arrangement with start alignment; the 6 is passed
            // through unchanged.
            val columnPolicy = ColumnMeasurePolicies.a(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
            val composerImpl = composer as r_2
            val keyHash = composerImpl.compositeKeyHashCode
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.k_2.c(composer, padded)
            val factory = androidx.compose.ui.node.g_2.b
            // Emit the column node, or reuse it when not inserting
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
            y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
            }
            y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
            // A section renders only when its state is the success subtype; for example, a
            // TimeState that is not a TimeSuccessState leaves the time group empty while the
            // bedtime and date sections still render.
            val timeSuccess = if (timeState is TimeSuccessState) timeState else null
            // Each optional section sits in its own replace group with a fixed key, so one section
            // appearing or disappearing does not shift the slots of the others.
            composerImpl.startReplaceGroup(-1119265538)
            if (timeSuccess != null) {
                TimeSection.render(timeSuccess, null, composer, 0)
            }
            composerImpl.endReplaceGroup()
            val bedtimeSuccess = if (bedtimeState is BedtimeSuccessState) bedtimeState else null
            composerImpl.startReplaceGroup(-1119256784)
            if (bedtimeSuccess != null) {
                // The bedtime and date sections take their callbacks from the shared
                // EditAlarmCallbacks held in fourth.
                BedtimeSection.render(bedtimeSuccess, callbacks.bedtimeCallback, null, composer, 0)
            }
            composerImpl.endReplaceGroup()
            val dateSuccess = if (dateState is DateSuccessState) dateState else null
            composerImpl.startReplaceGroup(-1119245023)
            if (dateSuccess != null) {
                com.kizitonwose.calendar.compose.yearcalendar.c_2.a(dateSuccess, callbacks.dateCallback, null, composer, 0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
    }

    private fun renderSleep(composer: l_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val modifier = d0_2.p(d0_2.d(Modifier.Companion, 1.0f), 3)
            val large = 24f
            val small = 16f
            // The padded modifier gets 16, 24, 16, 16 in that order, and the arrangement gets 24.
            val padded = androidx.compose.foundation.layout.k_2.q(modifier, small, large, small, small)
            val arrangement = j.g(large)
            val calendarUiState = first as CalendarUiState
            val sleepCalendarState = second as SleepCalendarState
            val hoursResultState = third as HoursResultState
            val sleepTimeUiState = fourth as SleepTimeUiState
            val columnPolicy = ColumnMeasurePolicies.a(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
            val composerImpl = composer as r_2
            val keyHash = composerImpl.compositeKeyHashCode
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.k_2.c(composer, padded)
            val factory = androidx.compose.ui.node.g_2.b
            // Emit the column node, or reuse it when not inserting
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
            y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
            val setHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeUtils.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
            }
            y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
            // Unlike the edit-alarm renderer, all three children render unconditionally, in the
            // order calendar, hours result, sleep card, and only the calendar field of the
            // SleepCalendarState is passed.
            android.support.v4.media.session.b_2.b(calendarUiState, sleepCalendarState.calendar, null, composer, 0)
            com.facebook.imagepipeline.nativecode.c_2.f(hoursResultState, null, composer, 0)
            androidx.databinding.AppUiHelpers.SleepCard(sleepTimeUiState, null, composer, 0)
            // Closes the column opened above; every path through the else branch must reach it.
            composerImpl.endNode()
        }
    }
}
