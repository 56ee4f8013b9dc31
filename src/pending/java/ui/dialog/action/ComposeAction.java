/*
 * Dispatches a two-argument callback to one of five composable render functions, chosen by a kind
 * code fixed at construction. Each call passes the stored handler and the incoming Composer to the
 * chosen function, and always returns Unit.
 */
package ui.dialog.action;

import app.ui.DialogResultHandler;

import theme.Theme;

import functions.BiCallback;

import androidx.compose.runtime.Composer;

import app.ui.settings.PermissionScreens;

import com.facebook.imagepipeline.nativecode.c_2;

import kotlin.Unit;

/**
 * Composable lambda wrapper that picks which screen to render by kind, all with the same scope.
 */
public final class ComposeAction implements BiCallback {

    /**
     * Values 0 to 3 pick a specific screen; any other value, including negatives, falls to the
     * default branch.
     */
    public final int kind;

    /**
     * Handed unchanged as the first argument to whichever render function the kind selects.
     */
    public final DialogResultHandler scope;

    /**
     * The middle argument is ignored.
     */
    public ComposeAction(DialogResultHandler scope, int unused, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException; a null second argument
     * throws NullPointerException at getClass, and its Integer value is otherwise unused.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // For example, kind 2 renders PermissionScreens.Screen, while kind 7 reaches
        // DialogContent.
        switch (kind) {
            case 0:
                // Every branch passes the same value, 1, through this helper as the composable's
                // flags argument.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Theme.Content(scope, composer, flags);
                break;
            case 1:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                c_2.c(scope, composer, flags2);
                break;
            case 2:
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionScreens.Screen(scope, composer, flags3);
                break;
            case 3:
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                dialogs.DialogScreens.Dialog(scope, composer, flags4);
                break;
            default:
                int flags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                dialogs.DialogScreens.DialogContent(scope, composer, flags5);
                break;
        }
        // Returned the same way from every branch.
        return Unit.a;
    }
}
