/*
 * Takes the host activity from LocalContext and one NavController remembered for the composition.
 * It builds the root content once per controller and activity pair, then runs that content with
 * the current composer inside AppTheme with ThemeColor.AUTO.
 */
package com.syrorel.shakeit.app

import androidx.compose.foundation.lazy.layout.MergedComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.syrorel.shakeit.v7.compose.theme.AppTheme
import com.syrorel.shakeit.v7.compose.theme.ThemeColor

/**
 * The launcher's root: one navigation controller for all screens and, in the app's theme, the root
 * path over it and the activity (MergedComposableLambda kind 13: the navigator, the deep link of the latest intent, and
 * the content that hands the activity's analytics client and consent manager to the screens).
 */
@Composable
fun Screen(viewModel: MainViewModel) {
    // The cast throws ClassCastException whenever the context is not a MainActivity.
    val activity = LocalContext.current as MainActivity
    val navController = rememberNavController()
    // Keyed on both values, so the same root instance survives recompositions of the theme.
    val root = remember(navController, activity) { MergedComposableLambda(13, navController, activity) }
    AppTheme(activity, ThemeColor.AUTO) {
        root.invoke(currentComposer, 0)
    }
}
