/*
 * Packs many different call sites into one two-argument callback. The caseId chosen at
 * construction selects a branch in invoke, and firstArg and secondArg supply that branch's
 * captured values. In most branches, invoke's first argument is the Composer and its second is an
 * Integer. Those branches cast the captured values, call one composable target with a fixed flags
 * value, and return Unit. Branches 1 and 5 read their arguments differently. The types that invoke
 * expects are decided at construction time, so a mismatch only appears as a ClassCastException
 * when invoke runs.
 */
package app.screen;

import constraints.PackedConstraints;

import bridge.ComposableContent;

import functions.BiCallback;
import functions.UnitAction;

import messagedialog.MessageDialogKt;

import androidx.compose.foundation.lazy.layout.D_2;
import androidx.compose.foundation.lazy.layout.E_2;
import androidx.compose.material3.I_2;
import androidx.compose.material3.N_2;
import androidx.compose.material3.O1_2;
import androidx.compose.material3.V0_2;
import androidx.compose.material3.s2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.j;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.layout.t0_2;
import androidx.compose.ui.Modifier;
import androidx.datastore.core.n_2;

import app.ui.DialogResultHandler;

import com.syrorel.shakeit.core.adrop.AdropSome;
import com.syrorel.shakeit.core.consent.ConsentComposeUtils;
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState;
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListComposablesKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListScreenKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListViewModel;
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.DiaryListUiKt;
import com.syrorel.shakeit.v8.feature.initialpopup.InitialPopupScreenKt;
import com.syrorel.shakeit.v8.feature.initialpopup.InitialPopupState;

import kotlin.Unit;

public final class ComposeSwitchLambda implements BiCallback {
  /**
   * Values 0 to 14 have their own branch. Every other value, including negative ones, falls to the
   * default branch.
   */
  public final int caseId;

  /**
   * Its expected type depends on caseId. For example, it is an ActivityHolder in case 0 and a
   * String in case 14.
   */
  public final Object firstArg;

  public final Object secondArg;

