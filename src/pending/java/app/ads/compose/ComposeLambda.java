/*
 * Implements one Callback whose behaviour is chosen by the kind captured at construction, so many
 * small two-argument functions share a single class. Most kinds treat param1 as a Composer and
 * param2 as a boxed changed mask. They cast first and second to the types that kind expects, call
 * one composable with updated flags and return Unit.INSTANCE. Kind 17 instead acts as a subcompose
 * measure function, and kind 18 turns grid constraints into column sizes and positions. Nothing
 * checks that kind matches the runtime types of first and second until invoke runs, where a
 * mismatch ends in ClassCastException.
 */
package app.ads.compose;

import core.TaskExecutor;

import app.promotion.state.VisibleState2;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridSlots;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.ads.AdView;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityAlarmFactory;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdBindings;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdFactory;
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmMissionBindings;
import com.syrorel.shakeit.feature.afteralarm.ActiveAfterAlarmState;
import com.syrorel.shakeit.feature.afteralarm.AlarmState;
import com.syrorel.shakeit.feature.afteralarm.Chainable;
import com.syrorel.shakeit.feature.afteralarm.Copyable;
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt;
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeResult;
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryComposablesKt;

import functions.Callback;
import functions.UnitAction;
import functions.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.datetime.LocalDate;

import links.OpenUrlHelper;

import unit.Constraints;
import unit.Density;

/**
 * Instances are immutable: kind and both captured values are final, so a given instance always
 * runs the same branch with the same captures.
 */
public final class ComposeLambda implements Callback {
    /**
     * Branch selector for invoke: 0 to 28 each have their own case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;

    /**
     * First captured value; invoke casts it to the type its kind expects, e.g. a HoursUiState for
     * kind 1 or an AdView for kind 21.
     */
    public final Object first;
    /**
     * Second captured value. It is a Modifier for kinds 0 to 15, 21 and 27, and otherwise a
     * callback, icon, arrangement, content lambda or dependency object, as each case casts it.
     */
    public final Object second;

