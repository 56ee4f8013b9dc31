/*
 * Packs many composable call sites into one two-argument callback. The constructor captures three
 * values and a caseId. invoke receives the Composer and an Integer, selects the branch by caseId,
 * and casts the captured values to that branch's types. It then passes them with the Composer and
 * a fixed flags value to a single target and returns Unit. Each branch casts its inputs before
 * calling anything, so a mismatched capture throws ClassCastException only at invoke time.
 */
package app.screen;

import alarm.AlarmDismisser;

import attributes.AttributeUtils;

import common.ComposeUtilsKt;

import functions.BiCallback;
import functions.DialogContent;

import mydaymarker.MyDayMarkerKt;

import sheet.SheetHandle;

import sleeplistui.SleepListContentKt;

import app.ui.DialogResultHandler;

import androidx.compose.material3.Y1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ContextHolder;
import androidx.compose.ui.Modifier;
import androidx.datastore.core.n_2;

import com.syrorel.shakeit.core.consent.ConsentComposeUtils;
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;
import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies;
import com.syrorel.shakeit.feature.alarmlist.AlarmListScreenKt;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel;
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListComposablesKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListScreenKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListSheetState;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListState;
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.DiaryListUiKt;
import com.syrorel.shakeit.v8.feature.myday.AdLoadedState;
import com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel;
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker;
import com.syrorel.shakeit.v8.feature.myday.MyDayScreenKt;
import com.syrorel.shakeit.v8.feature.myday.MyDayViewModel;
import com.syrorel.shakeit.v8.feature.myday.StepState;
import com.syrorel.shakeit.v8.feature.sleeplist.main.RewardGranted;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListAdViewModel;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListScreenKt;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListStateLoaded;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListViewModel;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SuccessResult;

import kotlin.Unit;

public final class SwitchComposeLambda implements BiCallback {
  /**
   * Values 0 to 13 select their own branch. Any other value runs the default branch, which calls
   * ConsentComposeUtils.MyDayScreen.
   */
  public final int caseId;

  /**
   * Its type depends on caseId. For example, it is a SuccessResult in case 0 and a MyDayViewModel
   * in case 10.
   */
  public final Object firstArg;

  public final Object secondArg;

  /**
   * This is usually a q_2 passed as the target's third argument. Cases 4, 7, 10 and 11 instead
   * read an AlarmDismisser, a SheetHandle or a DialogResultHandler from it.
   */
  public final Object thirdArg;

  /**
   * Fixes caseId at 3. Its parameters arrive as firstArg, thirdArg, secondArg, the same Y1_2, q_2,
   * DialogContent order that case 3 passes to h_2.e, and the int is discarded.
   */
  public SwitchComposeLambda(final Y1_2 firstArg, final q_2 thirdArg, final DialogContent secondArg,
                             final int ignored) {
    this.caseId = 3;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.secondArg = secondArg;
  }

  /**
   * The fourth int is discarded and the fifth becomes caseId. The values are stored as given, so
   * they must match the casts of the branch that caseId selects.
   */
  public SwitchComposeLambda(final Object firstArg, final Object secondArg, final Object thirdArg,
                             final int ignored, final int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.secondArg = secondArg;
  }

