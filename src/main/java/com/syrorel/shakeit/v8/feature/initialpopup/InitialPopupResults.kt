package com.syrorel.shakeit.v8.feature.initialpopup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import functions.DialogContent
import kotlinx.coroutines.CoroutineScope
import permission.PermissionResultCallbackListener

/*
 * The initial popups' dialog results as a composable calls them (InitialPopupLaunchedEffect): each
 * waits for its dialog's result (the listener's compiled composable of the same name, keyed by the
 * dialog) and hands it to onResult with the effect's scope, once per result.
 */

@Composable
fun PermissionResultCallbackListener.exactAlarmPermissionDialog(onResult: suspend (UnitResult?, CoroutineScope) -> Unit) =
    exactAlarmPermissionDialog(rememberResultContent(onResult), currentComposer, 0)

@Composable
fun PermissionResultCallbackListener.fullScreenIntentPermissionDialog(onResult: suspend (UnitResult?, CoroutineScope) -> Unit) =
    fullScreenIntentPermissionDialog(rememberResultContent(onResult), currentComposer, 0)

@Composable
fun PermissionResultCallbackListener.notificationPermissionDialog(onResult: suspend (Boolean?, CoroutineScope) -> Unit) =
    notificationPermissionDialog(rememberResultContent(onResult), currentComposer, 0)

@Composable
fun PermissionResultCallbackListener.overlayPermissionDialog(onResult: suspend (UnitResult?, CoroutineScope) -> Unit) =
    overlayPermissionDialog(rememberResultContent(onResult), currentComposer, 0)

@Composable
fun PermissionResultCallbackListener.forceUpdateDialog(onResult: suspend (UnitResult?, CoroutineScope) -> Unit) =
    forceUpdateDialog(rememberResultContent(onResult), currentComposer, 0)

@Composable
fun PermissionResultCallbackListener.optionalUpdateDialog(onResult: suspend (UnitResult?, CoroutineScope) -> Unit) =
    optionalUpdateDialog(rememberResultContent(onResult), currentComposer, 0)

/** The result content the listener's effect calls with its scope and the result (a suspending call). */
@Composable
private fun <T> rememberResultContent(onResult: suspend (T?, CoroutineScope) -> Unit): DialogContent =
    remember(onResult) {
        object : DialogContent {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(scope: Any?, result: Any?, continuation: Any?): Any? =
                (onResult as (Any?, Any?, Any?) -> Any?).invoke(result, scope, continuation)
        }
    }
