/*
 * A one-argument callback that publishes the current Boolean from confirmedState as a navigation
 * result through NavResultHelper on the handler's navigator, then returns Unit. index picks the
 * result: 0 sends a DeleteConfirmDialogResult under "delete_confirm_dialog_result", and any other
 * value sends an ExitConfirmDialogResult under "exit_confirm_dialog_result".
 */
package editalarm.dialog.result;

import app.ui.DialogResultHandler;

import functions.Callback;

import androidx.compose.runtime.MutableState;

import com.syrorel.shakeit.v8.feature.editalarm.navigation.DeleteConfirmDialogResult;
import com.syrorel.shakeit.v8.feature.editalarm.navigation.ExitConfirmDialogResult;
import com.torrovan.core.navigation.NavResultHelper;
import com.torrovan.core.ui.SheetStateMarker;

import kotlin.Unit;

public final class DialogResultSetter implements Callback {

  public final int index;

  public final DialogResultHandler navController;

  public final MutableState confirmedState;

  public DialogResultSetter(DialogResultHandler dialogResultHandler, MutableState confirmedState, int index) {
    this.index = index;
    this.navController = dialogResultHandler;
    this.confirmedState = confirmedState;
  }

  @Override
  public Object invoke(Object obj) {

    // The argument must be a SheetStateMarker or null, or a ClassCastException is thrown; it is
    // not used after the cast.
    var readonlySheetStateMarker = (SheetStateMarker) obj;

    switch (index) {

      case 0:

        // The state is read at invocation time, not at construction, so the latest confirmation is
        // the one sent; a value that is not a Boolean throws ClassCastException.
        var deleteResult = new DeleteConfirmDialogResult((Boolean) confirmedState.getValue());
        NavResultHelper.setResult(navController.navigator, "delete_confirm_dialog_result", deleteResult);

        break;

      default:

        var exitResult = new ExitConfirmDialogResult((Boolean) confirmedState.getValue());
        NavResultHelper.setResult(navController.navigator, "exit_confirm_dialog_result", exitResult);

        break;
    }

    return Unit.INSTANCE;
  }
}
