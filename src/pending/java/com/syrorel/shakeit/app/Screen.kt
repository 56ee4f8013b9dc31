package com.syrorel.shakeit.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.syrorel.shakeit.app.navigation.AppNavigator
import com.syrorel.shakeit.app.navigation.NavigationComposeKt
import com.syrorel.shakeit.v7.compose.theme.AppTheme
import com.syrorel.shakeit.v7.compose.theme.ThemeColor

/**
 * The launcher's root: one navigation controller for all screens, the navigator over it, and the
 * content that hands the activity's analytics client and consent manager to the screens, in the
 * app's theme. A deep link of the launching intent, or of a later one, is followed once the graph
 * has a route.
 */
@Composable
fun Screen(viewModel: MainViewModel) {
    val activity = LocalContext.current as MainActivity
    val navController = rememberNavController()
    val navigator = remember(navController) { AppNavigator(navController) }
    val content = remember(navController, navigator) {
        AppContentLambda(activity.analytics, activity.consentManager, navController, navigator)
    }
    NavigationComposeKt.DeepLinkLaunchedEffect(
        navController, activity.intentState.value ?: activity.intent, navigator, currentComposer, 0
    )
    AppTheme(activity, ThemeColor.AUTO) {
        content.invoke(currentComposer, 0)
    }
}
