/*
 * A two-argument callback that draws one of two confirm-dialog composables with the given Composer
 * and returns Unit. kind 0 calls ConfirmDialogContent, and any other value calls
 * ShowConfirmDialog; both receive the stored handler.
 */
package editalarm.dialog.result;

import confirmdialog.ConfirmDialogContents;

import dialogscreen.ConfirmDialogScreens;

import app.ui.DialogResultHandler;

import functions.BiCallback;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeScreenAction implements BiCallback {

  public final int kind;

  public final DialogResultHandler navController;

  /**
   * The middle int is accepted but not stored.
   */
  public ComposeScreenAction(DialogResultHandler navController, int ignored, int kind) {
    this.kind = kind;
    this.navController = navController;
  }

  @Override
  public Object invoke(Object composerObj, Object depth) {

    // The second argument is only null-checked through getClass, so a null throws
    // NullPointerException before anything is drawn.
    Composer arg = (Composer) composerObj;
    ((Integer) depth).getClass();

    switch (kind) {

      case 0:

        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ConfirmDialogContents.ConfirmDialogContent(navController, arg, changed);

        break;

      default:

        int changed_async = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ConfirmDialogScreens.ShowConfirmDialog(navController, arg, changed_async);

        break;
    }

    return Unit.INSTANCE;
  }
}
