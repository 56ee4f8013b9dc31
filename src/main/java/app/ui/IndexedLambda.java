/*
 * Turns the navigator's destination actions into a root graph build each time it is invoked; the
 * actions are read from the navigator at call time, not at construction.
 */
package app.ui;

import androidx.compose.foundation.layout.IndexedCapturingLambda;

import com.syrorel.shakeit.app.navigation.AppNavigator;

import functions.Callback;

/**
 * The root navigation graph's builder as the home scaffold's body hands it to the nav host (kind
 * 20, the only one called): it builds the graph (the root graph builder IndexedCapturingLambda) from the app
 * navigator's actions, in the builder's order: the initial popups' navigator, the alarm list's
 * (the AlarmDismisser), then the my day, diary and sleep list tabs' and the exit dialog's.
 */
public final class IndexedLambda implements Callback {
    public final AppNavigator navigator;
    public final int kind;

    public IndexedLambda(AppNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        AppNavigator n = navigator;
        // The six actions are passed positionally in the builder's fixed order, followed by a
        // constant 1; swapping two would wire a tab to another tab's destination.
        return new IndexedCapturingLambda(n.destination0Action, n.destination8ArgsAction, n.destination1Action, n.destination3Action,
                n.destination5Action, n.destination6Action, 1).invoke(builder);
    }
}
