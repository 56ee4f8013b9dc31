/*
 * Wraps one NavController and builds every navigation action up front. There is a
 * DialogResultHandler for each destination index from 0 to 9, and two AlarmDismisser actions
 * wrapped around the handlers for index 2 and index 8. It also builds the bottom bar's tab click
 * callback, and all of these share the same controller. handleDeepLink turns an Intent's data URI
 * into a navigation that pops back toward the start destination.
 */
package com.syrorel.shakeit.app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import dismissal.AlarmDismisser;

import app.ui.DialogResultHandler;

import android.content.Intent;
import android.net.Uri;

import logging.AdErrorLogger;

public final class AppNavigator implements NavigationTarget {
    public final NavController navController;
    public final DialogResultHandler destination8Action;
    public final DialogResultHandler destination7Action;
    public final DialogResultHandler destination2Action;
    public final AlarmDismisser destination2ArgsAction;
    public final DialogResultHandler destination9Action;
    public final DialogResultHandler destination3Action;
    public final DialogResultHandler destination1Action;
    public final DialogResultHandler destination0Action;
    public final DialogResultHandler destination6Action;
    public final DialogResultHandler destination5Action;
    public final DialogResultHandler destination4Action;
    public final AlarmDismisser destination8ArgsAction;
    /**
     * The bottom bar's tab click: the tab's graph by its route, opened as a tab is (popped back to
     * the graph's start with the state saved, one copy on top, the tab's saved state restored).
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onTabClick;

    public AppNavigator(NavHostController navController) {
        this.navController = navController;
        // The ten handlers differ only in their index, and each of 0 through 9 is used exactly
        // once.
        destination8Action = new DialogResultHandler(navController, 8);
        destination7Action = new DialogResultHandler(navController, 7);
        destination2Action = new DialogResultHandler(navController, 2);
        // The index 2 handler is paired with the controller in a d_2 wrapper, which is then passed
        // to the AlarmDismisser built with 23. The index 8 pair below has the same shape and uses
        // 8.
        com.google.firebase.crashlytics.internal.settings.d_2 destination2Wrapper = new com.google.firebase.crashlytics.internal.settings.d_2(
                navController, destination2Action);
        destination2ArgsAction = new AlarmDismisser(23, navController, destination2Wrapper);
        destination9Action = new DialogResultHandler(navController, 9);
        destination3Action = new DialogResultHandler(navController, 3);
        destination1Action = new DialogResultHandler(navController, 1);
        destination0Action = new DialogResultHandler(navController, 0);
        destination6Action = new DialogResultHandler(navController, 6);
        destination5Action = new DialogResultHandler(navController, 5);
        destination4Action = new DialogResultHandler(navController, 4);
        com.google.firebase.crashlytics.internal.settings.d_2 destination8Wrapper = new com.google.firebase.crashlytics.internal.settings.d_2(
                navController, destination8Action);
        destination8ArgsAction = new AlarmDismisser(8, navController, destination8Wrapper);
        onTabClick = route -> {
            // Each click builds a new ResponseConfigurer around destination0Action and 0 to set
            // the navigate options. destination0Action is assigned above, so the lambda always
            // reads a set field.
            navController.navigate(route, (kotlin.jvm.functions.Function1) new http.exchange.actions.ResponseConfigurer(destination0Action, 0));
            return kotlin.Unit.INSTANCE;
        };
    }

    // Navigates to the intent's data URI; failures are reported instead of thrown.
    public final void handleDeepLink(Intent intent) {
        // A null intent, or an intent without a data URI, returns without navigating.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                NavDeepLinkRequest request = new NavDeepLinkRequest(data, null, null);
                try {
                    NavController controller = this.navController;
                    NavGraph.Companion graphField = NavGraph.Companion;
                    // findStartDestination follows the start destinations of nested graphs down to
                    // a leaf destination, and that leaf's route may be null.
                    String startRoute = graphField.findStartDestination(controller.getGraph()).getRoute();
                    NavOptions options;
                    if (startRoute != null) {
                        NavDestination.Companion destinationField = NavDestination.Companion;
                        int hashCode = "android-app://androidx.navigation/".concat(startRoute).hashCode();
                        // The options are: single top, no state restore, pop up to the start route
                        // while keeping it, save the popped state, and no animations.
                        options = new NavOptions(true, false, startRoute, false, true, -1, -1, -1, -1);
                    } else {
                        // With no start route, the pop-up target id is -1, so nothing is popped
                        // before navigating.
                        options = new NavOptions(true, false, -1, false, true, -1, -1, -1, -1);
                    }
                    controller.navigate(request, options);
                    return;
                } catch (Throwable th) {
                    // Catches every Throwable and sends it to AdErrorLogger.errorThrowable. This
                    // includes the IllegalArgumentException that navigate throws when no
                    // destination matches the URI.
                    AdErrorLogger.errorThrowable(th);
                    return;
                }
            }
        }
    }
}
