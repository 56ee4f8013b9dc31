/*
 * Builds the edit-alarm screen in Compose: an outer column, made from fillMaxSize and the incoming
 * padding, holds an inner scrollable column of sections, followed by a save button. Each
 * constructor field is one section's state, and headerState supplies every listener the sections
 * call back into. The time picker, title, level and options card render only when their state is a
 * loaded subtype. Day-of-week, TimeRangeSection, the sound card and the save button always render.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import androidx.compose.runtime.*
import composeutil.LayoutWeightElement
import androidx.compose.ui.P
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.foundation.layout.d0_2
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls.TimePickerUi
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.TimeRangeSection
import com.torrovan.core.ui.ComposeUtils
import dayofweek.DayOfWeekScreen
import level.DreamInputIntentFactory
import options.AlarmOptionsContent
import save.DrinkIntentFactory
import settings.SoundSettingsContent
import app.util.StepIntentFactory

/**
 * All fields are read-only and are read only inside invoke, so showing new state takes a new
 * instance.
 */
class EditAlarmContent(
    val locked: Boolean,
    val alarmSettingsState: SaveUiState,
    val headerState: EditAlarmUiActions,
    val contentState: EditAlarmAction,
    val titleState: EditAlarmEvent,
    val selectionState: TimeState,
    val footerState: BedtimeState,
    val actionState: SwitchState,
    val dayOfWeekState: DayOfWeekState,
    val missionState: MissionSelectionState,
    val volumeState: LevelState,
    val sourceState: ToneSwitchUiState,
    val soundState: EditAlarmEffect,
    val vibrationState: VibrationSwitchUiState,
    val previewState: HomeButtonProtectSwitchUiState,
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(
        p1: androidx.compose.foundation.layout.PaddingValues,
        p2: androidx.compose.runtime.l_2,
        p3: Int,
    ) {
        val paddingValues = p1
        val composer = p2
        // Bits 2 and 4 record the padding check and are kept if p3 already has one set. Example:
        // p3 = 16 with f false gives 18, which masks to 18, so skipping then rests on z(). With f
        // true it gives 20, which masks to 16 and runs. p3 = 17 gives 19 or 21, and neither masks
        // to 18.
        val dirty =
            if ((p3 and 6) == 0) {
                p3 or (if ((composer as androidx.compose.runtime.r_2).f(paddingValues)) 4 else 2)
            } else {
                p3
            }
        // Skips the whole body when nothing changed since the last composition
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
            return
        }
        val fillMaxSize = d0_2.c
        val modifier =
            androidx.compose.foundation.layout.k_2.m(
                fillMaxSize,
                paddingValues,
            )
        val start = androidx.compose.ui.Alignment.Start
        val columnPolicy =
            androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                androidx.compose.foundation.layout.j.c,
                start,
                composer,
                0,
            )
        val composerImpl = composer as androidx.compose.runtime.r_2
        // The upper 32 bits of T are folded into the lower: 0x1_00000002 gives 2 xor 1 = 3, and
        // K() is compared against that.
        val keyHash = composerImpl.T
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val modifier2 =
            androidx.compose.ui.k_2
                .c(
                    composer,
                    modifier,
                )
        // The inner column reuses this factory and the four setter values fetched below.
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        // The setters run in a fixed order (policy, local map, key hash, modifier), and the inner
        // column repeats that order; keep both in step.
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.y_2.G(
            setMeasurePolicy,
            composer,
            columnPolicy,
        )
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.y_2.G(
            setLocalMap,
            composer,
            localMap,
        )
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written only when S is set or K() differs, so an unchanged hash causes
        // no write.
        if (composerImpl.S || composerImpl.K() != hash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.y_2.G(
            setModifier,
            composer,
            modifier2,
        )
        // One scrollState feeds both the scrollbar and verticalScroll, so the bar follows the real
        // offset; locked reaches the scroll only as !locked.
        val scrollState = androidx.compose.foundation.ScrollCalls.rememberScrollState(composer)
        if (!(1.0f > 0.0)) {
            y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(1f, true) is weight 1 with fill, so in the column this area takes
        // the height the save button leaves.
        val scrollModifier =
                    androidx.compose.foundation.ScrollCalls.verticalScroll(
                        ComposeUtils
                            .scrollbar(
                                fillMaxSize.P(
                                    LayoutWeightElement(
                                        1f,
                                        true,
                                    ),
                                ),
                                scrollState,
                            ),
                        scrollState,
                        !locked,
                        12,
                    ).nestedScroll(
                    androidx.compose.ui.viewinterop.PassThroughNestedScrollConnection(1),
                    null,
                )
        // The 16f padding is shared by both wrappers here and by the save button's modifier.
        val padding = 16f
        val modifier3 =
            androidx.compose.foundation.layout.k_2.p(
                androidx.compose.foundation.layout.k_2.r(scrollModifier, 0.0f, 0.0f, 0.0f, padding, 7),
                padding,
                0.0f,
                2,
            )
        // Differs from the outer policy only by j.g(12f) in place of j.c and by 6 in place of 0.
        val spacedPolicy =
            androidx.compose.foundation.layout.ColumnMeasurePolicies
                .a(
                    androidx.compose.foundation.layout.j.g(12f),
                    start,
                    composer,
                    6,
                )
        // The hash and local map are read again after the outer node calls, so they must not be
        // reused from the outer column.
        val keyHash2 = composerImpl.T
        val hash2 = (keyHash2 xor (keyHash2 ushr 32)).toInt()
        val localMap2 = composerImpl.l()
        val modifier4 =
            androidx.compose.ui.k_2
                .c(
                    composer,
                    modifier3,
                )
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(
            setMeasurePolicy,
            composer,
            spacedPolicy,
        )
        androidx.compose.runtime.y_2.G(
            setLocalMap,
            composer,
            localMap2,
        )
        if (composerImpl.S || composerImpl.K() != hash2) {
            composeutil.ComposeSupport.updateCompositeKeyHash(hash2, composerImpl, hash2, setKeyHash)
        }
        androidx.compose.runtime.y_2.G(
            setModifier,
            composer,
            modifier4,
        )
        // Any EditAlarmAction other than SelectedTime leaves this slot empty. Each optional item
        // sits between W with its own constant and p(false), and that pair runs even when the item
        // is skipped, so edit them together.
        val loadedAction = contentState as? SelectedTime
        composerImpl.W(1941409363)
        val editAlarmUiActions = headerState
        if (loadedAction != null) {
            TimePickerUi(
                loadedAction,
                editAlarmUiActions.timeListener,
                null,
                composer,
                0,
            )
        }
        composerImpl.p(false)
        // Only AlarmTitleSuccessState shows the title row; labelListener is passed only then.
        val loadedTitle = titleState as? AlarmTitleSuccessState
        composerImpl.W(1941417610)
        if (loadedTitle != null) {
            StepIntentFactory.titleItem(
                loadedTitle,
                editAlarmUiActions.labelListener,
                null,
                composer,
                0,
            )
        }
        composerImpl.p(false)
        composerImpl.W(1941425713)
        val timeState = selectionState
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val bedtimeState = footerState
        val switchState = actionState
        // The options card appears once any of its sections has loaded
        if (timeState is TimeSuccessState ||
            bedtimeState is BedtimeSuccessState ||
            switchState is SwitchSuccessState
        ) {
            // All three states reach AlarmOptionsContent, including any not yet loaded, so it must
            // handle non-success values.
            androidx.databinding.AppUiHelpers.CardSurface(
                d0_2.p(d0_2.d(modifierCompanion, 1f), 3),
                androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                    -1025684480,
                    AlarmOptionsContent(timeState, bedtimeState, switchState, editAlarmUiActions, 2),
                    composer,
                ),
                composer,
                54,
            )
        }
        composerImpl.p(false)
        // These two render unconditionally, outside any W group.
        DayOfWeekScreen(
            dayOfWeekState,
            editAlarmUiActions.selectedDaysListener,
            null,
            composer,
            0,
        )
        TimeRangeSection.Render(
            missionState,
            editAlarmUiActions.dialogNavigator,
            null,
            composer,
            0,
        )
        // Any other LevelState leaves the level row out.
        val loadedLevel = volumeState as? SpecialLevelUiState
        composerImpl.W(1941489417)
        if (loadedLevel != null) {
            DreamInputIntentFactory.levelItem(
                loadedLevel,
                editAlarmUiActions.levelListener,
                null,
                composer,
                0,
            )
        }
        composerImpl.p(false)
        // Unlike the options card, this card receives headerState itself along with the four sound
        // states.
        androidx.databinding.AppUiHelpers.CardSurface(
            d0_2.p(d0_2.d(modifierCompanion, 1f), 3),
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                691878501,
                SoundSettingsContent(
                    sourceState,
                    headerState,
                    soundState,
                    vibrationState,
                    previewState,
                    3,
                ),
                composer,
            ),
            composer,
            54,
        )
        // This p(true) and the final one match the two Z calls; the save button is emitted between
        // them, after all scrolling sections.
        composerImpl.p(true)
        DrinkIntentFactory.saveButton(
            alarmSettingsState,
            editAlarmUiActions.saveListener,
            androidx.compose.foundation.layout.k_2.p(modifierCompanion, padding, 0f, 2),
            composer,
            384,
        )
        composerImpl.p(true)
    }
}
