/*
 * Root Compose content lambda for the app. Unless Compose can skip it, it exposes the analytics
 * client and consent dependency as composition locals. It then renders content built from the nav
 * controller and navigator. All four values are fixed at construction, and every call returns
 * Unit.
 */
package com.syrorel.shakeit.app;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.layout.MergedComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

import com.syrorel.shakeit.analytics.LocalAnalyticsClientKt;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.app.navigation.AppNavigator;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import consent.LocalConsentDependentKt;

public final class AppContentLambda implements Function2 {
    public final ShakeItAnalyticsClient tracker;
    public final ConsentDependent consent;
    public final NavHostController navController;
    public final AppNavigator navigation;

    public AppContentLambda(ShakeItAnalyticsClient client, ConsentDependent dependent, NavHostController navController,
            AppNavigator appNavigator) {
        this.tracker = client;
        this.consent = dependent;
        this.navController = navController;
        this.navigation = appNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // The second argument carries Compose's changed flags. A low two-bit value of 2 means no
        // input changed, and only then, if the composer also allows skipping, is the earlier
        // output kept.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Provides the analytics client and consent to the navigation content.
            ProvidedValue[] providedValues = {LocalAnalyticsClientKt.getLocalAnalyticsClient().provides(tracker), LocalConsentDependentKt.getLocalConsentDependent().provides(consent)};
            AppNavigator appNavigator = navigation;
            NavHostController controller = navController;
            // rememberComposableLambda keeps one lambda instance under this fixed key in the
            // composer. Recompositions therefore reuse it instead of building a new
            // MergedComposableLambda each time.
            androidx.compose.runtime.y_2.b(providedValues, ComposableLambdaCalls.rememberComposableLambda(-1017097303, new MergedComposableLambda(12, controller, appNavigator), composer),
                    composer, 56);
        }
        return Unit.INSTANCE;
    }
}
