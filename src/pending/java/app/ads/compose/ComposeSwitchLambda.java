/*
 * Packs one composable call into an object: a constructor stores an int kind and three untyped
 * values. When Compose calls invoke with a composer, the kind selects one of 29 numbered cases or
 * the default branch. Each branch casts the stored values to its callee's parameter types and
 * calls it with the composer and a fixed value run through updateChangedFlags. The fields are
 * final, so an instance renders the same branch every time it is invoked, and the changed argument
 * invoke receives is never read.
 */
package app.ads.compose;

import androidx.compose.foundation.text.selection.X_2;
import androidx.compose.runtime.State;

import com.google.common.reflect.x_2;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenKt;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenViewModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmDetailUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmSectionUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmActions;
import com.syrorel.shakeit.v8.feature.editalarm.main.HomeButtonProtectSwitchUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmTitleSuccessState;
import com.syrorel.shakeit.v8.feature.editalarm.main.MissionSelectionState;
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeSuccessState;
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder;
import com.syrorel.shakeit.v8.feature.editalarm.main.SaveUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.SelectedTime;
import com.syrorel.shakeit.v8.feature.editalarm.main.SuccessLevelState;
import com.syrorel.shakeit.v8.feature.editalarm.main.SwitchState;
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneSwitchUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.VibrationSwitchUiState;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatActions;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatScreenKt;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatUiState;
import com.syrorel.shakeit.v8.feature.sleep.main.CalendarUiState;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepMainActions;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenActions;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenKt;
import com.syrorel.shakeit.v8.feature.sleep.main.BooleanSleepState;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenState;

import app.nativead.compose.NativeAdViews;
import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;
import card.CardUiState;
import app.util.CommonUtils;
import app.util.StepIntentFactory;
import content.ContentOptions;
import app.ui.composable.ContentState;
import content.ContentUiState;
import app.ui.DialogResultHandler;
import dismiss.AlarmDismisser;
import levels.LevelSections;
import app.util2.MiscUtils;
import app.ads.NativeAd2;
import page.PageUiState;
import adstate.AdState;
import sections.SectionComposables;
import selection.SelectionItem;
import widgets.WidgetComposables;

import kotlin.Unit;

/** Composable lambda that forwards to one of several composables, selected by {@code kind}. */
public final class ComposeSwitchLambda implements BiCallback {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the default branch, which
     * renders the month list.
     */
    public final int kind;
    /**
     * Field roles change with kind: each branch casts target, param and modifier to the types its
     * composable expects, so a mismatch throws ClassCastException when invoked, not when
     * constructed.
     */
    public final Object modifier;
    public final Object target;
    public final Object param;

    /**
     * The switch has only a default arm, so every kind stores the same three fields; kind_ is kept
     * as given and the int before it is never read.
     */
    public ComposeSwitchLambda(androidx.compose.ui.Modifier onDismiss, Object onCustomMission,
                               androidx.compose.runtime.internal.ComposableLambda onDetailClick, int ignored, int kind_) {
        this.kind = kind_;
        // kind is set before the switch, and the switch's single default arm assigns all three
        // final fields, so Java sees each one set exactly once on every path.
        switch (kind_) {
            default:
                // The parameter names do not match the roles: the Modifier is stored as modifier
                // and the ComposableLambda as param. onCustomMission, typed Object, becomes target
                // without any check.
                this.modifier = onDismiss;
                this.target = onCustomMission;
                this.param = onDetailClick;
                break;
        }
    }

    /**
     * Generic form: the caller must pick a kind whose branch casts target, param and modifier to
     * the types passed here.
     */
    public ComposeSwitchLambda(Object target, Object param, Object modifier, int ignored, int kind) {
        // Arguments come in the order target, param, modifier, unlike the first constructor, whose
        // first argument is the modifier. For kind 16 that means a SwitchState, then an
        // EditAlarmActions, then a Modifier.
        this.kind = kind;
        this.target = target;
        this.param = param;
        this.modifier = modifier;
    }

    /**
     * Always kind 9. The modifier goes into modifier and the content lambda into param, matching
     * the order case 9 reads them back in.
     */
    public ComposeSwitchLambda(NativeAd2 onDismiss, androidx.compose.ui.Modifier onCustomMission, androidx.compose.runtime.internal.ComposableLambda onDetailClick, int i) {
        // The int i is not stored. The parameter types already match what case 9 casts to, so an
        // instance from this constructor never fails those casts; null values pass them too.
        this.kind = 9;
        this.target = onDismiss;
        this.modifier = onCustomMission;
        this.param = onDetailClick;
    }

