package com.syrorel.shakeit.app.navigation;

import N.h_2;

import S9.p_2;

import android.content.Intent;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.q_2;
import androidx.navigation.compose.m_2;

import o1.y_2;

/**
 * Composable entry points for the navigation host and for handling deep links.
 */
public abstract class NavigationComposeKt {
    public static final void DeepLinkLaunchedEffect(y_2 navController, Intent intent, NavigationTarget navigationTarget,
            l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.X(1997975405);
        // Each parameter takes two dirty bits: 4 or 2 at bits 0 to 1 (changed or same), 32 or 16
        // for the intent, 256 or 128 for the target.
        int dirty = (composerImpl.h(navController) ? 4 : 2) | changed;
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composerImpl.h(intent) ? 32 : 16) : dirty)
                | (composerImpl.f(navigationTarget) ? 256 : 128);
        // 0x93 masks the low bit of each slot; 146 means every parameter is unchanged, so the body
        // can be skipped.
        if ((dirty2 & 0x93) == 146 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            composerImpl.W(-1746271574);
            // The effect is rebuilt when the target, intent or controller changes, so a new intent
            // is handled again.
            boolean invalid = (dirty2 & 0x380) == 256 | (composerImpl.h(intent) | composerImpl.h(navController));
            Object effect = composerImpl.K();
            if (invalid || effect == k_2.a) {
                effect = new DeepLinkLaunchedEffectKt$DeepLinkLaunchedEffect$1$1(intent, navigationTarget, navController, null);
                composerImpl.g0(effect);
            }
            p_2 block = (p_2) effect;
            composerImpl.p(false);
            // The effect is keyed on controller and intent and restarts when either changes.
            androidx.compose.runtime.y_2.f(navController, intent, block, composerImpl);
        }
        t0_2 scope = composerImpl.r();
        if (scope != null) {
            // The restart lambda recomposes this function with the same arguments.
            scope.d = new h_2(navController, intent, navigationTarget, changed, 5);
        }
    }

    public static final void AppNavHost(y_2 navController, q_2 modifier, androidx.compose.ui.d_2 contentAlignment,
            S9.l_2 enterTransition, S9.l_2 exitTransition, S9.l_2 popEnterTransition, S9.l_2 popExitTransition,
            S9.l_2 builder, l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.X(200796243);
        boolean navControllerChanged = composerImpl.h(navController);
        int builderDirty = 4;
        // The constant marks the defaulted parameters as unchanged; the builder gets its own dirty
        // word.
        int dirty = changed | (navControllerChanged ? 4 : 2) | (composerImpl.f(modifier) ? 256 : 128) | 0x325b6c00;
        if (!composerImpl.h(builder)) {
            builderDirty = 2;
        }
        androidx.compose.ui.d_2 alignment;
        S9.l_2 enter;
        S9.l_2 exit;
        S9.l_2 popEnter;
        S9.l_2 popExit;
        // 306783378 is the "all unchanged" pattern under mask 0x12492493, so the call is skipped
        // only when every slot and the builder are unchanged.
        if ((0x12492493 & dirty) == 306783378 && (builderDirty & 3) == 2 && composerImpl.z()) {
            composerImpl.Q();
            alignment = contentAlignment;
            enter = enterTransition;
            exit = exitTransition;
            popEnter = popEnterTransition;
            popExit = popExitTransition;
        } else {
            composerImpl.S();
            int dirtyDefaults;
            // When defaults were already computed and the composer is not inserting, the passed
            // values are kept.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                // Clearing bits 22 to 27 drops the dirty flags of the defaulted parameters before
                // they are passed on.
                dirtyDefaults = dirty & 0xf03fffff;
                alignment = contentAlignment;
                enter = enterTransition;
                exit = exitTransition;
                popEnter = popEnterTransition;
                popExit = popExitTransition;
            } else {
                // Default alignment and remembered default transitions.
                alignment = c_2.a;
                composerImpl.W(1849434622);
                Object remembered = composerImpl.K();
                V_2 empty = k_2.a;
                if (remembered == empty) {
                    remembered = new androidx.compose.foundation.gestures.t0_2(28);
                    composerImpl.g0(remembered);
                }
                // Slot 28 is used for both enter and popEnter, and slot 29 for both exit and
                // popExit, so push and pop animate the same way.
                popEnter = (S9.l_2) remembered;
                Object remembered2 = c.b_2.n(composerImpl, false, 1849434622);
                if (remembered2 == empty) {
                    remembered2 = new androidx.compose.foundation.gestures.t0_2(29);
                    composerImpl.g0(remembered2);
                }
                exit = (S9.l_2) remembered2;
                composerImpl.p(false);
                dirtyDefaults = dirty & 0xf03fffff;
                popExit = exit;
                enter = popEnter;
            }
            composerImpl.q();
            m_2.c(navController, modifier, alignment, enter, exit, popEnter, popExit, builder, composerImpl,
                    0x7ffffffe & dirtyDefaults, builderDirty & 0xe);
        }
        t0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new NavHostContentLambda(navController, modifier, alignment, enter, exit, popEnter, popExit, builder,
                    changed, 0);
        }
    }
}
