/*
 * Turns a two-argument callback, called with a Composer and a boxed Integer, into one of twelve
 * composable calls chosen by the stored kind. A constructor stores kind, flags and two untyped
 * objects; invoke later casts content and extra to whatever the chosen branch needs and returns
 * Unit. The Integer argument is unboxed and dropped, so the call's own changed value never reaches
 * the target. Most branches derive the changed mask from the stored flags with the low bit set;
 * kinds 4 and 8 use fixed values instead.
 */
package app.ui.composables;

import app.util.CommonUtils;

import functions.BiCallback;

import android.view.View;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.TextKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import coil3.network.DayNamesKt;

import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt;
import com.torrovan.core.ui.ModalBottomSheetXKt;

import app.ui.DialogResultHandler;
import app.ui.settings.ContentLayouts;

import kotlin.Unit;

/**
 * Instances hold no mutable state, so one object can be invoked any number of times with the same
 * stored arguments.
 */
public final class ComposeLambdaDispatcher implements BiCallback {

    /**
     * Selects the switch branch in invoke; 0 through 10 have their own cases and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Usually the caller's changed mask; in kinds 4 and 8 it is instead handed on as an ordinary
     * int argument.
     */
    public final int flags;
    /**
     * Second payload, whose expected type depends on kind, such as a Modifier, State, label, sheet
     * state or lambda.
     */
    public final Object extra;
    /**
     * First payload, cast per branch to the receiver or leading argument of the target call.
     */
    public final Object content;

    /**
     * Always kind 4; the changed argument is ignored.
     */
    public ComposeLambdaDispatcher(androidx.compose.foundation.lazy.grid.LazyGridItemProvider grid, int flags, Object extra, int changed) {
        // The grid provider becomes the receiver of the Item call in case 4, with flags and extra
        // as its leading arguments.
        this.kind = 4;
        this.content = grid;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * General form: kind picks the branch in invoke, which casts content and extra to the types
     * that branch needs.
     */
    public ComposeLambdaDispatcher(Object content, Object extra, int flags, int kind) {
        // No check ties kind to the payload types, so a mismatch fails only later, as a
        // ClassCastException inside invoke.
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Always kind 9; the sheet state goes into extra and the action into content, the reverse of
     * the general constructor order.
     */
    public ComposeLambdaDispatcher(SheetState sheetState, functions.UnitAction unitAction, int flags) {
        this.kind = 9;
        this.extra = sheetState;
        this.content = unitAction;
        this.flags = flags;
    }

    /**
     * Always kind 8; changed is ignored and the label is kept in extra.
     */
    public ComposeLambdaDispatcher(int flags, String label, functions.UnitAction unitAction, int changed) {
        this.kind = 8;
        this.flags = flags;
        this.extra = label;
        this.content = unitAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts p0 to Composer and unboxes p1; a null or non-Integer p1 fails with an
        // exception before the target is called.
        switch (kind) {
            case 0 -> {
                functions.UnitAction action = (functions.UnitAction) content;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, stored flags 6 become 6 | 1 = 7 before the runtime's
                // updateChangedFlags conversion; the lambda is handed over as a Function0.
                DayNamesKt.BorderedSection((kotlin.jvm.functions.Function0) action, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 1 -> {
                String text = (String) content;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // A String label and a Modifier are forwarded in that order, after the Composer is
                // supplied.
                com.facebook.imagepipeline.nativecode.ComposeUiHelpers.TagLabel(text, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 2 -> {
                State showDialog = (State) content;
                State selectedDate = (State) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Both State holders are passed on unchanged; the target reads their values
                // itself.
                CommonUtils.StatefulContent(showDialog, selectedDate, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 3 -> {
                Transition state = (Transition) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Extra is the target state for the transition, passed untyped because the
                // transition's state type is generic.
                state.animateTo$animation_core(extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 4 -> {
                androidx.compose.foundation.lazy.grid.LazyGridItemProvider lazyListState = (androidx.compose.foundation.lazy.grid.LazyGridItemProvider) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Unlike the other branches, flags is passed as a plain argument and only the
                // fixed value 0x01 is converted.
                lazyListState.Item(flags, extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x01));
                return Unit.INSTANCE;
            }
            case 5 -> {
                TextFieldSelectionManager text = (TextFieldSelectionManager) content;
                androidx.compose.runtime.internal.ComposableLambda style = (androidx.compose.runtime.internal.ComposableLambda) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The stored composable lambda is passed as a Function2, the Composer-and-changed
                // shape that content lambdas take.
                androidx.compose.foundation.text.ContextMenu_androidKt.ContextMenuArea(text, (kotlin.jvm.functions.Function2) style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 6 -> {
                TextStyle textStyle = (TextStyle) content;
                BiCallback content2 = (BiCallback) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Extra must itself be a BiCallback, so another instance of this class can supply
                // the nested content.
                TextKt.ProvideTextStyle(textStyle, (kotlin.jvm.functions.Function2) content2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 7 -> {
                functions.UnitAction action = (functions.UnitAction) content;
                androidx.compose.runtime.internal.ComposableLambda content3 = (androidx.compose.runtime.internal.ComposableLambda) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The action comes from content and the composable body from extra, matching the
                // general constructor's argument order.
                AfterAlarmUiKt.ActionContent(action, content3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 8 -> {
                String chipLabel = (String) extra;
                functions.UnitAction onClick = (functions.UnitAction) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Uses the constant 7 rather than deriving from flags, which goes in as an
                // ordinary argument instead.
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                // This.flags is the same field as flags; the label comes from extra because the
                // kind-8 constructor stores it there.
                com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers.SheetActionRow(this.flags, chipLabel, (kotlin.jvm.functions.Function0) onClick, composer, i2);
                return Unit.INSTANCE;
            }
            case 9 -> {
                SheetState settingsSheetState = (SheetState) extra;
                functions.UnitAction onClose = (functions.UnitAction) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Matches the kind-9 constructor, which put the sheet state in extra and the close
                // action in content.
                ModalBottomSheetXKt.BottomSheetCloseEffect(settingsSheetState, (kotlin.jvm.functions.Function0) onClose, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            case 10 -> {
                DialogResultHandler dialogResultHandler = (DialogResultHandler) content;
                functions.DialogContent dialogState = (functions.DialogContent) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Content is the receiver here rather than an argument, and extra holds the dialog
                // state passed to it.
                dialogResultHandler.tosDialog(dialogState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
            // Any kind above 10 lands here and expects a View in content and a V0_2 in extra.
            default -> {
                View view = (View) content;
                State infoDialog = (State) extra;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The view and a State holder go on to the hosting call; a content value that is
                // not a View fails the cast first.
                ContentLayouts.AndroidViewHost(view, infoDialog, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 0x01));
                return Unit.INSTANCE;
            }
        }
    }
}
