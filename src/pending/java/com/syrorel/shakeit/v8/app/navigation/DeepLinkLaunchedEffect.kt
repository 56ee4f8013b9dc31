/*
 * Handles a deep link intent once per distinct intent: it waits until the navigation host has a
 * current route, then passes the intent to the navigator, logging any failure.
 */
package com.syrorel.shakeit.v8.app.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import logging.AdErrorLogger

@Composable
internal fun DeepLinkLaunchedEffect(
    deeplinkIntent: Intent?,
    navigator: NavigationTarget,
    navController: NavHostController
) {
    // Keyed on the intent, so a new intent restarts the effect and cancels a pending wait.
    LaunchedEffect(deeplinkIntent) {
        val safeDeepLinkIntent = deeplinkIntent ?: return@LaunchedEffect

        runCatching {
            // Wait until the navigation graph has a current route before handling the deep link
            snapshotFlow { navController.currentBackStackEntry?.destination?.route }
                .filter { it != null }
                .first()

            (navigator as AppNavigator).handleDeepLink(safeDeepLinkIntent)
        }.onFailure { AdErrorLogger.d(it) }
    }
}
