/*
 * Resolves a string resource id and shows the text in the snackbar host, suspending until that
 * snackbar is dismissed.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Context
import androidx.compose.material3.SnackbarHostState

suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    message: Int,
) {
    snackbarHostState.showSnackbar(
        context.getString(message),
    )
}
