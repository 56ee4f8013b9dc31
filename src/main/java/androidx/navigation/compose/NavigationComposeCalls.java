/*
 * Java entry points into navigation-compose. c hosts the app's graph, starting at alarm_list. i
 * adds a dialog destination and j a nested graph; both are meant to run inside the builder lambda
 * given to c. f wraps a destination's content in saved state that is tied to its back stack entry.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import androidx.navigation.NavGraphBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Navigation-compose calls under the name the optimizer gave them: c is the app's NavHost, whose
 * start destination is the alarm list graph (the home tab that the deep links' pop-up target and
 * the start screen name). f is a destination's saveable state provider, keyed on the id its back
 * stack entry keeps (the entry's BackStackEntryIdViewModel, which drops the state when cleared).
 */
public final class NavigationComposeCalls {
    private NavigationComposeCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(NavHostController navController, Modifier modifier, Alignment contentAlignment,
            Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
            Function1 popExitTransition, Function1 builder, Composer composer, int changed, int changed1) {
        // The graph gets no route of its own and no size transform. The trailing zeros pass no
        // changed flags and mark no parameter as defaulted, so every argument given here is used
        // as it stands.
        NavHostKt.NavHost(navController, "alarm_list", modifier, contentAlignment, null, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, null, builder, composer, 0, 0, 0);
    }

    /**
     * dialog: a dialog destination at route with its arguments (none when null), drawn by content
     * (the entry, the composer, the changed flags); defaults is the mask of the parameters left at
     * their defaults (12: deep links and dialog properties, 14: the arguments too).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void i(NavGraphBuilder graph, String route, List arguments, kotlin.jvm.functions.Function3 content,
            int defaults) {
        // A null argument list becomes an empty one. Deep links are always empty and the dialog
        // always gets default DialogProperties, so callers cannot set either here.
        NavGraphBuilderKt.dialog(graph, route, arguments != null ? arguments : java.util.Collections.emptyList(),
                java.util.Collections.emptyList(), new androidx.compose.ui.window.DialogProperties(), content);
    }

    /**
     * navigation: a nested graph at route that starts at startDestination, reached also by its deep
     * links, its destinations added by builder; arguments and transitions keep their defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void j(NavGraphBuilder graph, String startDestination, String route, List deepLinks, Function1 builder,
            int defaults) {
        // Arguments are always empty, and all four transitions and the size transform stay null,
        // so the nested graph follows the host's transitions.
        NavGraphBuilderKt.navigation(graph, startDestination, route, java.util.Collections.emptyList(), deepLinks, null, null,
                null, null, null, builder);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(androidx.compose.runtime.saveable.SaveableStateHolder holder, Function2 content, Composer composer,
            int changed) {
        // When f runs inside a destination, the nearest view model store owner is that
        // destination's back stack entry, so the view model below is scoped to that entry.
        androidx.lifecycle.ViewModelStoreOwner owner =
                androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // ViewModelProvider hands back the same instance on recomposition and configuration
        // change, so the id stays fixed for the entry's whole life.
        BackStackEntryIdViewModel viewModel = new androidx.lifecycle.ViewModelProvider(owner).get(BackStackEntryIdViewModel.class);
        // Only a weak reference is handed over, so the view model does not keep the holder, and
        // with it the composition, alive.
        viewModel.setSaveableStateHolderRef(new androidx.navigation.compose.internal.WeakReference(holder));
        // Keying on the view model's id keeps each entry's saved state apart, even when two
        // entries show the same route.
        holder.SaveableStateProvider(viewModel.getId(), content, composer, 0);
    }
}