  public ComposeSwitchLambda(final int caseId, final Object firstArg,
                             final Object secondArg) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  /**
   * In every branch except 1 and 5, the second argument is cast to Integer and then dropped. The
   * target's flags come from a constant, not from the caller.
   */
  @Override
  public Object invoke(final Object first, final Object second) {
    switch (this.caseId) {
      case 0: {
        final ActivityHolder ah = (ActivityHolder) this.firstArg;
        final q_2 m = (q_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        ConsentComposeUtils.AddAlarmButton(ah, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Unlike the other branches, this one reads a t0_2 and PackedConstraints from invoke's
      // arguments. It wraps the captured ItemContentFactory and the scope in an E_2, passes the
      // raw constraints value to D_2.a, and returns that result instead of Unit.
      case 1: {
        final androidx.compose.foundation.lazy.layout.ItemContentFactory p =
            (androidx.compose.foundation.lazy.layout.ItemContentFactory) this.firstArg;
        final D_2 factory =
            (D_2) this.secondArg;
        final t0_2 scope = (t0_2) first;
        final PackedConstraints constraints = (PackedConstraints) second;
        return factory.a(new E_2(p, scope), constraints.value);
      }
      case 2: {
        final I_2 t = (I_2) this.firstArg;
        final V0_2 shapes = (V0_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        t.a(shapes, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 3: {
        final N_2 c = (N_2) this.firstArg;
        final O1_2 colors = (O1_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        c.a(colors, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 4: {
        final androidx.compose.ui.text.N_2 s = (androidx.compose.ui.text.N_2) this.firstArg;
        final c_2 content = (c_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        s2.a(s, content, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Here the first argument is an Integer location used for s_2.f. The second is dispatched by
      // its runtime type, and a value matching none of the three checks does nothing.
      case 5: {
        final androidx.compose.runtime.internal.i_2 group = (androidx.compose.runtime.internal.i_2) this.firstArg;
        final G0_2 slots = (G0_2) this.secondArg;
        final int loc = (Integer) first;
        // A j value goes only to group.f.b. The slots and location are not touched.
        if (second instanceof j) {
          final j ctx = (j) second;
          group.f.b(ctx);
        } else if (second instanceof z0_2) {
          final z0_2 s = (z0_2) second;
          // A z0_2 whose a field holds an o_2 is skipped entirely, so neither s_2.f nor group.e
          // runs for it.
          if (!(s.a instanceof o_2)) {
            s_2.f(slots, loc, second);
            group.e(s);
          }
        } else if (second instanceof androidx.compose.runtime.t0_2) {
          // For the runtime t0_2 type, the value is first written through s_2.f and then has e()
          // called on itself. It is never handed to group.
          s_2.f(slots, loc, second);
          ((androidx.compose.runtime.t0_2) second).e();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        final java.util.List paths = (java.util.List) this.firstArg;
        final java.util.Collection tabs =
            (java.util.Collection) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        androidx.navigation.compose.NavigationComposeCalls.e(paths, tabs, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 7: {
        final ComposableContent title = (ComposableContent) this.firstArg;
        final c_2 children = (c_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        androidx.navigation.compose.NavigationComposeCalls.f(title, children, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 8: {
        final AdropSome ad = (AdropSome) this.firstArg;
        final q_2 m = (q_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        AlarmListComposablesKt.AdropRow(ad, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 9: {
        final UnitAction onClick = (UnitAction) this.firstArg;
        final q_2 m = (q_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        // This branch passes updateChangedFlags(49) where most branches use 1, so the target
        // receives flags derived from 49.
        AlarmListComposablesKt.IconActionButton(onClick, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
      }
      case 10: {
        final ScreenState screenState = (ScreenState) this.firstArg;
        final com.google.firebase.crashlytics.internal.settings.d_2 cb =
            (com.google.firebase.crashlytics.internal.settings.d_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        AlarmListComposablesKt.AlarmListAppBar(screenState, cb, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 11: {
        final DiaryListViewModel v = (DiaryListViewModel) this.firstArg;
        final DialogResultHandler h = (DialogResultHandler) this.secondArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        DiaryListScreenKt.DiaryListScreen(v, h, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // The branch reads secondArg before firstArg and passes the q_2 ahead of the
      // DiaryListActions, with flags derived from 7. This matches the argument order of the
      // dedicated constructor.
      case 12: {
        final q_2 m = (q_2) this.secondArg;
        final DiaryListActions a = (DiaryListActions) this.firstArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        DiaryListUiKt.emptyState(m, a, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      }
      case 13: {
        final InitialPopupState s = (InitialPopupState) this.firstArg;
        final DialogResultHandler h = (DialogResultHandler) this.secondArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        InitialPopupScreenKt.InitialPopupScreen(s, h, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 14: {
        final String message = (String) this.firstArg;
        final DialogResultHandler h = (DialogResultHandler) this.secondArg;
        final Composer l2 = (Composer) first;
        ((Integer) second).intValue();
        MessageDialogKt.MessageDialog(message, h, l2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // Reached for any caseId other than 0 to 14, such as 15 or -1. In that case the captured
      // values must be an n_2 and a q_2.
      default: {
        final n_2 c = (n_2) this.firstArg;
        final q_2 m = (q_2) this.secondArg;
        final Composer l = (Composer) first;
        ((Integer) second).intValue();
        androidx.work.E_2.b(c, m, l, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Fixes caseId at 12 and takes the q_2 before the DiaryListActions. The int parameter is not
   * stored.
   */
  public ComposeSwitchLambda(final q_2 secondArg, final DiaryListActions firstArg,
                             final int ignored) {
    this.caseId = 12;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
  }

  /**
   * The third parameter is discarded and the fourth becomes caseId. Callers must pass values of
   * the types that the chosen branch casts to.
   */
  public ComposeSwitchLambda(final Object firstArg, final Object secondArg, final int ignored,
                             final int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }
}
