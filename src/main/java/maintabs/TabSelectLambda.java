/*
 * Opens a bottom bar tab by mapping its kind to a graph route and passing that route to the bar's
 * tab-click action.
 */
package maintabs;

import functions.UnitAction;

import nav.MainNavActions;

/**
 * A bottom bar tab's click (the lowered tab row, ComposeContentLambda's last kind): kind 0 to 3 are
 * the tabs in the bar's order, alarm list, my day, diary and sleep list, and a click opens that
 * tab's graph through the bar's actions.
 */
public final class TabSelectLambda implements UnitAction {
    /**
     * Indexed by kind, so this order must match the tabs' order; for example, kind 2 gives
     * "diary_list".
     */
    private static final String[] GRAPHS = {"alarm_list", "my_day", "diary_list", "sleep_list"};

    public final MainNavActions navigator;
    public final int kind;

    public TabSelectLambda(MainNavActions navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A kind outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        navigator.getOnTabClick().invoke(GRAPHS[kind]);
        // Returns Kotlin's Unit as the action's result.
        return kotlin.Unit.INSTANCE;
    }
}
