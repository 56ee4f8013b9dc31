/*
 * Composes the app's root by hand inside one replaceable group, caching two values in the group's
 * slots. The first is the AppNavigator over the controller. The second is the AppContentLambda
 * built from the analytics client, consent, the controller and that navigator. After the group
 * closes, the deep-link effect and the content run with the same composer.
 */
package com.syrorel.shakeit.app;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.app.navigation.AppNavigator;
import com.syrorel.shakeit.app.navigation.NavigationComposeKt;
import com.syrorel.shakeit.core.consent.ConsentDependent;

/**
 * The root content as the lowered root (w_2 kind 13, which names it M0_2.a) calls it: one navigator
 * over the controller, the latest intent's deep link followed once the graph has a route, and the
 * content that hands the analytics client and consent to the screens (AppContentLambda). Each is
 * kept while what it is built from stays the same.
 */
public final class AppRoot {
    private AppRoot() {
    }

    public static void a(NavHostController controller, ShakeItAnalyticsClient analytics, ConsentDependent consent,
            Intent intent, Composer composer, int changed) {
        composer.startReplaceGroup(1633027412);
        boolean controllerChanged = composer.changed(controller);
        // rememberedValue hands out slots in call order, so the navigator must be read before the
        // content. The empty marker means there is no cached value yet.
        Object navigator = composer.rememberedValue();
        if (controllerChanged || navigator == Composer.Companion.getEmpty()) {
            navigator = new AppNavigator(controller);
            composer.updateRememberedValue(navigator);
        }
        // The non-short-circuit | runs every changed call each time, which keeps the slots those
        // calls record aligned. A new controller also yields a new navigator, and the navigator
        // check then rebuilds the content.
        boolean contentChanged = composer.changed(analytics) | composer.changed(consent) | composer.changed(navigator);
        Object content = composer.rememberedValue();
        if (contentChanged || content == Composer.Companion.getEmpty()) {
            content = new AppContentLambda(analytics, consent, controller, (AppNavigator) navigator);
            composer.updateRememberedValue(content);
        }
        composer.endReplaceGroup();
        NavigationComposeKt.DeepLinkLaunchedEffect(controller, intent, (AppNavigator) navigator, composer, 0);
        ((AppContentLambda) content).invoke(composer, 0);
    }
}
