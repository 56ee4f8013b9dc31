package com.syrorel.shakeit.app;

import S9.p_2;

import androidx.compose.foundation.lazy.layout.w_2;
import androidx.compose.runtime.internal.h_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.r_2;

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.app.navigation.AppNavigator;

import kotlin.Unit;

import o1.y_2;

/**
 * Composable content that provides the analytics client and consent to the navigation tree.
 */
public final class AppContentLambda implements p_2 {
    public final ShakeItAnalyticsClient tracker;
    public final ConsentDependent consent;
    public final y_2 navController;
    public final AppNavigator navigation;

    public AppContentLambda(ShakeItAnalyticsClient client, ConsentDependent dependent, y_2 navController,
            AppNavigator appNavigator) {
        this.tracker = client;
        this.consent = dependent;
        this.navController = navController;
        this.navigation = appNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        r_2 composerImpl;
        // Bits 0 to 1 equal to 2 mean the parameters did not change; when the composer can also
        // skip, the content is not recomposed.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            // Provides the analytics client and consent to the navigation content.
            r0_2[] providedValues = {c6.a_2.a.a(tracker), d6.a_2.a.a(consent)};
            AppNavigator appNavigator = navigation;
            y_2 controller = navController;
            // The group key -1017097303 must stay stable across recompositions so remembered state
            // is kept. 56 is the changed mask passed on.
            androidx.compose.runtime.y_2.b(providedValues, h_2.d(-1017097303, new w_2(12, controller, appNavigator), composer),
                    composer, 56);
        }
        return Unit.INSTANCE;
    }
}
