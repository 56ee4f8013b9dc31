/*
 * A DialogContent lambda that renders one of three dialog bodies, chosen by index, using the
 * stored DialogResultHandler and the Composer passed as the second argument. Index 0 renders
 * MiscUtils.ShowConfirmDialog, 1 renders SelectMissionDialogs.Body with a null first argument, and
 * any other value renders DreamInputIntentFactory.DialogBody. Each call passes changed flags of 0.
 */
package app.trigger;

import functions.DialogContent;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import app.util2.MiscUtils;

import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionDialogs;

import kotlin.Unit;

import dream.DreamInputIntentFactory;

public final class ComposeInvoker implements DialogContent {

    public final int index;
    public final DialogResultHandler content;

    public ComposeInvoker(
            DialogResultHandler dialogResult, int index) {
        this.index = index;
        this.content = dialogResult;
    }

    @Override
    public Object invoke(Object container, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();

        switch (index) {
            case 0:
                MiscUtils.ShowConfirmDialog(content, composer, 0);
                break;
            case 1:
                SelectMissionDialogs.Body(null, content, composer, 0);
                break;
            default:
                DreamInputIntentFactory.DialogBody(content, composer, 0);
        }
        // Unit.INSTANCE is returned as the Unit-returning Kotlin function type requires.
        return Unit.INSTANCE;
    }
}
