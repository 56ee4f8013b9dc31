/*
 * invoke posts UnitResult.INSTANCE under one fixed key through NavResultHelper to the navigator of
 * the held DialogResultHandler, then returns Unit. Every call posts the same result, whatever
 * message arrives.
 */
package handlers;

import app.ui.DialogResultHandler;

import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult;
import com.torrovan.core.navigation.NavResultHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a permission dialog does once it has closed (the dialog's onConfirm, which gets the last
 * toast message, unused here): kind 0, the overlay permission dialog, posts its result so the
 * screen that opened it moves on, the same result IntentAction posts when the settings screen
 * can't be opened.
 */
public final class DismissHandler implements Function1<String, Unit> {

    public final DialogResultHandler dialogResult;

    public final int kind;

    public DismissHandler(DialogResultHandler dialogResult, int kind) {
        this.dialogResult = dialogResult;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String message) {
        // The key text must equal the one the listening screen reads, or the result never reaches
        // it.
        NavResultHelper.setResult(dialogResult.navigator, "overlay_permission_dialog_result", UnitResult.INSTANCE);
        return Unit.INSTANCE;
    }
}