  /**
   * Every branch casts the first argument to Composer and unboxes the second as an Integer. A call
   * with other types therefore throws before any target runs, and the Integer's value never
   * reaches the target.
   */
  @Override
  public Object invoke(final Object first, final Object second) {
    switch (this.caseId) {
      case 0: {
        final SuccessResult s = (SuccessResult) this.firstArg;
        final ActivityHolder ah = (ActivityHolder) this.secondArg;
        final q_2 m = (q_2) this.thirdArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) supplies the changed-flags value the target is called with; every case here
        // passes the same 1, so no per-call flags from the caller reach the target.
        ComposeUtilsKt.RenderHeader(s, ah, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 1: {
        final RewardGranted s = (RewardGranted) this.firstArg;
        final n_2 c = (n_2) this.secondArg;
        final q_2 m = (q_2) this.thirdArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        com.google.firebase.b_2.d(s, c, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 2: {
        final SleepListStateLoaded s = (SleepListStateLoaded) this.firstArg;
        final n_2 c = (n_2) this.secondArg;
        final q_2 m = (q_2) this.thirdArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        SleepListContentKt.SleepListContent(s, c, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Case 3 reads its fields out of the usual order. The q_2 comes from thirdArg and the
      // DialogContent from secondArg, and they are passed to h_2.e as Y1_2, q_2, DialogContent.
      case 3: {
        final Y1_2 s = (Y1_2) this.firstArg;
        final q_2 m = (q_2) this.thirdArg;
        final DialogContent c = (DialogContent) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        androidx.compose.material3.h_2.e(s, m, c, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // No q_2 is passed here. The three captured objects are two view models and an
      // AlarmDismisser, handed to AlarmListScreen with the Composer.
      case 4: {
        final AlarmListViewModel v = (AlarmListViewModel) this.firstArg;
        final AlarmListAdViewModel v2 = (AlarmListAdViewModel) this.secondArg;
        final AlarmDismisser d = (AlarmDismisser) this.thirdArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        AlarmListScreenKt.AlarmListScreen(v, v2, d, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Cases 5 and 6 share AlarmListDependencies in secondArg and a q_2 in thirdArg. They differ
      // only in the first value's type and the target they render.
      case 5: {
        final AlarmCardUiState a = (AlarmCardUiState) this.firstArg;
        final AlarmListDependencies d = (AlarmListDependencies) this.secondArg;
        final q_2 m2 = (q_2) this.thirdArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        AlarmListComposablesKt.AlarmEditButton(a, d, m2, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 6: {
        final AlarmDetailSuccess r = (AlarmDetailSuccess) this.firstArg;
        final AlarmListDependencies d = (AlarmListDependencies) this.secondArg;
        final q_2 m2 = (q_2) this.thirdArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        AlarmListComposablesKt.AlarmListItem(r, d, m2, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // thirdArg is read as a SheetHandle rather than a q_2, and it goes to DiaryListSheet after
      // both diary states.
      case 7: {
        final DiaryListSheetState s = (DiaryListSheetState) this.firstArg;
        final DiaryListState st = (DiaryListState) this.secondArg;
        final SheetHandle on = (SheetHandle) this.thirdArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        DiaryListScreenKt.DiaryListSheet(s, st, on, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 8: {
        final DiaryListState st = (DiaryListState) this.firstArg;
        final DiaryListActions a = (DiaryListActions) this.secondArg;
        final q_2 m3 = (q_2) this.thirdArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        DiaryListUiKt.calendarUi(st, a, m3, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // secondArg is cast to the crashlytics settings d_2 type in this case and passed between the
      // sheet state and the q_2.
      case 9: {
        final DiaryListSheetState s = (DiaryListSheetState) this.firstArg;
        final com.google.firebase.crashlytics.internal.settings.d_2 cb =
            (com.google.firebase.crashlytics.internal.settings.d_2) this.secondArg;
        final q_2 m3 = (q_2) this.thirdArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        DiaryListUiKt.bottomSheetContent(s, cb, m3, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Cases 10 and 11 share a shape: a screen view model, its ad view model and a
      // DialogResultHandler, with no q_2 passed.
      case 10: {
        final MyDayViewModel v = (MyDayViewModel) this.firstArg;
        final MyDayAdViewModel v2 = (MyDayAdViewModel) this.secondArg;
        final DialogResultHandler h3 = (DialogResultHandler) this.thirdArg;
        final Composer l3 = (Composer) first;
        ((Integer) second).intValue();
        MyDayScreenKt.MyDayScreen(v, v2, h3, l3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 11: {
        final SleepListViewModel v = (SleepListViewModel) this.firstArg;
        final SleepListAdViewModel v2 = (SleepListAdViewModel) this.secondArg;
        final DialogResultHandler h4 = (DialogResultHandler) this.thirdArg;
        final Composer l4 = (Composer) first;
        ((Integer) second).intValue();
        SleepListScreenKt.SleepListScreen(v, v2, h4, l4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Cases 12 and 13 both read a ContextHolder from secondArg, held in a local named uri, and a
      // q_2 from thirdArg.
      case 12: {
        final MyDayMarker s = (MyDayMarker) this.firstArg;
        final ContextHolder uri = (ContextHolder) this.secondArg;
        final q_2 m4 = (q_2) this.thirdArg;
        final Composer l5 = (Composer) first;
        ((Integer) second).intValue();
        MyDayMarkerKt.MyDayMarkerContent(s, uri, m4, l5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 13: {
        final AdLoadedState s = (AdLoadedState) this.firstArg;
        final ContextHolder uri = (ContextHolder) this.secondArg;
        final q_2 m4 = (q_2) this.thirdArg;
        final Composer l5 = (Composer) first;
        ((Integer) second).intValue();
        AttributeUtils.AdLoadedContent(s, uri, m4, l5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Runs for any caseId outside 0 to 13, such as 14 or -1. The captured values must then be a
      // StepState, an ActivityHolder and a q_2.
      default: {
        final StepState s = (StepState) this.firstArg;
        final ActivityHolder ah = (ActivityHolder) this.secondArg;
        final q_2 m4 = (q_2) this.thirdArg;
        final Composer l5 = (Composer) first;
        ((Integer) second).intValue();
        ConsentComposeUtils.MyDayScreen(s, ah, m4, l5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }
}
