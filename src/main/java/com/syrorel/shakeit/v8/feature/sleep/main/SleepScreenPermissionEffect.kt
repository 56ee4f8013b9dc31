package com.syrorel.shakeit.v8.feature.sleep.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.V0_2
import app.trigger.PermissionTrigger
import kotlinx.coroutines.flow.MutableStateFlow

// Requests the permission again or, if that is not possible, opens the app's settings page.
fun handlePermissionTrigger(
  permissionTrigger: V0_2<PermissionTrigger?>,
  permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
  context: Context,
  viewModel: SleepViewModel
) {
  // Does nothing while the trigger value is null.
  permissionTrigger.value?.let { trigger ->
    if (trigger.canRequestBySystemDialog) {
      // While the system dialog may still be shown, the request is launched again instead of
      // opening settings.
      permissionLauncher.launch(trigger.permissionName, null)
    } else {
      // The package URI targets this app's own settings details page.
      context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          .setData(
            Uri.parse("package:${context.applicationContext.packageName}")
          )
      )
    }
    // Runs after either branch, whichever path was taken.
    (viewModel.dateState as MutableStateFlow<PermissionTrigger?>).value = null
  }
}
