/*
 * Groups many small one-argument callbacks behind a kind switch. They cover navigation argument
 * setup, context unwrapping, view model and store creation, back-stack lookups and a semantics
 * call. Each kind casts its argument to the type it expects and returns either a result or Unit.
 * Kinds 0 and 1 and the default set the argument builder's type. Kinds 8 and 9 share a check that
 * a list item's entry is the resolver's last one.
 */
package app.calendar3;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.semantics.w_2;
import androidx.compose.ui.semantics.y_2;
import androidx.lifecycle.F_2;

import app.lifecycle.BackStackResolver;
import app.lifecycle.LifecycleViewModel;
import app.navigation.args.ListItem;
import app.navigation.args.NavArgBuilder;
import app.navigation.args.NavArgsStore;
import app.navigation.args.NavType;
import app.navigation.args.ViewFlags;

import functions.Callback;

import kotlin.Unit;

import viewmodel.CreationExtras;

public final class SwitchedFunction1 implements Callback {
    public final int kind;

    public SwitchedFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {


        return switch(this.kind) {
            case 0 -> {
                NavArgBuilder navArgBuilder = (NavArgBuilder)object;
                // Kinds 0 and 1 behave the same, and differ from the default only in the NavType
                // constant.
                navArgBuilder.builder.type = NavType.NON_NULL_TYPE_2;
                yield Unit.INSTANCE;
            }
            case 1 -> {
                NavArgBuilder content1 = (NavArgBuilder)object;
                content1.builder.type = NavType.NON_NULL_TYPE_2;
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Context context = (Context) object;

                // Unwraps one ContextWrapper layer. Any other Context, or null, gives null.
                yield context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 3 -> {
                Context context = (Context) object;

                yield context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 4 -> {
                CreationExtras extras = (CreationExtras) object;

                // The extras are cast but not read, and each call creates a new NavArgsStore.
                yield new NavArgsStore();
            }
            // The returned viewFlags can be null; kinds 8 and 9 check for that.
            case 5 -> ((ListItem) object).viewFlags;

            case 6 -> {
                ListItem listItem = (ListItem)object;

                if (listItem instanceof ViewFlags) {
                    ViewFlags viewFlags = (ViewFlags)listItem;

                    BackStackResolver resolver = viewFlags.resolver;

                    // Looks up the resolver's entry at its lastIndex. Items that are not ViewFlags
                    // give null.
                    Object entry = resolver.findEntry(resolver.lastIndex);

                    yield entry;
                }

                yield null;
            }
            case 7 -> {
                CreationExtras extras = (CreationExtras) object;

                yield new LifecycleViewModel(F_2.a(extras));
            }
            case 8 -> {
                ListItem listItem = (ListItem)object;

                ViewFlags viewFlags;
                // Returns the flags only when they exist and the resolver's lastIndex equals this
                // item's entry id. For example, lastIndex 3 with entry id 3 returns the flags, and
                // entry id 2 returns null. The entry is read only when flags exist.
                if (((viewFlags = listItem.viewFlags) != null) && (viewFlags.resolver.lastIndex == listItem.entry.id)) {

                    yield viewFlags;
                }

                yield null;
            }
            case 9 -> {
                ListItem listItem = (ListItem)object;

                ViewFlags viewFlags;
                if (((viewFlags = listItem.viewFlags) != null) && (viewFlags.resolver.lastIndex == listItem.entry.id)) {

                    yield viewFlags;
                }

                yield null;
            }
            case 10 -> ((ListItem) object).entry.id;

            case 11 -> {
                y_2 semantics = (y_2)object;

                kotlin.reflect.v_2 property = w_2.a[0];

                androidx.compose.ui.semantics.u_2.a.a(semantics, true);

                yield Unit.INSTANCE;
            }
            default -> {
                NavArgBuilder navigationEntry = (NavArgBuilder)object;
                // The default kind sets NON_NULL_TYPE_0 instead of the NON_NULL_TYPE_2 used by
                // kinds 0 and 1.
                navigationEntry.builder.type = NavType.NON_NULL_TYPE_0;
                yield Unit.INSTANCE;
            }
        };
    }
}
