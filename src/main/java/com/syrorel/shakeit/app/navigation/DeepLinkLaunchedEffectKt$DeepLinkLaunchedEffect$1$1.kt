/*
 * Holds the intent, navigator and controller that the launched effect's coroutine needs, and runs
 * once per invoke.
 */
package com.syrorel.shakeit.app.navigation

import android.content.Intent
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import logging.AdErrorLogger

/**
 * The deep-link effect's work (Kotlin's lambda class, under the name NavigationComposeKt uses):
 * once the graph has a current route, the intent's link is handed to the navigator; without an
 * intent nothing happens, and a failure is logged instead of reaching the composition.
 */
class `DeepLinkLaunchedEffectKt$DeepLinkLaunchedEffect$1$1`(
    private val intent: Intent?,
    private val navigationTarget: NavigationTarget,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deepLinkIntent = intent ?: return
        // Any throwable goes to AdErrorLogger.errorThrowable, including the cast failure when
        // navigationTarget is not an AppNavigator.
        runCatching {
            // snapshotFlow re-emits when the route it reads changes. After the filter, first()
            // suspends until a non-null route appears and then stops collecting, so the link is
            // handled once per run.
            snapshotFlow { navController.currentBackStackEntry?.destination?.route }
                .filter { it != null }
                .first()
            (navigationTarget as AppNavigator).handleDeepLink(deepLinkIntent)
        }.onFailure { AdErrorLogger.errorThrowable(it) }
    }
}
