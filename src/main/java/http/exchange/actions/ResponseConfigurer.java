/*
 * Configures navigation options on the NavOptionsBuilder passed to invoke. It pops back to the
 * start destination of the handler navigator's graph, keeps that destination and saves the popped
 * state, then turns on single-top launching and state restoration. The mode field picks a switch
 * branch, but every branch applies these same settings.
 */
package http.exchange.actions;

import app.ui.DialogResultHandler;

import functions.Callback;

import kotlin.Unit;

import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

public final class ResponseConfigurer implements Callback {
    public final int mode;
    public final DialogResultHandler exchange;

    public ResponseConfigurer(DialogResultHandler exchange, int mode) {
        this.mode = mode;
        this.exchange = exchange;
    }

    @Override
    public final Object invoke(Object obj) {
        int color;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        DialogResultHandler exchange = this.exchange;
        // The argument must be a NavOptionsBuilder, or the cast throws ClassCastException.
        NavOptionsBuilder invoke = (NavOptionsBuilder) obj;
        switch (mode) {
            case 0:
                color = invoke.getPopUpToId();
                // findStartDestination resolves the graph's start destination, descending into
                // nested graphs, and its id becomes the pop target.
                invoke.popUpTo(NavGraph.Companion.findStartDestination(exchange.navigator.getGraph()).getId(), popUpTo -> {
                // Not inclusive, so the start destination stays on the back stack; saved state
                // lets setRestoreState bring popped entries back later.
                popUpTo.setInclusive(false);
                popUpTo.setSaveState(true); return unit; });
                invoke.setLaunchSingleTop(true);
                invoke.setRestoreState(true);
                return unit;
            case 1:
                color = invoke.getPopUpToId();
                invoke.popUpTo(NavGraph.Companion.findStartDestination(exchange.navigator.getGraph()).getId(), popUpTo -> {
                popUpTo.setInclusive(false);
                popUpTo.setSaveState(true); return unit; });
                invoke.setLaunchSingleTop(true);
                invoke.setRestoreState(true);
                return unit;
            default:
                color = invoke.getPopUpToId();
                invoke.popUpTo(NavGraph.Companion.findStartDestination(exchange.navigator.getGraph()).getId(), popUpTo -> {
                popUpTo.setInclusive(false);
                popUpTo.setSaveState(true); return unit; });
                invoke.setLaunchSingleTop(true);
                invoke.setRestoreState(true);
                return unit;
        }
    }
}
