/*
 * Acts on the first pending startup popup in the queue held by initialLoadTrigger. It first pops a
 * leftover initial_popup screen off the back stack. It then picks an action by popup type: most
 * types navigate to a dialog route, battery optimization launches a system intent, and consent
 * runs the UMP consent info update. The consent path consumes ConsentPopup on the view model
 * itself. Exact alarm, full screen intent, update, notification and overlay popups are consumed by
 * InitialPopupEffectBlock2 to 7 when their result arrives.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.databinding.AppUiHelpers
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syrorel.shakeit.core.consent.ConsentCallback
import com.syrorel.shakeit.core.consent.ConsentDependent as ConsentManager
import com.syrorel.shakeit.core.consent.ump.GatherConsentFailureListener
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.torrovan.core.logger.LogLevel
import intents.IntentFactory
import listeners.ConsentUpdateSuccessListener as ConsentUpdateListener
import logging.AdErrorLogger
import app.ui.DialogResultHandler
import navoptions.NavOptionsLambda
import popup.BatteryOptimization
import popup.ConsentPopup
import popup.ExactAlarmPermission
import popup.ForceUpdate
import popup.FullScreenIntentPermission
import popup.NotificationPermission
import popup.OptionalUpdate
import popup.OverlayPermission
import permission.PermissionResultCallbackListener
import popup.PopupState

suspend fun InitialPopupEffectBlock1(navigator: PermissionResultCallbackListener, context: Context, activity: Activity?, ignoringBatteryOptimizationLauncher: ManagedActivityResultLauncher<Intent, *>, initialLoadTrigger: State<List<PopupState>?>, initialPopupViewModel: InitialPopupViewModel, consentManager: ConsentManager) {
    // The navigator must be a DialogResultHandler to reach its navController; any other type
    // throws ClassCastException.
    val navController = (navigator as DialogResultHandler).navController
    val currentEntry = navController.currentBackStackEntry
    // Leave an initial popup screen that is still on top before showing the next one
    if (currentEntry != null) {
        val route = currentEntry.destination.route
        // Pops only when an entry sits below the top one, so the last entry on the stack is never
        // popped.
        if (route != null && route.startsWith("initial_popup", false) && navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }
    // Only the head of the list is handled; a null or empty list yields null, and no branch runs.
    val currentTopPopup = initialLoadTrigger.value?.getOrNull(0)
    if (currentTopPopup is ExactAlarmPermission) {
        (navigator as DialogResultHandler).navController.navigate("initial_popup/exact_alarm_permission", NavOptionsLambda(8))
    } else if (currentTopPopup is BatteryOptimization) {
        // Asks the system to ignore battery optimization for this app's package; the outcome
        // returns through the launcher's own callback.
        ignoringBatteryOptimizationLauncher.launch(IntentFactory.ignoreBatteryOptimization(context.getApplicationContext().getPackageName()), null)
    } else if (currentTopPopup is FullScreenIntentPermission) {
        (navigator as DialogResultHandler).navController.navigate("initial_popup/full_screen_intent_permission", NavOptionsLambda(10))
    } else if (currentTopPopup is ForceUpdate) {
        (navigator as DialogResultHandler).navController.navigate("initial_popup/force_update", NavOptionsLambda(11))
    } else if (currentTopPopup is OptionalUpdate) {
        (navigator as DialogResultHandler).navController.navigate("initial_popup/optional_update", NavOptionsLambda(7))
    } else if (currentTopPopup is NotificationPermission) {
        // The route is built from this popup's granted flag, so the dialog receives the current
        // permission state.
        val migrated = currentTopPopup as NotificationPermission
        (navigator as DialogResultHandler).navController.navigate(AppUiHelpers.notificationPermissionRoute(migrated.granted), NavOptionsLambda(6))
        return
    } else if (currentTopPopup is OverlayPermission) {
        (navigator as DialogResultHandler).navController.navigate("initial_popup/overlay_permission", NavOptionsLambda(9))
    } else if (currentTopPopup is ConsentPopup) {
        // Requesting consent info needs an Activity; without one the function returns and
        // ConsentPopup is not consumed.
        if (activity == null) {
            return
        }
        // A non-null error message is logged as a warning, and ConsentPopup is consumed whether or
        // not a message came back.
        val callback = ConsentCallback { errorMessage ->
            if (errorMessage != null) {
                AdErrorLogger.log(LogLevel.WARN, null, errorMessage)
            }
            initialPopupViewModel.performConsumePopup(ConsentPopup)
        }
        // The cast requires consentManager to be a UmpConsentManager; its context is used to fetch
        // consent information.
        val umpConsentManager = consentManager as UmpConsentManager
        val parameters = ConsentRequestParameters.Builder().build()
        // The success and failure listeners are given the same callback.
        UserMessagingPlatform.getConsentInformation(umpConsentManager.context)
            .requestConsentInfoUpdate(activity, parameters, ConsentUpdateListener(activity, 3, umpConsentManager, callback), GatherConsentFailureListener(umpConsentManager, callback))
        return
    }
}
