/*
 * Exposes the routes treated as tab starts and a static call that draws the bottom bar for a
 * route.
 */
package appnav;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.core.consent.ConsentComposeUtils;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import nav.MainNavActions;

/**
 * The home scaffold's tab parts as the root content calls them: the tabs' start routes (the four tab
 * graphs of the nav host), on which the bottom bar and the initial popups show, and the bottom bar
 * itself (MainNavBar) for the current route, a tab click going to the given action.
 */
public final class AppNavHost {
    /**
     * Set.of gives an unmodifiable set and rejects duplicates and nulls when the class loads, so
     * each route added here must be a distinct non-null string.
     */
    public static final Set<String> initialPopupRoutes =
            Set.of("alarm_list/main", "my_day/main", "diary_list/main", "sleep_list/main");

    private AppNavHost() {
    }

    public static void SourceJumpAction(String route, Function1 onTabClick, Composer composer, int changed) {
        // The tab click callback is wrapped in MainNavActions, and the modifier is passed as null.
        ConsentComposeUtils.MainNavBar((Modifier) null, route, new MainNavActions(onTabClick), composer, changed, 1);
    }
}
