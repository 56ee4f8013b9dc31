/*
 * Opens a system settings screen or the app's store page, picked by kind, and always returns Unit.
 * When launching fails, it logs the throwable and posts a UnitResult to the handler's navigator
 * under a key for the matching dialog. On success, no result is posted from here.
 */
package ui.dialog.action;

import app.ui.DialogResultHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult;

import com.torrovan.core.navigation.NavResultHelper;

import kotlin.Unit;

import logging.AdErrorLogger;
import functions.UnitAction;

public final class IntentAction implements UnitAction {

    /**
     * Kinds 0 to 3 pick specific screens; any other value takes the optional-update branch.
     */
    public final int kind;

    public final Context context;

    public final DialogResultHandler navigator;

    public IntentAction(Context context, DialogResultHandler navigator, int kind) {
        this.kind = kind;
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = this.context;
                // This screen is used only from API 31; on older devices nothing is launched and
                // no result is posted.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        String packageName = context.getApplicationContext().getPackageName();
                        // The package: URI points the settings screen at this app's own entry.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:".concat(packageName)));
                        context.startActivity(intent);
                    } catch (Throwable throwable) {
                        AdErrorLogger.errorThrowable(throwable);
                        NavResultHelper.setResult(navigator.navigator, "exact_alarm_permission_dialog_result", UnitResult.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                // Requires API 34, and unlike the other settings intents, this one carries no
                // package URI.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        Intent intent2 = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT);
                        context2.startActivity(intent2);
                    } catch (Throwable throwable2) {
                        AdErrorLogger.errorThrowable(throwable2);
                        NavResultHelper.setResult(navigator.navigator, "full_screen_intent_permission_dialog_result", UnitResult.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // There is no version check here, so this branch always attempts the launch.
                Context context3 = this.context;
                try {
                    String packageName2 = context3.getApplicationContext().getPackageName();
                    Intent intent3 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:".concat(packageName2)));
                    context3.startActivity(intent3);
                } catch (Throwable throwable3) {
                    AdErrorLogger.errorThrowable(throwable3);
                    NavResultHelper.setResult(navigator.navigator, "overlay_permission_dialog_result", UnitResult.INSTANCE);
                }
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.context;
                try {
                    String packageName3 = context4.getApplicationContext().getPackageName();
                    // If no installed app handles the market: scheme, startActivity throws and the
                    // force-update result is posted instead.
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName3)));
                    context4.startActivity(intent4);
                } catch (Throwable throwable4) {
                    AdErrorLogger.errorThrowable(throwable4);
                    NavResultHelper.setResult(navigator.navigator, "force_update_dialog_result", UnitResult.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Launches the same store intent as kind 3 and differs only in its result key.
                Context context5 = this.context;
                try {
                    String packageName4 = context5.getApplicationContext().getPackageName();
                    Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName4)));
                    context5.startActivity(intent5);
                } catch (Throwable throwable5) {
                    AdErrorLogger.errorThrowable(throwable5);
                    NavResultHelper.setResult(navigator.navigator, "optional_update_dialog_result", UnitResult.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
