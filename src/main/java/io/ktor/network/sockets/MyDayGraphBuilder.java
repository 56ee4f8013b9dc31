/*
 * invoke treats its argument as a NavGraphBuilder and adds one destination, route my_day/main with
 * no arguments, whose content is a DialogContentLambda over the same navigator. It returns Unit so
 * that it fits a Function1.
 */
package io.ktor.network.sockets;

import androidx.navigation.NavGraphBuilder;

import app.ui.DialogContentLambda;
import app.ui.DialogResultHandler;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The my day tab's nested graph under the name the optimizer gave its builder (kind 5, the only
 * one the root graph builder uses): the my day screen with the tab's navigator.
 */
public final class MyDayGraphBuilder implements Function1<Object, Object> {
    public final DialogResultHandler navigator;
    public final int kind;

    public MyDayGraphBuilder(DialogResultHandler navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        // A builder of any other type fails the cast with ClassCastException.
        routes.GraphContent.screen((NavGraphBuilder) builder, "my_day/main", Collections.emptyList(), -1487602714,
                new DialogContentLambda(navigator, 9));
        return Unit.INSTANCE;
    }
}
