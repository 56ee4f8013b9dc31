/*
 * When an overlay request is pending, opens the system settings screen for letting this app draw
 * over other apps, then resets the view model's pending dialog to null.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import app.ui.DialogResultHandler as AppNavigator
import app.trigger.CanDrawOverlayRequest
import app.ui.DialogResultHandler as Navigator

suspend fun openOverlayPermissionSettings(
    viewModel: EditAlarmViewModel,
    canDrawOverlayPermissionSettingTrigger: State<CanDrawOverlayRequest?>,
    navigator: Navigator,
    context: Context,
) {
    canDrawOverlayPermissionSettingTrigger.value?.let {
        navigator as AppNavigator
        val applicationContext = context.applicationContext
        // The package URI opens the settings screen at this app's own entry rather than at the
        // list of all apps.
        val intent =
            Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${applicationContext.packageName}"),
            )
        context.startActivity(intent)
    }
    // The reset runs whether or not a request was pending.
    viewModel.pendingDialog.emit(null)
}
