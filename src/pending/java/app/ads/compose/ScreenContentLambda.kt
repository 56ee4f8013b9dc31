/*
 * Packs many composable bodies into one two-argument function. invoke switches on kind, reads the
 * composer from p1 and the changed flags from p2, and casts target to what that kind needs, so a
 * wrong pairing of kind and target fails with ClassCastException. Screen bodies resolve an
 * activity's view model, read its flows and pass remembered callbacks to a screen composable. Card
 * bodies emit layout nodes directly, with balanced open and close calls. Kinds 3 to 5 return a
 * label instead. Kind 27 nests a kind 26 instance over its ad view as surface content.
 */
package app.ads.compose

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material.k0_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.SurfaceBridge
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.datastore.preferences.protobuf.StringResourceCalls
import bedtimeui.BedtimeScreenKt
import checks.Preconditions
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.AdLoadState
import com.syrorel.shakeit.core.admob.AdViewState
import com.syrorel.shakeit.core.admob.AdViews
import com.syrorel.shakeit.core.consent.ConsentManager
import com.syrorel.shakeit.core.consent.MappedFlow
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmComponentImpl
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmScreenKt
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeResult
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdUnavailable
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectAction
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectCallback
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectViewModel
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeAction
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivity
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputAction
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputCallback
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputViewModel
import com.syrorel.shakeit.v7.presentation.dreaminput.screen.DreamInputScreenKt
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultAction
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultCallback
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultViewModel
import com.syrorel.shakeit.v7.presentation.drink.DrinkAction
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputAction
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivity
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputCallback
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputViewModel
import com.syrorel.shakeit.v7.presentation.drink.input.screen.DrinkInputScreenKt
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputAction
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputActivity
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputCallback
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputState
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivity
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryViewModel
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryScreenKt
import com.syrorel.shakeit.v7.presentation.mission.MissionState
import com.syrorel.shakeit.v7.presentation.mission.GardaVoState
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionAction
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionAction
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingAction
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivity
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingCallback
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingViewModel
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionAction
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity
import com.syrorel.shakeit.v7.presentation.shop.ShopAction
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity
import com.syrorel.shakeit.v7.presentation.shop.ShopCallback
import com.syrorel.shakeit.v7.presentation.step.StepAction
import com.syrorel.shakeit.v7.presentation.step.StepActivity
import com.syrorel.shakeit.v7.presentation.step.StepCallback
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryViewModel
import com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodPickerWhenMappings
import com.syrorel.shakeit.v8.feature.sleep.main.HoursEmptyUiState
import com.syrorel.shakeit.v8.feature.sleep.main.HoursLoadingUiState
import com.syrorel.shakeit.v8.feature.sleep.main.HoursMinutesUiState
import com.syrorel.shakeit.v8.feature.sleep.main.HoursUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeEmptyState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeLoadingState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SuccessState
import com.syrorel.shakeit.v8.feature.sleeplist.main.SuccessResult
import com.torrovan.core.platform.datetime.DateTimeUtilKt
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.IconsKt
import consentlocal.ConsentLocals
import dates.DateConversions
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryComposablesKt
import drinkunit.DrinkAmount
import hashing.Hashes
import helpers.ComposeHelpers
import helpers.StatusLabel
import app.ui.settings.ContentLayouts
import remaining.DayNames
import shapes.Shapes
import shop.ShopScreenKt
import stepui.ProgressBar
import summaryui.SummaryScreensKt
import textstyle.TextAlignment
import tonepicker.AlarmToneSelectScreenKt
import app.ui.volumeunit.LiquidVolumeUnitPickerKt
import weights.WeightModifiers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * Composable bodies for several screens; [kind] picks the body and [target]
 * is the activity or state it renders.
 */
class ScreenContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 14. The view model is taken from the activity's viewModelLazy only on a pass that is
     * not skipped. Both callbacks are built from the activity alone: DreamResultAction fills the
     * no-argument slot and DreamResultCallback fills the one-argument slot. Section receives the
     * state first, then those two callbacks in that order.
     */
    private fun renderDreamResult(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        // The cast runs before the skip check, so a mismatched target throws even on a pass that
        // would otherwise be skipped. The same order holds in every activity render method below.
        val activity = target as DreamResultActivity
        // Skip only when the low two flag bits say the inputs are unchanged and the composer
        // reports that it may skip. Otherwise the whole body recomposes.
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            // A skipped pass returns Unit like a rendered one, and it never touches the view
            // model.
            composer.Q()
        } else {
            // The state flow is collected as Compose state, so every new uiState value recomposes
            // this screen.
            val uiState = com.facebook.imagepipeline.nativecode.c_2.q(
                (activity.viewModelLazy.getValue() as DreamResultViewModel).uiState,
                composer,
            )
            val composerImpl = composer as androidx.compose.runtime.r_2
            // Each remembered callback sits in its own group, from W() to p(false), so that its
            // slot position stays fixed across recompositions.
            composerImpl.W(5004770)
            // The cached value is replaced only when h(activity) is true or the value read back is
            // Composer.Empty. Otherwise the callback stored on an earlier pass is reused, so it
            // still refers to the activity it was built with.
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            // The callback is rebuilt when the activity changes, or on first composition, when the
            // slot still holds the empty marker.
            if (changed1 || cached1 === empty) {
                cached1 = DreamResultAction(activity)
                composerImpl.g0(cached1)
            }
            val backUnit = cached1 as () -> Unit
            composerImpl.p(false)
            // Every remembered group in these bodies uses the same key, 5004770, so groups are
            // told apart only by their order within the body. Inserting a group in the middle
            // moves every group after it onto a different stored value.
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = DreamResultCallback(activity)
                composerImpl.g0(cached2)
            }
            val saveUnit = cached2 as (Any?) -> Unit
            composerImpl.p(false)
            // Section gets the collected state, the two cached callbacks and flags 0, so it
            // receives no report from this caller on which arguments changed.
            ContentLayouts.Section(uiState, backUnit, saveUnit, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 15. Draws the drink screen from four values of activity.viewModel(). records, goal and
     * unit are read from their own flows, and totalAmount goes through MappedFlow kind 23.
     * viewModel() is called once per value rather than held in a local, so each read goes through
     * the activity again. Eight DrinkAction callbacks follow, each in its own remembered group
     * keyed on the activity.
     */
    private fun renderDrink(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as DrinkActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val records = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().records, composer)
            val goal = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().goal, composer)
            val unit = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().unit, composer)
            // Only the flow reference is taken here. The screen sees the values that
            // MappedFlow(totalAmountFlow, 23) emits, not totalAmountFlow's own values.
            val totalAmountFlow = activity.viewModel().totalAmount
            // Total amount is collected through a mapped flow, with 0.0 as the initial value, so
            // the first frame shows zero before any value arrives.
            val totalAmount = com.facebook.imagepipeline.nativecode.c_2.p(
                MappedFlow(totalAmountFlow, 23),
                DrinkAmount(0.0F),
                null,
                composer,
                0,
                2,
            )
            // The same object is used both as l_2, for the reads above, and as r_2, for the groups
            // below, so both casts must hold for the composer passed in.
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                // The eight DrinkAction instances differ only in their index. Each index must line
                // up with the matching parameter position of DrinkContent.
                cached1 = DrinkAction(activity, 2)
                composerImpl.g0(cached1)
            }
            val lambda = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                // Group order fixes the binding. The indices run 2, 0, 1, 3, 4, 5, 6, 7, so
                // DrinkContent's first callback parameter fires DrinkAction 2 and its second fires
                // DrinkAction 0. Reordering these groups, or DrinkContent's parameters, rebinds
                // the screen's actions.
                cached2 = DrinkAction(activity, 0)
                composerImpl.g0(cached2)
            }
            val lambda2 = cached2 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = DrinkAction(activity, 1)
                composerImpl.g0(cached3)
            }
            val lambda3 = cached3 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed4 = composerImpl.h(activity)
            var cached4 = composerImpl.K()
            if (changed4 || cached4 === empty) {
                cached4 = DrinkAction(activity, 3)
                composerImpl.g0(cached4)
            }
            val lambda4 = cached4 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed5 = composerImpl.h(activity)
            var cached5 = composerImpl.K()
            if (changed5 || cached5 === empty) {
                cached5 = DrinkAction(activity, 4)
                composerImpl.g0(cached5)
            }
            val lambda5 = cached5 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed6 = composerImpl.h(activity)
            var cached6 = composerImpl.K()
            if (changed6 || cached6 === empty) {
                cached6 = DrinkAction(activity, 5)
                composerImpl.g0(cached6)
            }
            val lambda6 = cached6 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed7 = composerImpl.h(activity)
            var cached7 = composerImpl.K()
            if (changed7 || cached7 === empty) {
                cached7 = DrinkAction(activity, 6)
                composerImpl.g0(cached7)
            }
            val lambda7 = cached7 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed8 = composerImpl.h(activity)
            var cached8 = composerImpl.K()
            if (changed8 || cached8 === empty) {
                cached8 = DrinkAction(activity, 7)
                composerImpl.g0(cached8)
            }
            val lambda8 = cached8 as () -> Unit
            composerImpl.p(false)
            // DrinkContent takes the four values and eight callbacks by position, with flags 0.
            // Adding a callback needs both a new remembered group here and a parameter at the
            // matching place there.
            DrinkSummaryComposablesKt.DrinkContent(
                records,
                goal,
                unit,
                totalAmount,
                lambda,
                lambda2,
                lambda3,
                lambda4,
                lambda5,
                lambda6,
                lambda7,
                lambda8,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * Kind 16. viewModelLazy is read before the skip check, but its value is resolved only in the
     * branch that renders, so a skipped pass never asks the Lazy for the view model. That branch
     * resolves it twice, once for isEditMode and once for uiState, and both resolutions give the
     * same instance once the Lazy is initialized.
     */
    private fun renderDrinkInput(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as DrinkInputActivity
        val viewModelLazy = activity.viewModelLazy
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            // The title is chosen once per composition from isEditMode. A null value counts as not
            // editing.
            val title = if ((viewModelLazy.getValue() as DrinkInputViewModel).isEditMode == true)
                // isEditMode is read as a plain property, not collected from a flow, so the title
                // reflects its value as of each pass that runs. Both titles come from the
                // activity's resources on every such pass.
                activity.getString(2131951812) else activity.getString(2131952208)
            val uiState = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as DrinkInputViewModel).uiState,
                composer,
            )
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = DrinkInputCallback(activity)
                composerImpl.g0(cached1)
            }
            val onInput = cached1 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                // Action 1 is made before action 0, so DrinkInputScreen's first action parameter
                // fires DrinkInputAction 1 and its second fires DrinkInputAction 0.
                cached2 = DrinkInputAction(activity, 1)
                composerImpl.g0(cached2)
            }
            val onFirstAction = cached2 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = DrinkInputAction(activity, 0)
                composerImpl.g0(cached3)
            }
            val onSecondAction = cached3 as () -> Unit
            composerImpl.p(false)
            DrinkInputScreenKt.DrinkInputScreen(title, uiState, onInput, onFirstAction, onSecondAction, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 17. Draws the liquid volume unit picker over the unit flow of a DrinkUnitInputState
     * resolved from viewModelLazy. Both callbacks, DrinkUnitInputAction and
     * DrinkUnitInputCallback, are built from the activity alone with no index, so there is no
     * index order to keep in step. The picker gets the state, then the no-argument callback, then
     * the one-argument callback.
     */
    private fun renderDrinkUnitInput(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as DrinkUnitInputActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val state = com.facebook.imagepipeline.nativecode.c_2.q(
                (activity.viewModelLazy.getValue() as DrinkUnitInputState).unit,
                composer,
            )
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = DrinkUnitInputAction(activity)
                composerImpl.g0(cached1)
            }
            val backUnit = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = DrinkUnitInputCallback(activity)
                composerImpl.g0(cached2)
            }
            val saveUnit = cached2 as (Any?) -> Unit
            composerImpl.p(false)
            LiquidVolumeUnitPickerKt.LiquidVolumeUnitPicker(state, backUnit, saveUnit, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 18. Draws the drink summary from two DrinkSummaryViewModel flows, summary and records,
     * and one callback: a ScreenActionLambda of kind 28 over the activity. The comparison with
     * Composer.Empty is written inline here rather than through a local. The rebuild rule is the
     * same as elsewhere: a new lambda only when h(activity) is true or the value read back is
     * Composer.Empty.
     */
    private fun renderDrinkSummary(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as DrinkSummaryActivity
        val viewModelLazy = activity.viewModelLazy
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val summary = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as DrinkSummaryViewModel).summary,
                composer,
            )
            val records = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as DrinkSummaryViewModel).records,
                composer,
            )
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            if (changed1 || cached1 === androidx.compose.runtime.Composer.Empty) {
                cached1 = ScreenActionLambda(activity, 28)
                composerImpl.g0(cached1)
            }
            val onBack = cached1 as () -> Unit
            composerImpl.p(false)
            DrinkSummaryScreenKt.DrinkSummaryScreen(summary, records, onBack, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 19. Draws the one-touch mission from MissionState.current rather than from a view
     * model. The value read is cast to GardaVoState, so a value of another type throws here. Three
     * callbacks follow: OneTouchMissionAction 0, OneTouchMissionAction 1, then a
     * ScreenCallbackLambda of kind 26 over the activity. AppUiHelpers.g receives all three after a
     * null first argument and the state.
     */
    private fun renderOneTouchMission(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as OneTouchMissionActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            // The mission state is read from the shared MissionState.current flow, not from an
            // activity view model.
            val missionState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(MissionState.current, composer)
                .getValue() as GardaVoState
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = OneTouchMissionAction(activity, 0)
                composerImpl.g0(cached1)
            }
            val onFirstAction = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = OneTouchMissionAction(activity, 1)
                composerImpl.g0(cached2)
            }
            val onSecondAction = cached2 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                // This is ScreenCallbackLambda, a different class from this one, so its kind 26 is
                // not this class's ad banner body.
                cached3 = ScreenCallbackLambda(activity, 26)
                composerImpl.g0(cached3)
            }
            val onResult = cached3 as (Any?) -> Unit
            composerImpl.p(false)
            androidx.databinding.AppUiHelpers.g(null, missionState, onFirstAction, onSecondAction, onResult, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 20. It reads the same MissionState.current flow as kind 19, so the one-touch and touch
     * mission screens read one shared GardaVoState. This body makes only two callbacks,
     * TouchMissionAction 0 then 1, and no result callback.
     */
    private fun renderTouchMission(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as TouchMissionActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val missionState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(MissionState.current, composer)
                .getValue() as GardaVoState
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = TouchMissionAction(activity, 0)
                composerImpl.g0(cached1)
            }
            val onFirstAction = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = TouchMissionAction(activity, 1)
                composerImpl.g0(cached2)
            }
            val onSecondAction = cached2 as () -> Unit
            composerImpl.p(false)
            coil3.network.g_2.o(null, missionState, onFirstAction, onSecondAction, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 21. Draws notification settings from three NotificationSettingViewModel flows and five
     * callbacks. Actions and callbacks interleave in group order: action 0, callback 0, action 1,
     * action 2, callback 1. The screen composable receives them in exactly that order after the
     * three states, with flags 0, so moving one group moves its handler to another parameter.
     */
    private fun renderNotificationSetting(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as NotificationSettingActivity
        val viewModelLazy = activity.viewModelLazy
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val alarmNotification = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as NotificationSettingViewModel).alarmNotification,
                composer,
            )
            val reminderNotification = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as NotificationSettingViewModel).reminderNotification,
                composer,
            )
            val reminderTime = com.facebook.imagepipeline.nativecode.c_2.q(
                (viewModelLazy.getValue() as NotificationSettingViewModel).reminderTime,
                composer,
            )
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = NotificationSettingAction(activity, 0)
                composerImpl.g0(cached1)
            }
            val onBack = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = NotificationSettingCallback(activity, 0)
                composerImpl.g0(cached2)
            }
            val onAlarmNotificationChange = cached2 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = NotificationSettingAction(activity, 1)
                composerImpl.g0(cached3)
            }
            val onFirstAction = cached3 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed4 = composerImpl.h(activity)
            var cached4 = composerImpl.K()
            if (changed4 || cached4 === empty) {
                cached4 = NotificationSettingAction(activity, 2)
                composerImpl.g0(cached4)
            }
            val onSecondAction = cached4 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed5 = composerImpl.h(activity)
            var cached5 = composerImpl.K()
            if (changed5 || cached5 === empty) {
                cached5 = NotificationSettingCallback(activity, 1)
                composerImpl.g0(cached5)
            }
            val onReminderChange = cached5 as (Any?) -> Unit
            composerImpl.p(false)
            coil3.network.g_2.i(
                alarmNotification,
                reminderNotification,
                reminderTime,
                onBack,
                onAlarmNotificationChange,
                onFirstAction,
                onSecondAction,
                onReminderChange,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * Kind 23. Draws the shop from eight flows, each reached through a separate
     * activity.viewModel() call, and five callbacks. The group order is ShopAction 1, ShopCallback
     * 0, ShopCallback 2, ShopCallback 1, ShopAction 0. Because the callback indices are not
     * ascending, ShopScreen's second one-argument parameter fires callback 2 and its third fires
     * callback 1.
     */
    private fun renderShop(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as ShopActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val coins = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().coins, composer)
            val products = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().products, composer)
            val boosters = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().boosters, composer)
            val rewards = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().rewards, composer)
            val subscription = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().subscription, composer)
            val purchases = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().purchases, composer)
            val loading = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().loading, composer)
            val message = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().message, composer)
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = ShopAction(activity, 1)
                composerImpl.g0(cached1)
            }
            val onBackClick = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = ShopCallback(activity, 0)
                composerImpl.g0(cached2)
            }
            val onQuestionClick = cached2 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = ShopCallback(activity, 2)
                composerImpl.g0(cached3)
            }
            val onBooster = cached3 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed4 = composerImpl.h(activity)
            var cached4 = composerImpl.K()
            if (changed4 || cached4 === empty) {
                cached4 = ShopCallback(activity, 1)
                composerImpl.g0(cached4)
            }
            val onFallback = cached4 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed5 = composerImpl.h(activity)
            var cached5 = composerImpl.K()
            if (changed5 || cached5 === empty) {
                cached5 = ShopAction(activity, 0)
                composerImpl.g0(cached5)
            }
            val onBuyGoods = cached5 as () -> Unit
            composerImpl.p(false)
            ShopScreenKt.ShopScreen(
                coins,
                products,
                boosters,
                rewards,
                subscription,
                purchases,
                loading,
                message,
                onBackClick,
                onQuestionClick,
                onBooster,
                onFallback,
                onBuyGoods,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * Kind 24. Draws the step screen from four flows read directly and the history flow read with
     * a null start. Five callbacks follow in the order StepAction 1, StepCallback 0, StepCallback
     * 1, StepAction 2, StepAction 0. StepContent binds them by position after the five values, so
     * StepAction 0 fills its last callback slot.
     */
    private fun renderStep(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as StepActivity
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val steps = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().steps, composer)
            val goal = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().goal, composer)
            val distance = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().distance, composer)
            val calories = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().calories, composer)
            // History starts as null until the flow emits, so StepContent must accept null.
            val history = com.facebook.imagepipeline.nativecode.c_2.p(activity.viewModel().history, null, null, composer, 48, 2)
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = StepAction(activity, 1)
                composerImpl.g0(cached1)
            }
            val onBackClick = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = StepCallback(activity, 0)
                composerImpl.g0(cached2)
            }
            val onHoursChange = cached2 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = StepCallback(activity, 1)
                composerImpl.g0(cached3)
            }
            val onMinutesChange = cached3 as (Any?) -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed4 = composerImpl.h(activity)
            var cached4 = composerImpl.K()
            if (changed4 || cached4 === empty) {
                cached4 = StepAction(activity, 2)
                composerImpl.g0(cached4)
            }
            val onForward = cached4 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed5 = composerImpl.h(activity)
            var cached5 = composerImpl.K()
            if (changed5 || cached5 === empty) {
                cached5 = StepAction(activity, 0)
                composerImpl.g0(cached5)
            }
            val onSubmit = cached5 as () -> Unit
            composerImpl.p(false)
            ProgressBar.StepContent(
                steps,
                goal,
                distance,
                calories,
                history,
                onBackClick,
                onHoursChange,
                onMinutesChange,
                onForward,
                onSubmit,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * Kind 25. steps, goal, distance, calories and history come from StepSummaryViewModel flows,
     * while maxSteps, averageSteps and totalSteps are read as plain properties. Every value
     * re-resolves viewModelLazy, which returns the same instance after its first resolution. The
     * single callback is a ScreenActionLambda of kind 29 over the activity.
     */
    private fun renderStepSummary(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as StepSummaryActivity
        val viewModelLazy = activity.viewModelLazy
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            val steps = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as StepSummaryViewModel).steps, composer)
            val goal = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as StepSummaryViewModel).goal, composer)
            val distance = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as StepSummaryViewModel).distance, composer)
            // maxSteps, averageSteps and totalSteps are read directly rather than observed, so
            // they reflect the values at each recomposition only.
            val maxSteps = (viewModelLazy.getValue() as StepSummaryViewModel).maxSteps
            val calories = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as StepSummaryViewModel).calories, composer)
            val history = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as StepSummaryViewModel).history, composer)
            val averageSteps = (viewModelLazy.getValue() as StepSummaryViewModel).averageSteps
            val totalSteps = (viewModelLazy.getValue() as StepSummaryViewModel).totalSteps
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            if (changed1 || cached1 === androidx.compose.runtime.Composer.Empty) {
                cached1 = ScreenActionLambda(activity, 29)
                composerImpl.g0(cached1)
            }
            val onDismiss = cached1 as () -> Unit
            composerImpl.p(false)
            // The argument list follows StepSummaryContent's parameter order, not the source of
            // each value. maxSteps sits between distance and calories, and averageSteps and
            // totalSteps follow history.
            SummaryScreensKt.StepSummaryContent(
                steps,
                goal,
                distance,
                maxSteps,
                calories,
                history,
                averageSteps,
                totalSteps,
                onDismiss,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * The ad card is sized to a 300 by 250 medium rectangle plus 16 of padding on each side, which
     * gives 332 by 282.
     */
    private fun renderAppExitAd(p1: Any?, p2: Any?): Any? {
        // Kind 27. This body reads no activity: target is the AppExitViewModel whose adState feeds
        // the ad view. The cast happens only in the branch that renders, so a skipped pass never
        // checks it.
        val composer = p1 as androidx.compose.runtime.l_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            // LocalConsent must provide a ConsentManager above this body, because the value read
            // is cast to that type and anything else throws.
            val consentLocal = ConsentLocals.LocalConsent
            val composerImpl = composer as androidx.compose.runtime.r_2
            // The consent manager comes from a composition local and is passed to the ad view. The
            // ad state is collected from the AppExitViewModel target.
            val adView = AdViews.rememberAdView(
                composerImpl.j(consentLocal) as ConsentManager,
                androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect((target as AppExitViewModel).adState, composerImpl)
                    .getValue() as AdLoadState,
                AdSize.MEDIUM_RECTANGLE,
                null,
                composerImpl,
                4,
            )
            val padding = 16f * 2
            val modifier = d0_2.e(d0_2.n(androidx.compose.ui.Modifier.Companion, 300 + padding), 250 + padding)
            val colorScheme = ColorSchemeBridge.a
            val containerColor = (composerImpl.j(colorScheme) as ColorSchemeValues).F
            val contentColor = (composerImpl.j(colorScheme) as ColorSchemeValues).q
            // The surface's content is a remembered composable lambda under a fixed key whose body
            // is a ScreenContentLambda of kind 26 built over adView. The banner body therefore
            // runs inside this surface and reads the ad state through adView on each of its own
            // passes.
            SurfaceBridge.a(
                modifier,
                (composerImpl.j(LocalShapesBridge.a) as E1_2).d,
                containerColor,
                contentColor,
                0.0F,
                0.0F,
                androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1399557029, ScreenContentLambda(adView, 26), composerImpl),
                composerImpl,
                12582918,
                112,
            )
        }
        return Unit
    }

    /**
     * Kind 26, run as kind 27's surface content. target is the value returned by rememberAdView,
     * and getValue() on it must yield an AdViewState. The cast comes after the skip check, and the
     * value is read on every pass that renders, so the body follows whatever value is held at that
     * moment. AdContent gets the loaded ad, a null second argument and flags 0.
     */
    private fun renderAdBanner(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            // Nothing is drawn until the ad state holds a loaded ad; a null loadedAd leaves the
            // slot empty.
            val loadedAd = ((target as V0_2).getValue() as AdViewState).loadedAd()
            // With no loaded ad this body emits nothing, so kind 27's surface keeps its fixed size
            // and shows only its own colours.
            if (loadedAd != null) {
                SummaryScreensKt.AdContent(loadedAd, null, composer, 0)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind to one composable body; p1 is the composer and p2 the packed changed
     * flags. Kinds 14 to 27 go to the private render methods, and any kind not listed falls
     * through to the mood body in the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // empty and modifierRoot are shared by every branch below. empty is the marker that a
        // remembered value equals before anything has been stored for it.
        val empty = androidx.compose.runtime.Composer.Empty
        val modifierRoot = androidx.compose.ui.Modifier.Companion
        when (kind) {
            // Kind 0 draws the hours card from a HoursUiState target. One column node built with
            // Alignment.Start holds a title, a value line chosen by subtype, and a spacer. The
            // skip check is split into two ifs but keeps the same rule: skip only when the low two
            // bits are 2 and z() is true. Unlike the activity render methods, the target cast
            // comes after that check.
            0 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.k_2.n(d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), 16f)
                val arrangement = androidx.compose.foundation.layout.j.g(10f)
                val uiState = target as HoursUiState
                val columnPolicy = ColumnMeasurePolicies.a(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                // Folds the 64-bit compound key into an Int by XOR of its high and low halves. For
                // example, key 0x0000_0001_0000_0002 gives 1 xor 2, which is 3.
                val hash = (key xor (key ushr 32)).toInt()
                // The locals and the materialized modifier are computed before the node opens and
                // are set into it only after it opens or is reused.
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.k_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                // S is true while inserting new content, so the node is created from the factory
                // only on first composition; on later passes j0() reuses the existing node.
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                // These node setters run in a fixed order: measure policy, then composition
                // locals, then the key hash, then the materialized modifier. The modifier comes
                // last so that it resolves against the locals that were just set.
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setHash = androidx.compose.ui.node.g_2.g
                // The hash is rewritten on insert, or when the remembered value differs, so that
                // saved state keyed by it stays tied to this position.
                if (composerImpl.S || composerImpl.K() != hash) {
                    // setCompositeKeyHash receives the hash twice along with the setter taken from
                    // g_2.g. The condition before it skips the write when the node is not new and
                    // the value read back already equals hash.
                    ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val title = StringResourceCalls.C(composer, 2131952199)
                val titleStyle = androidx.compose.material3.h_2.i(composer).m
                AppText.StyledText(title, null, androidx.compose.material3.h_2.f(composer).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    false, composer, 0, 0, 196602)
                // Only the HoursMinutesUiState branch formats text. Loading shows an empty string
                // and Empty shows "-".
                if (uiState is HoursMinutesUiState) {
                    // Each branch opens its own group with a distinct key and closes it with
                    // p(false), so that switching branches replaces the content instead of reusing
                    // slots from the other branch.
                    composerImpl.W(97578034)
                    // duration is read once. The branches below choose by which of its parts are
                    // zero, and all of them draw with the same value style and colour afterwards.
                    val duration = uiState.duration
                    val text: String
                    // With no duration, both plural strings are built with "-" as the argument and
                    // joined by a space, so the label keeps the hours-and-minutes shape without
                    // any numbers.
                    if (duration == null) {
                        composerImpl.W(97634144)
                        text = StringResourceCalls.v(2131820547, 2, arrayOf<Any>("-"), composer) + " " +
                            StringResourceCalls.v(2131820548, 2, arrayOf<Any>("-"), composer)
                        composerImpl.p(false)
                    } else if (duration.minutes == 0) {
                        // Zero minutes means hours only: 7 h 0 min gives the hours plural for 7.
                        // Because this test comes before the zero-hours test, a duration of 0 h 0
                        // min also lands here and shows the hours plural for 0.
                        composerImpl.W(98377741)
                        // Formatting "%s" with a one-element copy of the argument array returns
                        // the plural string unchanged.
                        text = String.format("%s",
                            *Arrays.copyOf(arrayOf<Any?>(ShopScreenKt.pluralString(
                                composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context,
                                2131820547, duration.hours)), 1))
                        composerImpl.p(false)
                    } else if (duration.hours == 0) {
                        // Reached only with non-zero minutes: 0 h 45 min gives just the minutes
                        // plural for 45.
                        composerImpl.W(98860969)
                        text = String.format("%s",
                            *Arrays.copyOf(arrayOf<Any?>(ShopScreenKt.pluralString(
                                composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context,
                                2131820548, duration.minutes)), 1))
                        composerImpl.p(false)
                    } else {
                        // Both parts are non-zero: 7 h 30 min gives the hours plural for 7, one
                        // space, then the minutes plural for 30. The context local is read once
                        // into contextLocal and resolved for each plural.
                        composerImpl.W(99331921)
                        val contextLocal = AndroidCompositionLocals_androidKt.b
                        text = String.format("%s %s",
                            *Arrays.copyOf(arrayOf<Any?>(
                                ShopScreenKt.pluralString(composerImpl.j(contextLocal) as Context, 2131820547, duration.hours),
                                ShopScreenKt.pluralString(composerImpl.j(contextLocal) as Context, 2131820548, duration.minutes)), 2))
                        composerImpl.p(false)
                    }
                    val valueStyle = androidx.compose.material3.h_2.i(composer).h
                    val valueColor = androidx.compose.material3.h_2.f(composer).q
                    AppText.StyledText(text, d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), valueColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        valueStyle, false, composer, 48, 0, 196088)
                    // This close pairs with W(97578034), which opened the HoursMinutesUiState
                    // branch. The inner branch group, one of four keys, has already closed before
                    // the value is drawn.
                    composerImpl.p(false)
                } else if (uiState is HoursLoadingUiState) {
                    composerImpl.W(100470396)
                    val valueStyle = androidx.compose.material3.h_2.i(composer).h
                    val valueColor = androidx.compose.material3.h_2.f(composer).q
                    AppText.StyledText("", d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), valueColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        valueStyle, false, composer, 54, 0, 196088)
                    composerImpl.p(false)
                } else {
                    // Any HoursUiState subtype other than the three handled here throws. A new
                    // subtype needs its own branch here.
                    if (uiState !is HoursEmptyUiState) {
                        composerImpl.W(1665714452)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.W(100891035)
                    val valueStyle = androidx.compose.material3.h_2.i(composer).h
                    val valueColor = androidx.compose.material3.h_2.f(composer).q
                    AppText.StyledText("-", d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), valueColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        valueStyle, false, composer, 54, 0, 196088)
                    composerImpl.p(false)
                }
                // A spacer closes the column before the node group ends.
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.q(modifierRoot, 3))
                composerImpl.p(true)
                return Unit
            }
            // Kind 1 draws the sleep-time card from a SleepTimeUiState target. One column node
            // built with Alignment.CenterHorizontally holds a title and a line chosen by subtype.
            // Unlike kind 0, it adds no spacer before the node closes, and its title passes 0L
            // where kind 0 passes a colour.
            1 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.k_2.o(d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), 16f, 10f)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val arrangement = androidx.compose.foundation.layout.j.g(4f)
                val uiState = target as SleepTimeUiState
                val columnPolicy = ColumnMeasurePolicies.a(arrangement, centerHorizontally, composer, 54)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                // Because ushr shifts in zeros, a key of -1 folds to 0. key ushr 32 is
                // 0x00000000FFFFFFFF, the xor gives 0xFFFFFFFF00000000, and toInt keeps only the
                // low 32 bits, which are all zero.
                val hash = (key xor (key ushr 32)).toInt()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.k_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val title = StringResourceCalls.C(composer, 2131952206)
                val typography = N2.a
                AppText.StyledText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.j(typography) as L2_2).m, false, composer, 0, 0,
                    196606)
                // SuccessState opens two groups here, which are closed by the two p(false) calls
                // that follow: one around the text computation and one around the branch.
                if (uiState is SuccessState) {
                    composerImpl.W(397332450)
                    composerImpl.W(289912762)
                    // A SuccessState without a sleepTime still takes this branch. Only the text
                    // differs: it comes from string resource 2131952217 instead of a time range.
                    val sleepTime = uiState.sleepTime
                    val text: String
                    if (sleepTime == null) {
                        text = StringResourceCalls.C(composer, 2131952217)
                    } else if (DateTimeUtilKt.is24HourClock()) {
                        // A new SimpleDateFormat is built on each composition. These instances are
                        // not thread-safe, so they are kept local rather than shared.
                        val format: DateFormat = SimpleDateFormat("HH:mm (E)", Locale.getDefault())
                        // Each end is formatted as HH:mm (E): a Monday start at 23:10 gives 23:10
                        // (Mon) in an English locale. That text, " ~ ", and the end's text are the
                        // three pieces handed on.
                        text = androidx.compose.ui.n_2.B(format.format(DateConversions.toDate(sleepTime.start)), " ~ ",
                            format.format(DateConversions.toDate(sleepTime.end)))
                    } else {
                        // In 12-hour mode, hh gives 01 to 12 and aa gives the AM/PM marker, and
                        // the day is formatted separately with (E). A Monday 23:10 start and a
                        // Tuesday 07:05 end give a builder holding "11:10 PM (Mon) ~ 07:05 AM" in
                        // an English locale, with " " and "(Tue)" handed on beside it.
                        val timeFormat: DateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                        val dayFormat: DateFormat = SimpleDateFormat("(E)", Locale.getDefault())
                        // Each end becomes a Date once and is reused for both its time and its
                        // day, so the two parts describe the same instant.
                        val startDate: Date = DateConversions.toDate(sleepTime.start)
                        val endDate: Date = DateConversions.toDate(sleepTime.end)
                        val startTime = timeFormat.format(startDate)
                        val startDay = dayFormat.format(startDate)
                        val endTime = timeFormat.format(endDate)
                        val endDay = dayFormat.format(endDate)
                        text = ComposeHelpers.appendAndBuild(StringBuilder().append(startTime).append(" ").append(startDay).append(" ~ ").append(endTime),
                            " ", endDay)
                    }
                    composerImpl.p(false)
                    AppText.StyledText(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.j(typography) as L2_2).j, false, composer, 0,
                        0, 196606)
                    composerImpl.p(false)
                } else if (uiState is SleepTimeLoadingState) {
                    composerImpl.W(398553664)
                    AppText.StyledText("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.j(typography) as L2_2).j, false, composer, 6,
                        0, 196606)
                    composerImpl.p(false)
                } else {
                    // Any other SleepTimeUiState subtype throws rather than drawing nothing.
                    if (uiState !is SleepTimeEmptyState) {
                        composerImpl.W(289910165)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.W(398698527)
                    AppText.StyledText("-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.j(typography) as L2_2).j, false, composer, 6,
                        0, 196606)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
                return Unit
            }
            // Kind 2 draws one text from a SuccessResult target. It opens no layout node, so it
            // emits only what StyledText emits and needs no close call of its own.
            2 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // The memo is trimmed before display, and the text is limited to two lines.
                val text = (target as SuccessResult).memo.trim().toString()
                val modifier = d0_2.p(modifierRoot, 3)
                val typography = N2.a
                AppText.StyledText(text, modifier, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    ((composer as androidx.compose.runtime.r_2).j(typography) as L2_2).g, false, composer, 48, 3120, 186364)
                return Unit
            }
            // Kinds 3 to 5 return a label String instead of Unit, so callers use their result as a
            // value rather than as composable content.
            3 -> {
                // Kinds 3 to 5 have no skip path: a value must come back on every call, so the
                // group around the read opens and closes each time.
                val composer = p1 as androidx.compose.runtime.l_2
                (p2 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.W(666084174)
                // StatusLabel.label is returned as it is, with no conversion. Kinds 4 and 5 call
                // toString instead.
                val label = (target as StatusLabel).label
                composerImpl.p(false)
                return label
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                (p2 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.W(950061013)
                val classificationLabel: CharSequence? = (target as TextClassification).label
                // A null label becomes the text "null", because toString() is called on a nullable
                // CharSequence.
                val label = classificationLabel.toString()
                composerImpl.p(false)
                return label
            }
            5 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                (p2 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.W(-1376593684)
                // toString turns the title CharSequence into a plain String and drops any spans it
                // carried. Kind 4 applies the same conversion to its label.
                val title = (target as RemoteAction).title.toString()
                composerImpl.p(false)
                return title
            }
            // Kind 6 puts the composable held by target inside a box node that carries an appended
            // semantics element. shouldRender is true whenever the low two bits are anything but
            // 2, and the body runs only when N(changedFlags and 1, shouldRender) returns true.
            6 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                // When the low two flag bits equal 2, nothing this body reads has changed. N()
                // then decides from that and from bit 0 whether the body must run; if it does not,
                // Q() skips the group.
                val shouldRender = (changedFlags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.N(changedFlags and 1, shouldRender)) {
                    // The semantics lambda is remembered with no key, so it is built only on first
                    // composition and then reused, which keeps the element equal across
                    // recompositions.
                    var properties = composerImpl.K()
                    if (properties === empty) {
                        properties = k0_2(7)
                        composerImpl.g0(properties)
                    }
                    val semanticsProperties = properties as (Any?) -> Unit
                    // The first argument to AppendedSemanticsElement is false, so these properties
                    // are added to the node's semantics rather than merged into a parent's.
                    val element = AppendedSemanticsElement(false, semanticsProperties)
                    // getValue() on target must yield a two-argument composable. It is invoked
                    // with the composer and flags 0 after the node's setters have run, so the box
                    // holds exactly what that composable emits.
                    val content = target as b0_2
                    // TopStart with false is the same policy kind 10 builds for its outer box.
                    val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                    // Here the compound key hash comes from Hashes.hashOf, while the other layout
                    // bodies fold the 64-bit key inline. Both must yield the same Int for the
                    // composite hash check further down to stay consistent.
                    val hash = Hashes.hashOf(composerImpl.T)
                    val locals = composerImpl.l()
                    // The materialized modifier comes from the semantics element alone, so this
                    // body gives the box no size or padding.
                    val materialized = androidx.compose.ui.k_2.c(composerImpl, element)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.j0()
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, boxPolicy)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, locals)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.S || composerImpl.K() != hash) {
                        ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materialized)
                    (content.getValue() as (Any?, Any?) -> Any?).invoke(composerImpl, 0)
                    // p(true) closes the node group that Z() opened. Every Z() must be paired with
                    // exactly one p(true), or the slot table is left unbalanced.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                val shouldRender = (changedFlags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.N(changedFlags and 1, shouldRender)) {
                    // Running this body always throws, so kind 7 composes only while the composer
                    // chooses to skip it.
                    throw NullPointerException()
                }
                composerImpl.Q()
                return Unit
            }
            // Kind 8 draws the after-alarm screen from the state property of an
            // AfterAlarmComponentImpl target. The property is read fresh on each pass that renders
            // and passed on with flags 0. This kind opens no node of its own.
            8 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                AfterAlarmScreenKt.AfterAlarmScreen((target as AfterAlarmComponentImpl).state, composer, 0)
                return Unit
            }
            // Kind 9 draws the remaining-time row. The cast to RemainingTimeResult comes before
            // the skip check, so a wrong target throws even on a skipped pass. A
            // RemainingTimeSuccess yields a row node, built with Alignment.CenterVertically, that
            // holds RemainingTimeIcon and the days, hours and minutes text.
            9 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                val result = target as RemainingTimeResult
                if ((changedFlags and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // Only RemainingTimeSuccess draws a row; any other result composes nothing, and no
                // node is emitted.
                if (result is RemainingTimeSuccess) {
                    val fill = d0_2.c
                    val horizontalPadding = 16f
                    val modifier = androidx.compose.foundation.layout.k_2.p(fill, horizontalPadding, 0.0F, 2)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    val key = composerImpl.T
                    val hash = (key xor (key ushr 32)).toInt()
                    val locals = composerImpl.l()
                    val materialized = androidx.compose.ui.k_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.j0()
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.S || composerImpl.K() != hash) {
                        ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                    }
                    androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                    // The icon comes first, with a null modifier, so the text follows it in the
                    // row.
                    DayNames.RemainingTimeIcon(null, composer, 0)
                    // The text is padded 16 at its start, matching the row's horizontal padding.
                    DayNames.RemainingTimeText(result.days, result.hours, result.minutes,
                        androidx.compose.foundation.layout.k_2.r(androidx.compose.ui.Modifier.Companion, horizontalPadding, 0.0F, 0.0F,
                            0.0F, 14), composer, 3072)
                    // The row node closes inside the success branch, where it was opened, so a
                    // result that is not a success neither opens nor closes a node.
                    composerImpl.p(true)
                }
                return Unit
            }
            // Kind 10 draws the rewarded-ad card from a LoadedAdState target. Inside the outer
            // box, a row holds an icon box with its background in Shapes.circle, a weighted text
            // column with a count line and a description, and a trailing icon. An overlay group
            // follows the row inside the outer box.
            10 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val outerModifier = d0_2.p(d0_2.d(modifierRoot, 1.0F), 3)
                // Kind 10 nests four layout nodes: an outer box, a row, an icon box inside the
                // row, and a text column. Each one opened with Z() is closed by a p(true) in
                // reverse order, so moving any of them also means moving its closing call.
                val adState = target as LoadedAdState
                val outerPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val outerKey = composerImpl.T
                val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                val outerLocals = composerImpl.l()
                val outerMaterialized = androidx.compose.ui.k_2.c(composer, outerModifier)
                // factory and the four node setters are read once and reused for all four nodes.
                // Each node still computes its own key hash, locals and materialized modifier just
                // before it opens, with T read again each time.
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, outerPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.y_2.G(setLocals, composer, outerLocals)
                val setHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != outerHash) {
                    ComposeHelpers.setCompositeKeyHash(outerHash, composerImpl, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.y_2.G(setModifier, composer, outerMaterialized)
                val rowModifier = androidx.compose.foundation.layout.k_2.n(d0_2.p(d0_2.d(modifierRoot, 1.0F), 3), 16f)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val rowKey = composerImpl.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = composerImpl.l()
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, rowLocals)
                if (composerImpl.S || composerImpl.K() != rowHash) {
                    ComposeHelpers.setCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, rowMaterialized)
                val iconBoxSize = d0_2.j(modifierRoot, 40f)
                val colorScheme = ColorSchemeBridge.a
                // The icon box's colour is read from the colour scheme local on this pass and
                // drawn in Shapes.circle.
                val iconBoxModifier = androidx.compose.foundation.FoundationCalls.background(iconBoxSize, (composerImpl.j(colorScheme) as ColorSchemeValues).h, Shapes.circle)
                // Alignment.Center places the tinted icon in the middle of its box, where the
                // outer box uses TopStart.
                val iconBoxPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.Center, false)
                val iconBoxKey = composerImpl.T
                val iconBoxHash = (iconBoxKey xor (iconBoxKey ushr 32)).toInt()
                val iconBoxLocals = composerImpl.l()
                val iconBoxMaterialized = androidx.compose.ui.k_2.c(composer, iconBoxModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, iconBoxPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, iconBoxLocals)
                if (composerImpl.S || composerImpl.K() != iconBoxHash) {
                    ComposeHelpers.setCompositeKeyHash(iconBoxHash, composerImpl, iconBoxHash, setHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, iconBoxMaterialized)
                IconsKt.TintedIcon(org.slf4j.helpers.i_2.A(2131231170, composer, 0), null, u_2.g, composer, 3072, 6)
                // This closes the icon box, so that the text column becomes the row's next child
                // rather than the icon's.
                composerImpl.p(true)
                val textColumnPadding = androidx.compose.foundation.layout.k_2.r(modifierRoot, 14f, 0.0F, 0.0F, 0.0F, 14)
                // Weight must be greater than zero. The constant 1.0 here always passes this
                // check.
                if (!(1.0F > 0.0)) {
                    // This Preconditions is the one imported from checks, called through
                    // throwIllegalArgument, not y.Preconditions.
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Giving the column weight 1 with fill set to true lets it take all the row width
                // left over by the icon and the trailing icon.
                val textColumnModifier = WeightModifiers.weight(1.0F, true, textColumnPadding, 3)
                val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.i(4f, centerVertically), androidx.compose.ui.Alignment.Start, composer, 6)
                val columnKey = composerImpl.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composerImpl.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, textColumnModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(setLocals, composer, columnLocals)
                if (composerImpl.S || composerImpl.K() != columnHash) {
                    ComposeHelpers.setCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, columnMaterialized)
                // count picks the plural form. A RewardedAdSuccess with count 3 picks the form for
                // 3. RewardedAdUnavailable picks the form for 1 and also gets the tinted overlay
                // drawn later.
                val count: Int
                // RewardedAdUnavailable is counted as 1, so the plural resource still has a valid
                // quantity. Any other state subtype throws.
                if (adState is RewardedAdSuccess) {
                    count = adState.count
                } else {
                    if (adState !is RewardedAdUnavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    count = 1
                }
                val quantityString = (composerImpl.j(AndroidCompositionLocals_androidKt.c) as Resources)
                    .getQuantityString(2131820550, count)
                val typography = N2.a
                val quantityStyle = (composerImpl.j(typography) as L2_2).j
                AppText.StyledText(quantityString, null, (composerImpl.j(colorScheme) as ColorSchemeValues).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, quantityStyle, false,
                    composer, 0, 0, 196602)
                val description = StringResourceCalls.C(composer, 2131952195)
                val descriptionStyle = (composerImpl.j(typography) as L2_2).o
                AppText.StyledText(description, null, (composerImpl.j(colorScheme) as ColorSchemeValues).s, 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, false,
                    composer, 0, 3120, 186362)
                // This closes the text column. The trailing icon is then added to the row, and the
                // next p(true) closes the row.
                composerImpl.p(true)
                IconsKt.Icon(org.slf4j.helpers.i_2.A(2131231099, composer, 0), null, 0L, composer, 0, 14)
                composerImpl.p(true)
                // The overlay group is always opened, even when it stays empty, so that the slot
                // layout is the same for both ad states.
                composerImpl.W(-263221254)
                if (adState is RewardedAdUnavailable) {
                    // When the ad is unavailable, a box that matches the parent size is drawn over
                    // the whole card with a tint at 20% alpha. It is added after the row, so it
                    // sits on top.
                    androidx.compose.foundation.layout.BoxCalls.a(androidx.compose.foundation.FoundationCalls.background(androidx.compose.foundation.layout.DefaultBoxScope.a.b(),
                        u_2.b((composerImpl.j(colorScheme) as ColorSchemeValues).C, 0.2F), androidx.compose.ui.graphics.GraphicsCalls.a), composer, 0)
                }
                composerImpl.p(false)
                // This closes the outer box.
                composerImpl.p(true)
                return Unit
            }
            // Kind 11 draws the alarm tone picker. tones, selected tone, volume, playing flag and
            // category come from five AlarmToneSelectViewModel flows, each resolving viewModelLazy
            // only on the path that renders. Six remembered callbacks follow.
            11 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                val activity = target as AlarmToneSelectActivity
                val viewModelLazy = activity.viewModelLazy
                // Kinds 11 to 13 run the same skip check as the render methods: they return early
                // only when the flags say nothing changed and the composer allows skipping.
                if ((changedFlags and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val tones = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as AlarmToneSelectViewModel).tones, composer)
                val selectedTone = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as AlarmToneSelectViewModel).selectedTone, composer)
                val volume = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as AlarmToneSelectViewModel).volume, composer)
                val isPlaying = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as AlarmToneSelectViewModel).isPlaying, composer)
                val category = com.facebook.imagepipeline.nativecode.c_2.q((viewModelLazy.getValue() as AlarmToneSelectViewModel).category, composer)
                val composerImpl = composer as androidx.compose.runtime.r_2
                // Each callback is remembered with the activity as its key, so it is rebuilt only
                // when the activity instance changes. A stable lambda keeps the screen from
                // recomposing just because a new callback was made.
                composerImpl.W(5004770)
                val changed1 = composerImpl.h(activity)
                var cached1 = composerImpl.K()
                if (changed1 || cached1 === empty) {
                    cached1 = AlarmToneSelectAction(activity, 0)
                    composerImpl.g0(cached1)
                }
                val onBack = cached1 as () -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed2 = composerImpl.h(activity)
                var cached2 = composerImpl.K()
                if (changed2 || cached2 === empty) {
                    cached2 = AlarmToneSelectCallback(activity, 0)
                    composerImpl.g0(cached2)
                }
                val onToneSelect = cached2 as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed3 = composerImpl.h(activity)
                var cached3 = composerImpl.K()
                if (changed3 || cached3 === empty) {
                    cached3 = AlarmToneSelectCallback(activity, 1)
                    composerImpl.g0(cached3)
                }
                val onVolumeChange = cached3 as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed4 = composerImpl.h(activity)
                var cached4 = composerImpl.K()
                if (changed4 || cached4 === empty) {
                    cached4 = AlarmToneSelectCallback(activity, 2)
                    composerImpl.g0(cached4)
                }
                val onPlayChange = cached4 as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed5 = composerImpl.h(activity)
                var cached5 = composerImpl.K()
                if (changed5 || cached5 === empty) {
                    cached5 = AlarmToneSelectAction(activity, 1)
                    composerImpl.g0(cached5)
                }
                val onConfirm = cached5 as () -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed6 = composerImpl.h(activity)
                var cached6 = composerImpl.K()
                if (changed6 || cached6 === empty) {
                    cached6 = AlarmToneSelectCallback(activity, 3)
                    composerImpl.g0(cached6)
                }
                val onCategorySelect = cached6 as (Any?) -> Unit
                composerImpl.p(false)
                // After the five values, AlarmToneSelectContent receives action 0, callbacks 0, 1
                // and 2, action 1, then callback 3, all by position. The indices line up with its
                // parameters only because of this group order.
                AlarmToneSelectScreenKt.AlarmToneSelectContent(tones, selectedTone, volume, isPlaying, category, onBack, onToneSelect, onVolumeChange,
                    onPlayChange, onConfirm, onCategorySelect, composerImpl, 0)
                return Unit
            }
            // Kind 12 draws the bedtime screen from three flows of activity.viewModel(): bedtime,
            // wake-up time and sleep goal. Its two callbacks are BedtimeAction 0 and then
            // BedtimeAction 1. BedtimeContent takes the three values and then the two actions,
            // with flags 0.
            12 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                val activity = target as BedtimeActivity
                if ((changedFlags and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val bedtime = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().bedtime, composer)
                val wakeUpTime = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().wakeUpTime, composer)
                val sleepGoal = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel().sleepGoal, composer)
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.W(5004770)
                val changed1 = composerImpl.h(activity)
                var cached1 = composerImpl.K()
                if (changed1 || cached1 === empty) {
                    cached1 = BedtimeAction(activity, 0)
                    composerImpl.g0(cached1)
                }
                val onBack = cached1 as () -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed2 = composerImpl.h(activity)
                var cached2 = composerImpl.K()
                if (changed2 || cached2 === empty) {
                    cached2 = BedtimeAction(activity, 1)
                    composerImpl.g0(cached2)
                }
                val onConfirm = cached2 as () -> Unit
                composerImpl.p(false)
                BedtimeScreenKt.BedtimeContent(bedtime, wakeUpTime, sleepGoal, onBack, onConfirm, composerImpl, 0)
                return Unit
            }
            // Kind 13 draws the dream input screen. DreamInputAction 1 is made before
            // DreamInputCallback and DreamInputAction 0 after it. DreamInputScreen's first
            // callback therefore fires action 1 and its last fires action 0, with the input
            // callback between them.
            13 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changedFlags = (p2 as Number).toInt()
                val activity = target as DreamInputActivity
                if ((changedFlags and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val uiState = com.facebook.imagepipeline.nativecode.c_2.q((activity.viewModelLazy.getValue() as DreamInputViewModel).uiState,
                    composer)
                val composerImpl = composer as androidx.compose.runtime.r_2
                composerImpl.W(5004770)
                val changed1 = composerImpl.h(activity)
                var cached1 = composerImpl.K()
                if (changed1 || cached1 === empty) {
                    cached1 = DreamInputAction(activity, 1)
                    composerImpl.g0(cached1)
                }
                val onBack = cached1 as () -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed2 = composerImpl.h(activity)
                var cached2 = composerImpl.K()
                if (changed2 || cached2 === empty) {
                    cached2 = DreamInputCallback(activity)
                    composerImpl.g0(cached2)
                }
                val onInput = cached2 as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.W(5004770)
                val changed3 = composerImpl.h(activity)
                var cached3 = composerImpl.K()
                if (changed3 || cached3 === empty) {
                    cached3 = DreamInputAction(activity, 0)
                    composerImpl.g0(cached3)
                }
                val onSave = cached3 as () -> Unit
                composerImpl.p(false)
                DreamInputScreenKt.DreamInputScreen(uiState, onBack, onInput, onSave, composerImpl, 0)
                return Unit
            }
            // Kinds 14 to 27 hand p1 and p2 unchanged to a render method. There is no case for 22,
            // so kind 22 reaches the else branch and needs a Mood target like any other unlisted
            // kind.
            14 -> return renderDreamResult(p1, p2)
            15 -> return renderDrink(p1, p2)
            16 -> return renderDrinkInput(p1, p2)
            17 -> return renderDrinkUnitInput(p1, p2)
            18 -> return renderDrinkSummary(p1, p2)
            19 -> return renderOneTouchMission(p1, p2)
            20 -> return renderTouchMission(p1, p2)
            21 -> return renderNotificationSetting(p1, p2)
            23 -> return renderShop(p1, p2)
            24 -> return renderStep(p1, p2)
            25 -> return renderStepSummary(p1, p2)
            26 -> return renderAdBanner(p1, p2)
            27 -> return renderAppExitAd(p1, p2)
            else -> {
                // The else branch draws one mood from a Mood target: a column node built with
                // Alignment.CenterHorizontally holds the mood's image and its label. As in kind 0,
                // the skip check comes before the target cast, so a wrong target throws only on a
                // pass that renders.
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val fill = d0_2.c
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val arrangement = androidx.compose.foundation.layout.j.i(12f,
                    androidx.compose.ui.Alignment.CenterVertically)
                val mood = target as Mood
                val columnPolicy = ColumnMeasurePolicies.a(arrangement, centerHorizontally, composer, 54)
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.k_2.c(composer, fill)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.S || composerImpl.K() != hash) {
                    ComposeHelpers.setCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // The switch map turns Mood.ordinal into a branch number, so reordering the Mood
                // enum does not shift the icons or labels. A mood without a mapping throws.
                val moodMapping = MoodPickerWhenMappings.`$SwitchMap$com$syrorel$shakeit$data$database$model$Mood`
                // The mapping entry, not the ordinal itself, picks the resources. A mood whose
                // entry is 3 shows image 2131230976 and label 2131951796. An entry outside 1 to 6
                // throws before the image is drawn.
                val iconRes = when (moodMapping[mood.ordinal]) {
                    1 -> 2131230977
                    2 -> 2131230974
                    3 -> 2131230976
                    4 -> 2131230973
                    5 -> 2131230975
                    6 -> 2131230978
                    else -> throw NoWhenBranchMatchedException()
                }
                AppText.image(org.slf4j.helpers.i_2.A(iconRes, composer, 0), d0_2.j(modifierRoot, 72f), null, null, null, false, composer, 384, 122)
                // The label and the icon are looked up from the same mapping, so each mood's
                // picture and text stay paired.
                val labelRes = when (moodMapping[mood.ordinal]) {
                    1 -> 2131951798
                    2 -> 2131951795
                    3 -> 2131951796
                    4 -> 2131951793
                    5 -> 2131951794
                    6 -> 2131951799
                    else -> throw NoWhenBranchMatchedException()
                }
                val label = StringResourceCalls.C(composer, labelRes)
                val typography = N2.a
                AppText.StyledText(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.j(typography) as L2_2).i, false, composer, 0, 0, 196606)
                composerImpl.p(true)
                return Unit
            }
        }
    }
}
