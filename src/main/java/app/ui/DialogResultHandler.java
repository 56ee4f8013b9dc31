/*
 * Answers a set of dialog callbacks by watching navigation results and by navigating, all through
 * one NavController. Each composable dialog method opens a restart group and uses changed and the
 * composer to work out whether the content callback or this handler differs from last time. Unless
 * both are unchanged, it calls NavResultHelper.LaunchedResultEffect with that dialog's own result
 * key and the content. It then registers a restart block with the composer. The plain methods
 * navigate to fixed routes, go back, or pass a result through a snapshot state to
 * MoodPickerResultCallback, and kind only steers exitConfirmDialog.
 */
package app.ui;

import functions.DialogContent;

import androidx.compose.foundation.DialogResultRestartBlock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import chat.Navigator;
import diary.MoodPickerHandler;
import app.trigger.ComposableCallWrapper;
import app.trigger.DialogResultListener;

import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodPickerResultCallback;
import com.torrovan.core.navigation.NavResultHelper;

import http.exchange.actions.ResponseConfigurer;

import picker.PickerDialogListener;
import app.calendar3.PickerResultCallback;

import androidx.navigation.NavController;

import permission.PermissionResultCallback;
import permission.PermissionResultCallbackListener;

// 여러 모듈에서 중복으로 정의되어 있는 다이얼로그에 대한 결과 콜백 이벤트
public final class DialogResultHandler implements DialogResultListener, PickerDialogListener, Navigator, PermissionResultCallbackListener, MoodPickerHandler {
    /**
     * Only exitConfirmDialog reads this: 4 selects one branch and any other value selects the
     * other.
     */
    public final int kind;
    /**
     * The one controller every method here uses, for result effects, routes and going back.
     */
    public final NavController navigator;

    @Override
    public void appExitDialog(final DialogContent selectedContent, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // The group key names this call site to the composer. On every path, skipped or not, this
        // start is matched by the endRestartGroup below.
        composerImpl.startRestartGroup(189626971);
        // Slot 0 of changed (0x6) holds the state of selectedContent. When it is 0 the state is
        // unknown, so the composer is asked: 4 when the instance differs, 2 when it is the same.
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(selectedContent) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            // Slot 1 (0x30) does the same for this handler, with 32 for different and 16 for same.
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        // Worked case: changed 0 with the same content and the same handler gives dirty = 2 | 16 =
        // 0x12. Masked with 0x13 it stays 0x12 because bit 0 is clear, so the effect is left out
        // while the composer is skipping. A differing input or a set bit 0 makes the effect call
        // run.
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // The content bits move from slot 0 to slot 2 (shift 6, mask 0x380) because content is
            // the third argument here. 0x30 marks the second argument, the literal key, as static.
            NavResultHelper.LaunchedResultEffect(this.navigator, "APP_EXIT_DIALOG_RESULT", selectedContent, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        // A null scope means the composer needs no way to rerun this group, so nothing is
        // registered.
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // updateScope hands the composer the block it runs to recompose this group. The block
            // gets this handler, the content and the caller's original changed value, not dirty.
            scope.updateScope((kotlin.jvm.functions.Function2) new DialogResultRestartBlock(this, selectedContent, changed, 6));
        }
    }

