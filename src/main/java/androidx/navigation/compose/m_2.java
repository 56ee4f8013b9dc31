package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

/**
 * Navigation-compose calls under the name the optimizer gave them: c is the app's NavHost, whose
 * start destination is the alarm list graph (the home tab that the deep links' pop-up target and
 * the start screen name).
 */
public final class m_2 {
    private m_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(NavHostController navController, Modifier modifier, Alignment contentAlignment,
            Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
            Function1 popExitTransition, Function1 builder, Composer composer, int changed, int changed1) {
        NavHostKt.NavHost(navController, "alarm_list", modifier, contentAlignment, null, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, null, builder, composer, 0, 0, 0);
    }
}
