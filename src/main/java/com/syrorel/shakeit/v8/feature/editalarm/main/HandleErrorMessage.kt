/*
 * Shows a pending error, given as a string resource id, in a snackbar and then resets the view
 * model's pending error to null.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun handleErrorMessage(
    errorMessage: State<Int?>,
    coroutineScope: CoroutineScope,
    viewModel: EditAlarmViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    errorMessage.value?.let {
        // The snackbar runs in its own coroutine because showSnackbar suspends until it is
        // dismissed, so the reset below happens without waiting for it.
        coroutineScope.launch { showErrorSnackbar(snackbarHostState, context, it) }
        viewModel.pendingErrorMessage.emit(null)
    }
}