    /**
     * Every branch returns Unit.INSTANCE, whichever composable ran. The changed flags each callee
     * sees come from the branch's own constant, not from changedArg.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here, before any
        // branch runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 both read SleepMainActions from param and differ only in target: a
                // CalendarUiState here, a BooleanSleepState in case 1.
                android.support.v4.media.session.b_2.b((CalendarUiState) this.target, (SleepMainActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                com.kizitonwose.calendar.compose.yearcalendar.c_2.h((BooleanSleepState) this.target, (SleepMainActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Cases 2, 4, 5 and 6 share one shape: a UI state, an x_2 value and a modifier,
                // with the same fixed value 385.
                SectionComposables.cardSection((CardUiState) this.target, (x_2) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 3:
                // Case 3 takes no Modifier: param holds a ContentUiState and modifier holds a
                // ContentOptions. Case 4 reads its ContentUiState from target instead.
                androidx.databinding.AppUiHelpers.h((ContentState) this.target, (ContentUiState) this.param, (ContentOptions) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                io.reactivex.internal.observers.d_2.a((ContentUiState) this.target, (x_2) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 5:
                SectionComposables.pageSection((PageUiState) this.target, (x_2) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 6:
                androidx.databinding.AppUiHelpers.MissionAdBanner((AdState) this.target, (x_2) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 7:
                // Case 7 reads two Strings, target before param, and a UnitAction from modifier.
                coil3.network.g_2.k((String) this.target, (String) this.param, (UnitAction) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 14 read the same param and Callback types and differ in target: a
                // SelectionItem here, a String in case 14.
                WidgetComposables.selectionItem((SelectionItem) this.target, (V0_2) this.param, (Callback) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Argument order differs from the stored order: modifier comes before param here,
                // matching how the kind 9 constructor filled them.
                NativeAdViews.nativeAdView((NativeAd2) this.target, (androidx.compose.ui.Modifier) this.modifier, (androidx.compose.runtime.internal.ComposableLambda) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 10:
                // In cases 10 and 11 the modifier is passed first and target second, unlike most
                // branches, which pass target first.
                androidx.compose.foundation.layout.d_2.a((androidx.compose.ui.Modifier) this.modifier, (androidx.compose.ui.d_2) this.target, (androidx.compose.runtime.internal.ComposableLambda) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 11:
                // Case 11 has the same slot layout as case 10 but passes 385 and casts target to a
                // different type.
                androidx.compose.foundation.text.q_2.c((androidx.compose.ui.Modifier) this.modifier, (X_2) this.target, (androidx.compose.runtime.internal.ComposableLambda) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 12:
                // Case 12 passes no Modifier: target holds the AlarmDismisser, param the
                // AfterAlarmScreenViewModel and modifier the AfterAlarmAdViewModel.
                AfterAlarmScreenKt.afterAlarmScreen((AlarmDismisser) this.target, (AfterAlarmScreenViewModel) this.param, (com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdViewModel) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                // Case 13 reads a LoadedAdState from target and passes the modifier field on as a
                // Modifier.
                io.reactivex.internal.observers.d_2.k((LoadedAdState) this.target, (androidx.datastore.core.n_2) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                io.reactivex.internal.observers.d_2.c((String) this.target, (V0_2) this.param, (Callback) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                // Case 15 opens the run of alarm-editing sections. Each takes its own UI state
                // type in target, so a state built for one section fails the cast in any other.
                com.kizitonwose.calendar.compose.yearcalendar.c_2.a((HomeButtonProtectSwitchUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                // Cases 15 to 26, except 20, all take EditAlarmActions as param. Case 20 takes a
                // NavigatorHolder instead, so a caller building it must store that type.
                SectionComposables.switchSection((SwitchState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                CommonUtils.alarmTitleSection((AlarmTitleSuccessState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                StepIntentFactory.alarmSection((AlarmSectionUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                LevelSections.successLevel((SuccessLevelState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                com.syrorel.shakeit.v8.feature.editalarm.main.ui.TimeRangeSection.missionSection((MissionSelectionState) this.target, (NavigatorHolder) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 21:
                // Cases 17, 18 and 21 reach their sections through utility holders, yet keep the
                // same shape of a state, an EditAlarmActions and a Modifier.
                MiscUtils.bedtimeSection((BedtimeSuccessState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                // Within cases 15 to 26, only case 22 passes 385; the rest pass 1.
                WidgetComposables.saveSection((SaveUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 23:
                com.syrorel.shakeit.v8.feature.editalarm.main.ui.SelectedTimeSection.selectedTime((SelectedTime) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                coil3.network.g_2.n((ToneSwitchUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                com.facebook.imagepipeline.nativecode.b_2.e((AlarmDetailUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                com.facebook.imagepipeline.nativecode.c_2.h((VibrationSwitchUiState) this.target, (EditAlarmActions) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                // Cases 27 and 28 put a DialogResultHandler in modifier rather than a modifier
                // value.
                EnterChatScreenKt.enterChatScreen((EnterChatUiState) this.target, (EnterChatActions) this.param, (DialogResultHandler) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                SleepScreenKt.sleepScreen((SleepScreenState) this.target, (SleepScreenActions) this.param, (DialogResultHandler) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached for any unlisted kind, so a mistyped kind renders the month list or
                // fails the casts here instead of being rejected.
                androidx.databinding.AppUiHelpers.YearMonthGrid((MonthListUiState) this.target, (MonthListUiActionListener) this.param, (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