    public ComposeLambda(Object first, Object second, int pad, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind-first constructor; invoke sees no difference between objects built by either
     * constructor with the same kind and captures.
     */
    public ComposeLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE for every composable kind, a measure result for kind 17 and a
     * LazyGridSlots for kind 18; param1 and param2 change meaning with the kind, so callers must
     * pass the pair that kind reads.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        // Every case ends in a return, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                com.syrorel.shakeit.v8.feature.sleep.main.HomeDescriptionUiState homeDescriptionUiState =
                        (com.syrorel.shakeit.v8.feature.sleep.main.HomeDescriptionUiState) this.first;
                final Modifier modifier = (Modifier) this.second;
                // For composable kinds param1 must be the Composer of the current composition; the
                // cast fails for anything else.
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // The incoming mask in param2 is unboxed, so a non-Integer still fails the cast,
                // but its value is not forwarded; the callee receives flags derived from the fixed
                // constant 1, the same on every call of this kind.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Draws HomeDescription for the captured state; the composable's effect is the
                // emitted UI, and Unit.INSTANCE is returned in place of a value.
                coil3.network.DayNames.HomeDescription(homeDescriptionUiState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                com.syrorel.shakeit.v8.feature.sleep.main.HoursUiState hoursUiState =
                        (com.syrorel.shakeit.v8.feature.sleep.main.HoursUiState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Same shape as kind 0: the captured state and modifier go to the Hours composable
                // with flags from the constant 1.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                com.facebook.imagepipeline.nativecode.ScreenComposables.Hours(hoursUiState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                com.syrorel.shakeit.v8.feature.sleep.main.HoursResultState hoursResultState =
                        (com.syrorel.shakeit.v8.feature.sleep.main.HoursResultState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 2 hands a HoursResultState, not a HoursUiState, to SleepStatusItem;
                // swapping the kinds of 1 and 2 would fail at the cast.
                com.facebook.imagepipeline.nativecode.ComposeUiHelpers.SleepStatusItem(hoursResultState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                com.syrorel.shakeit.v8.feature.sleep.main.SleepDataUiState sleepDataUiState =
                        (com.syrorel.shakeit.v8.feature.sleep.main.SleepDataUiState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 3 draws SleepData and needs a SleepDataUiState as first.
                androidx.databinding.BindingComposables.SleepData(sleepDataUiState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                promotion.PromotionActionState state = (promotion.PromotionActionState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 4 draws PromotionAction from a PromotionActionState, again with flags from
                // the constant 1.
                io.reactivex.internal.observers.ContentComposables.PromotionAction(state, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 11 both capture a TaskExecutor but pass it to different composables,
                // NetworkImageContent here and LocalImage in kind 11, so the kind alone decides
                // which image composable is drawn.
                TaskExecutor taskExecutor = (TaskExecutor) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                app.util.CommonUtils.NetworkImageContent(taskExecutor, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                app.promotion.state.RemainCount remainCount = (app.promotion.state.RemainCount) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Kinds 6, 7, 9, 10, 12 to 15 and 20 use 49 instead of 1 as the constant for
                // updateChangedFlags; changing a case's constant changes the flags its callee
                // receives.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                app.util.StepIntentFactory.RemainCountContent(remainCount, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                VisibleState2 visibleState2 = (VisibleState2) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 7 draws VisibleStateContent from a VisibleState2, using the constant 49
                // like kind 6.
                dream.DreamInputIntentFactory.VisibleStateContent(visibleState2, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                String label = (String) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 8 captures a plain String as the label text passed to Theme.Label rather
                // than a state object.
                core.Theme.Label(label, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                calendar.CalendarActionState state = (calendar.CalendarActionState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 9 draws CalendarActionButton from a CalendarActionState with the constant
                // 49.
                app.util.CommonUtils.CalendarActionButton(state, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                app.ui.composable.VisibleTitle visibleTitle = (app.ui.composable.VisibleTitle) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 10 shares StepIntentFactory with kinds 6 and 13, each passing a different
                // visible-state type.
                app.util.StepIntentFactory.VisibleTitleContent(visibleTitle, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                TaskExecutor localImage = (TaskExecutor) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 11 is the counterpart of kind 5: the same captured type goes to LocalImage
                // instead.
                io.reactivex.internal.observers.ContentComposables.LocalImage(localImage, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                content.ShareActionState actionState = (content.ShareActionState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 12 draws ShareIconButton from a ShareActionState with the constant 49.
                app.util.CommonUtils.ShareIconButton(actionState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                content.Visible udm = (content.Visible) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 13 takes content.Visible, a different type from mission.Visible in kind 15,
                // so the package of the captured type must match the kind.
                app.util.StepIntentFactory.VisibleContent(udm, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                mission.MissionActionState missionActionState = (mission.MissionActionState) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 14 draws MissionActionButton through OpenUrlHelper, which kind 27 also uses
                // for RemainingTime.
                OpenUrlHelper.MissionActionButton(missionActionState, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                mission.Visible mission = (mission.Visible) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 15 passes mission.Visible to the Mission composable with the constant 49.
                io.reactivex.internal.observers.ContentComposables.Mission(mission, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                com.android.billingclient.api.BillingProduct billingResult = (com.android.billingclient.api.BillingProduct) this.first;
                // Kind 16 captures a ValueCallback where most kinds hold a Modifier, so this
                // lambda supplies no modifier to its callee.
                final ValueCallback purchasesUpdatedListener = (ValueCallback) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                billing.DrinkIntentFactory.PurchaseContent(
                        billingResult,
                        purchasesUpdatedListener,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            case 17: {
                MeasurePolicy modifier = (MeasurePolicy) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                // Kind 17 is a measure function: param1 is the layout's SubcomposeMeasureScope and
                // param2 the incoming constraints, not a Composer and a mask.
                SubcomposeMeasureScope $this$Layout = (SubcomposeMeasureScope) param1;
                Constraints constraints = (Constraints) param2;
                long constraints2 = constraints.value;
                // Wraps the scope and the packed constraints value so the content can read the
                // constraints it is being measured under.
                BoxWithConstraintsScopeImpl scrollMeasurePolicy = new BoxWithConstraintsScopeImpl(
                        $this$Layout,
                        constraints2
                );
                // The captured content and the constraint scope go into a ComposeLambda2 of kind
                // 2, which becomes the body of the subcomposition.
                ComposeLambda2 contents = new ComposeLambda2(
                        2,
                        content,
                        scrollMeasurePolicy
                );
                // A new ComposableLambdaImpl is built on each measure pass, always with the same
                // fixed key and tracking enabled.
                ComposableLambdaImpl contentCached = new ComposableLambdaImpl(
                        -431986394,
                        contents,
                        true
                );
                // Unit.INSTANCE as slot id means every pass reuses one subcomposition slot, so the
                // content is recomposed in place rather than added as a new slot each time.
                List list = $this$Layout.subcompose(Unit.INSTANCE, contentCached);
                // The captured MeasurePolicy measures those children under the same constraints,
                // and its result is returned unchanged.
                return modifier.measure($this$Layout, list, constraints2);
            }
            case 18: {
                // Kind 18 turns a fixed column count and a spacing into column widths and x
                // offsets; param1 is a Density for pixel conversion and param2 the constraints.
                GridCells.Fixed state = (GridCells.Fixed) this.first;
                Arrangement.Horizontal verticalArrangement = (Arrangement.Horizontal) this.second;
                Density density = (Density) param1;
                Constraints constraints = (Constraints) param2;
                LazyGridSlots gridSlots;
                // A grid with unbounded max width (Integer.MAX_VALUE) is reported through
                // throwIllegalArgument, because the column split below needs a finite width.
                if (Constraints.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
                    preconditions.Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int constraints2 = Constraints.getMaxWidth(
                        constraints.value
                );
                // The arrangement's spacing is rounded to whole pixels by the density so that the
                // slot arithmetic stays in integers.
                int spaceBetweenPx = density.roundToPx(
                        verticalArrangement.getSpacing()
                );
                // Equal slot widths; the first (remainder) slots get one extra pixel
                int slotsPerSpace = state.count;
                // Width left after count - 1 gaps is divided evenly: 1000 px, 3 columns and a 10
                // px gap leave 980, giving 326 per column with remainder 2; count must be positive
                // or this divides by zero.
                int totalGridSpace = (constraints2 - ((slotsPerSpace - 1) * spaceBetweenPx)) / slotsPerSpace;
                int slotsRemainder = (constraints2 - ((slotsPerSpace - 1) * spaceBetweenPx)) % slotsPerSpace;
                List slotsPerColumn = new ArrayList(slotsPerSpace);
                int i = 0;
                while (i < slotsPerSpace) {
                    // Continuing the example, the columns get 327, 327 and 326, which add back to
                    // exactly 980.
                    slotsPerColumn.add(totalGridSpace + (i < slotsRemainder ? 1 : 0));
                    i++;
                }
                int[] slotSizes = CollectionsKt.toIntArray(slotsPerColumn);
                int[] outPositions = new int[slotSizes.length];
                // arrange fills outPositions in place with each column's start offset across the
                // full width, always left to right, whatever the actual layout direction.
                verticalArrangement.arrange(
                        density,
                        constraints2,
                        slotSizes,
                        LayoutDirection.Ltr,
                        outPositions
                );
                // LazyGridSlots pairs each column width with its offset by index, so both arrays
                // hold count entries.
                gridSlots = new LazyGridSlots(
                        slotSizes,
                        outPositions
                );
                return gridSlots;
            }
            case 19: {
                // Kind 19 draws a context-menu item from a Description and a Focusable, with flags
                // from the constant 1.
                menu.Description description = (menu.Description) this.first;
                menu.Focusable focusable = (menu.Focusable) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                androidx.compose.foundation.text.contextmenu.internal.ContextMenuItems.Item(description, focusable, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.foundation.text.contextmenu.internal.MenuItemIcon dropdownMenuItem =
                        (androidx.compose.foundation.text.contextmenu.internal.MenuItemIcon) this.first;
                Drawable icon = (Drawable) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

                // Kind 20 calls Content on the captured item itself, passing the Drawable icon,
                // rather than calling a static composable.
                dropdownMenuItem.Content(icon, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                AdView adView = (AdView) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 21 shows the captured AdView inside AdBanner with the given modifier.
                androidx.databinding.BindingComposables.AdBanner(adView, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                AlarmState alarmState = (AlarmState) this.first;
                AfterAlarmActivityAlarmFactory dependencies = (AfterAlarmActivityAlarmFactory) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kinds 22 to 26 draw parts of the after-alarm UI, each pairing a state object
                // with the dependencies that part needs; this one draws the whole screen.
                AfterAlarmUiKt.AfterAlarmScreen(alarmState, dependencies, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                String packageName = (String) this.first;
                UnitAction onCloseClick = (UnitAction) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 23 gives PackageHeader the package name String and a UnitAction for the
                // close click.
                com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt.PackageHeader(
                        packageName,
                        onCloseClick,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            case 24: {
                Chainable alarmState = (Chainable) this.first;
                AfterAlarmAdBindings ads = (AfterAlarmAdBindings) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 24 passes a Chainable state and the ad bindings to AdContent.
                AfterAlarmUiKt.AdContent(alarmState, ads, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                ActiveAfterAlarmState state = (ActiveAfterAlarmState) this.first;
                AfterAlarmAdFactory adFactory = (AfterAlarmAdFactory) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 25 draws ActiveAlarmContent from an ActiveAfterAlarmState and an ad
                // factory.
                AfterAlarmUiKt.ActiveAlarmContent(state, adFactory, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                Copyable ringingState = (Copyable) this.first;
                AfterAlarmMissionBindings missionBindings = (AfterAlarmMissionBindings) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 26 passes a Copyable ringing state and the mission bindings to
                // MissionContent.
                AfterAlarmUiKt.MissionContent(ringingState, missionBindings, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                RemainingTimeResult remainingTime = (RemainingTimeResult) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 27 draws RemainingTime from a RemainingTimeResult and a modifier.
                OpenUrlHelper.RemainingTime(remainingTime, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                LocalDate date = (LocalDate) this.first;
                final summary.DrinkSummaryActions actions = (summary.DrinkSummaryActions) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // Kind 28 draws DrinkSummaryDateHeader for a kotlinx LocalDate together with the
                // summary actions.
                DrinkSummaryComposablesKt.DrinkSummaryDateHeader(
                        date,
                        actions,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any kind outside 0 to 28. first must be an AppExitViewModel and
                // second a DialogResultHandler, and the dialog is drawn with flags from the
                // constant 1.
                com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel viewModel =
                        (com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel) this.first;
                app.ui.DialogResultHandler resultHandler = (app.ui.DialogResultHandler) this.second;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                com.facebook.imagepipeline.nativecode.ScreenComposables.AppExitDialog(
                        viewModel,
                        resultHandler,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
