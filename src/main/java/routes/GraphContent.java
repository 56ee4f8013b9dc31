/*
 * Fills a nested navigation graph. invoke gets the NavGraphBuilder, picks the tab by kind and
 * registers that tab's routes through screen and dialog, which wrap each content object in a
 * composable lambda instance under a fixed key. argument builds each route parameter's type,
 * nullability and optional default. Content objects receive either the navigator itself or a
 * DialogResultHandler taken from it.
 */
package routes;

import androidx.compose.foundation.layout.IndexedScopeContentLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.ui.DialogContentLambda;
import app.ui.DialogResultHandler;

import dismissal.AlarmDismisser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The destinations of a home tab's nested graph (the root graph builder hands one per tab to
 * navigation(...)), each drawn by the screen's content lambda with the tab's navigator. Kind 15 is
 * the alarm list (its navigator the AlarmDismisser, whose held DialogResultHandler the edit alarm
 * screens get): the list, the delete confirmation for an alarm id, editing an alarm and picking
 * its mission. Kind 23 is the diary: the calendar list, editing a day's diary, its mood picker and
 * leave confirmation. Any other kind is the sleep list: the list and one night's sleep.
 */
public final class GraphContent implements Function1<Object, Object> {
    /**
     * Untyped: invoke casts it according to kind, so a navigator of the wrong class throws
     * ClassCastException there.
     */
    public final Object navigator;
    public final int kind;

    public GraphContent(Object navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        NavGraphBuilder graph = (NavGraphBuilder) builder;
        switch (kind) {
            case 15: {
                AlarmDismisser dismisser = (AlarmDismisser) navigator;
                // The edit alarm routes get the object in dismisser.navHolder.b, cast to
                // DialogResultHandler, while the list and the delete dialog get the dismisser
                // itself.
                DialogResultHandler handler = (DialogResultHandler) dismisser.navHolder.b;
                screen(graph, "alarm_list/main", Collections.emptyList(), 1391706455, new DialogContentLambda(dismisser, 4));
                // id is a non-null Int path argument with no default, so the dialog is reached
                // with a concrete id, e.g. alarm_list/delete_alarm_confirm_dialog/7.
                dialog(graph, "alarm_list/delete_alarm_confirm_dialog/{id}",
                        Collections.singletonList(argument("id", NavType.IntType, false, null)), -1209432917, new IndexedScopeContentLambda(dismisser, 2));
                // id is a nullable String, and morning_call is a query argument that defaults to
                // false, so a route that ends in the id alone gets false.
                screen(graph, "edit_alarm/main/{id}?morning_call={morning_call}",
                        Arrays.asList(argument("id", NavType.StringType, true, null), argument("morning_call", NavType.BoolType, false, false)),
                        -1735102648, new DialogContentLambda(handler, 6));
                dialog(graph, "edit_alarm/select_mission_dialog?mission={mission}",
                        Collections.singletonList(argument("mission", NavType.StringType, false, null)), 882376141, new IndexedScopeContentLambda(handler, 6));
                break;
            }
            case 23: {
                DialogResultHandler handler = (DialogResultHandler) navigator;
                screen(graph, "diary_list/main", Collections.emptyList(), -590139384, new DialogContentLambda(handler, 5));
                screen(graph, "edit_diary/main/{year}/{month}/{day_of_month}",
                        Arrays.asList(argument("year", NavType.IntType, false, null), argument("month", NavType.IntType, false, null),
                                argument("day_of_month", NavType.IntType, false, null)),
                        1472519606, new DialogContentLambda(handler, 7));
                dialog(graph, "edit_diary/mood_picker_dialog", Collections.emptyList(), -1876240317, new IndexedScopeContentLambda(handler, 7));
                // The leave confirmation is the only destination drawn by ConfirmSheetContent, and
                // it uses index 1.
                dialog(graph, "edit_diary/exit_confirm_dialog", Collections.emptyList(), 613047290, new ConfirmSheetContent(handler, 1));
                break;
            }
            // Any kind other than 15 and 23 builds the sleep list graph.
            default: {
                DialogResultHandler handler = (DialogResultHandler) navigator;
                screen(graph, "sleep_list/main", Collections.emptyList(), 1031847262, new DialogContentLambda(handler, 1));
                screen(graph, "sleep", Collections.emptyList(), -302158953, new DialogContentLambda(handler, 0));
                break;
            }
        }
        // The builder block is a Function1, so it must return a value.
        return Unit.INSTANCE;
    }

    /** A screen destination: its content runs in the destination's animated scope with its entry. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void screen(NavGraphBuilder graph, String route, List arguments, int key, Object content) {
        // Passes no deep links and null for the transition arguments, the values composable takes
        // when they are left out; each fixed key identifies its lambda instance to Compose.
        NavGraphBuilderKt.composable(graph, route, arguments, (List) Collections.emptyList(), null, null, null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(key, true, content));
    }

    /** A dialog destination: its content gets the entry. */
    @SuppressWarnings("rawtypes")
    static void dialog(NavGraphBuilder graph, String route, List arguments, int key, Object content) {
        // The trailing int is 14 for a route without arguments and 12 otherwise, e.g. the mood
        // picker gets 14 and the delete confirmation gets 12.
        androidx.navigation.compose.NavigationComposeCalls.i(graph, route, arguments, ComposableLambdaKt.composableLambdaInstance(key, true, content),
                arguments.isEmpty() ? 14 : 12);
    }

    /** A route argument of type, nullable or not, with a default value when one is given. */
    static NamedNavArgument argument(String name, NavType<?> type, boolean nullable, Object defaultValue) {
        // The builder lambda configures the argument and returns Unit, as navArgument's block
        // requires.
        return NamedNavArgumentKt.navArgument(name, argumentBuilder -> {
            argumentBuilder.setType(type);
            argumentBuilder.setNullable(nullable);
            // A default is set only when it is non-null, e.g. morning_call gets false while the id
            // arguments get none.
            if (defaultValue != null) {
                argumentBuilder.setDefaultValue(defaultValue);
            }
            return Unit.INSTANCE;
        });
    }
}