    @Override
    public void deleteConfirmDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // Same steps as appExitDialog. Only the group key, the result key and the restart block
        // (ComposableCallWrapper with 2) differ.
        composerImpl.startRestartGroup(455629551);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "delete_confirm_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposableCallWrapper(this, content, changed, 2));
        }
    }

    @Override
    public void exactAlarmPermissionDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // Same skeleton again. The restart block is PermissionResultCallback with 3.
        composerImpl.startRestartGroup(401297858);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "exact_alarm_permission_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 3));
        }
    }

    @Override
    public void exitConfirmDialog(final DialogContent selectedContent, final Composer composer, final int changed) {
        // Both branches wait on the same exit_confirm_dialog_result key. kind 4 changes only the
        // group key and which restart block is registered.
        switch (this.kind) {
            case 4: {
                final Composer composerImpl = composer;
                int dirty = 0;
                composerImpl.startRestartGroup(1250753372);
                if ((changed & 0x6) == 0x0) {
                    dirty = (changed | (composerImpl.changedInstance(selectedContent) ? 4 : 2));
                }
                else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0x0) {
                    dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
                }
                if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    NavResultHelper.LaunchedResultEffect(this.navigator, "exit_confirm_dialog_result", selectedContent, composerImpl, (dirty << 6 & 0x380) | 0x30);
                }
                final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((kotlin.jvm.functions.Function2) new ComposableCallWrapper(this, selectedContent, changed, 1));
                    // Returning here and breaking in the other branch end the method the same way.
                    return;
                }
                break;
            }
            default: {
                final Composer composerImpl = composer;
                int dirty = 0;
                composerImpl.startRestartGroup(361328562);
                if ((changed & 0x6) == 0x0) {
                    dirty = (changed | (composerImpl.changedInstance(selectedContent) ? 4 : 2));
                }
                else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0x0) {
                    dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
                }
                if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    NavResultHelper.LaunchedResultEffect(this.navigator, "exit_confirm_dialog_result", selectedContent, composerImpl, (dirty << 6 & 0x380) | 0x30);
                }
                final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((kotlin.jvm.functions.Function2) new PickerResultCallback(this, selectedContent, changed, 1));
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void forceUpdateDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // Here the restart block is PermissionResultCallback with 5.
        composerImpl.startRestartGroup(1487877519);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "force_update_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 5));
        }
    }

    @Override
    public void fullScreenIntentPermissionDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // The group key is negative like several others. Only its identity matters to the
        // composer, not its sign.
        composerImpl.startRestartGroup(-111481699);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "full_screen_intent_permission_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 4));
        }
    }

    @Override
    public void moodPickerDialog(final DialogContent selectedContent, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // The composable overload waits for the mood result key. The no-argument moodPickerDialog
        // below is separate and only navigates.
        composerImpl.startRestartGroup(-1522253867);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(selectedContent) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "mood_picker_dialog_result", selectedContent, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PickerResultCallback(this, selectedContent, changed, 0));
        }
    }

    @Override
    public void notificationPermissionDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // PermissionResultCallback with 1 restarts this one.
        composerImpl.startRestartGroup(1814444169);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "notification_permission_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 1));
        }
    }

    @Override
    public void optionalUpdateDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // PermissionResultCallback with 2 restarts this one.
        composerImpl.startRestartGroup(30931578);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "optional_update_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 2));
        }
    }

    @Override
    public void overlayPermissionDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        composerImpl.startRestartGroup(1903891588);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "overlay_permission_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // PermissionResultCallback is registered by six dialogs here, each with its own number
            // from 0 to 5.
            scope.updateScope((kotlin.jvm.functions.Function2) new PermissionResultCallback(this, content, changed, 0));
        }
    }

    /**
     * A sheet's answer (ComposeHelpers.ConfirmOptionSheet) goes back to the screen below the way
     * MoodPickerResultCallback of the same kind posts it: kind 0 the picked mood, any other kind
     * the exit confirmation; the dialog then closes.
     */
    public void onResult(final int kind, final Object result) {
        // A fresh state wraps the result with structural equality. The callback object is built,
        // invoked at once with null, and not kept.
        new MoodPickerResultCallback(this, SnapshotStateKt.mutableStateOf(result, SnapshotStateKt.structuralEqualityPolicy()), kind).invoke(null);
    }

    /** The mood sheet's close (ComposeHelpers.MoodPickerSheet): the mood chosen, or null, goes back as kind 0. */
    @Override
    public void onDismiss(final Object mood) {
        onResult(0, mood);
    }

    public void registerSleepList() {
        // The second argument configures the navigation's options. ResponseConfigurer is built
        // with 1 here and with 0 in refresh.
        this.navigator.navigate("sleep_list", (kotlin.jvm.functions.Function1) new ResponseConfigurer(this, 1));
    }

    /** Opens the my-day tab as a tab click does (the after-alarm summary's dream and ad-remove clicks). */
    public void refresh() {
        this.navigator.navigate("my_day", (kotlin.jvm.functions.Function1) new ResponseConfigurer(this, 0));
    }

    @Override
    public void selectMissingDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        // Restarted through ComposableCallWrapper with 0, the third user of that block besides
        // deleteConfirmDialog and exitConfirmDialog's kind 4 branch.
        composerImpl.startRestartGroup(1650169866);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "select_missing_dialog_result", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposableCallWrapper(this, content, changed, 0));
        }
    }

    @Override
    public void tosDialog(final DialogContent selectedContent, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        composerImpl.startRestartGroup(-1220189715);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(selectedContent) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "TOS_DIALOG_RESULT", selectedContent, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Unlike the other dialogs, the restart is an inline lambda that calls tosDialog again
            // with the new composer and changed | 1. Bit 0 is the force bit, so the skip test
            // above cannot pass on that rerun.
            scope.updateScope((restartComposer, ignored) -> { tosDialog(selectedContent, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    @Override
    public void yearMonthPickerDialog(final DialogContent content, final Composer composer, final int changed) {
        final Composer composerImpl = composer;
        int dirty = 0;
        composerImpl.startRestartGroup(-449814631);
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.changedInstance(content) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changedInstance(this) ? 32 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            NavResultHelper.LaunchedResultEffect(this.navigator, "YEAR_MONTH_PICKER_DIALOG_RESULT", content, composerImpl, (dirty << 6 & 0x380) | 0x30);
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // DialogResultRestartBlock serves two dialogs here: appExitDialog with 6 and this one
            // with 8.
            scope.updateScope((kotlin.jvm.functions.Function2) new DialogResultRestartBlock(this, content, changed, 8));
        }
    }

    /** The navigator's controller, as the initial popups' effect reads it. */
    public NavController getNavController() {
        return this.navigator;
    }

    /** Goes back one screen, as the diary editor does when it closes. */
    public boolean navigateUp() {
        return this.navigator.navigateUp();
    }

    /** The route of the screen under the current one, or null when there is none to go back to. */
    public String getPreviousRoute() {
        // getPreviousBackStackEntry is null at the bottom of the back stack, and a destination
        // without a route also yields null.
        final androidx.navigation.NavBackStackEntry previous = this.navigator.getPreviousBackStackEntry();
        return previous == null ? null : previous.getDestination().getRoute();
    }

    /** Opens the diary editor's mood picker sheet. */
    public void moodPickerDialog() {
        // The route is fixed, so the sheet opens the same way on every call.
        this.navigator.navigate("edit_diary/mood_picker_dialog");
    }

    /** The diary editor asks for the mood picker. */
    public void showMoodSelection(final model.MoodSelection selection) {
        moodPickerDialog();
    }

    /** The diary editor's one-time event (its save finished): it closes when there is a screen to return to. */
    public void showAlarm(final model.AlarmEvent event) {
        // With no previous route the event is dropped, so the only screen on the stack is never
        // popped.
        if (getPreviousRoute() != null) {
            navigateUp();
        }
    }

    /**
     * Both fields are final, so one handler stays bound to one controller and one kind for its
     * whole life.
     */
    public DialogResultHandler(final NavController navigator, final int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }
}
