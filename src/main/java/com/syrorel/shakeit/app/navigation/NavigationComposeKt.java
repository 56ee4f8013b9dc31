/*
 * Two composables in Compose's compiled calling form. DeepLinkLaunchedEffect launches an effect
 * keyed on the controller and intent, and its block is a DeepLinkLaunchedEffect$1$1 holding the
 * intent, target and controller. AppNavHost fills in a default alignment and default transitions,
 * then passes everything to NavigationComposeCalls.c. Each one opens a restart group, derives
 * dirty bits from which inputs changed, skips its body when nothing changed, and registers a
 * restart lambda.
 */
package com.syrorel.shakeit.app.navigation;

import N.DeepLinkEffectRestartLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavigationComposeCalls;

import androidx.navigation.NavHostController;

public abstract class NavigationComposeKt {
    public static final void DeepLinkLaunchedEffect(NavHostController navController, Intent intent, NavigationTarget navigationTarget,
            Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1997975405);
        // Each parameter has a three-bit slot above bit 0, where 2 means unchanged and 4 means
        // changed. The controller uses 2 or 4, the intent 16 or 32, and the target 128 or 256.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        // If the caller's changed value already fills the intent slot (bits 0x30), that value is
        // used as given and no comparison is made.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(intent) ? 32 : 16) : dirty)
                | (composerImpl.changed(navigationTarget) ? 256 : 128);
        // Example: if all three inputs are unchanged, 2|16|128 = 146 and bit 0 is clear. Only
        // then, and only if the composer allows it, is the body skipped.
        if ((dirty2 & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(-1746271574);
            // Uses the non-short-circuit | so both changedInstance calls always run. This keeps
            // the composer's slot reads in the same order on every composition.
            boolean invalid = (dirty2 & 0x380) == 256 | (composerImpl.changedInstance(intent) | composerImpl.changedInstance(navController));
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new DeepLinkLaunchedEffectKt$DeepLinkLaunchedEffect$1$1(intent, navigationTarget, navController, null);
                composerImpl.updateRememberedValue(effect);
            }
            Function2 block = (Function2) effect;
            composerImpl.endReplaceGroup();
            // The coroutine restarts only when the controller or intent key changes; a new block
            // by itself does not restart it.
            EffectsKt.LaunchedEffect(navController, intent, block, composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeepLinkEffectRestartLambda(navController, intent, navigationTarget, changed, 5));
        }
    }

    public static final void AppNavHost(NavHostController navController, Modifier modifier, Alignment contentAlignment,
            Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
            Function1 builder, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(200796243);
        boolean navControllerChanged = composerImpl.changedInstance(navController);
        int builderDirty = 4;
        int dirty = changed | (navControllerChanged ? 4 : 2) | (composerImpl.changed(modifier) ? 256 : 128) | 0x325b6c00;
        if (!composerImpl.changedInstance(builder)) {
            builderDirty = 2;
        }
        Alignment alignment;
        Function1 enter;
        Function1 exit;
        Function1 popEnter;
        Function1 popExit;
        // 0x12492492 (306783378) holds 2 in every three-bit slot. The body is therefore skipped
        // only when every parameter and the builder are unchanged and the composer allows
        // skipping.
        if ((0x12492493 & dirty) == 306783378 && (builderDirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            alignment = contentAlignment;
            enter = enterTransition;
            exit = exitTransition;
            popEnter = popEnterTransition;
            popExit = popExitTransition;
        } else {
            composerImpl.startDefaults();
            int dirtyDefaults;
            // If bit 0 of changed is set and the defaults are still valid, the defaults were
            // resolved in an earlier pass, so the passed values are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyDefaults = dirty & 0xf03fffff;
                alignment = contentAlignment;
                enter = enterTransition;
                exit = exitTransition;
                popEnter = popEnterTransition;
                popExit = popExitTransition;
            } else {
                // Default alignment and remembered default transitions.
                alignment = Alignment.Companion.getTopStart();
                composerImpl.startReplaceGroup(1849434622);
                // The two transition lambdas are created only when their slot is empty, so later
                // compositions see the same instances.
                Object remembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (remembered == empty) {
                    remembered = new androidx.compose.foundation.gestures.MergedOneArgLambda(28);
                    composerImpl.updateRememberedValue(remembered);
                }
                popEnter = (Function1) remembered;
                Object remembered2 = c.WeightAndGroupCalls.nextReplaceGroupValue(composerImpl, false, 1849434622);
                if (remembered2 == empty) {
                    remembered2 = new androidx.compose.foundation.gestures.MergedOneArgLambda(29);
                    composerImpl.updateRememberedValue(remembered2);
                }
                exit = (Function1) remembered2;
                composerImpl.endReplaceGroup();
                dirtyDefaults = dirty & 0xf03fffff;
                // The pop transitions share those instances: enter and pop enter are one lambda,
                // and exit and pop exit are the other.
                popExit = exit;
                enter = popEnter;
            }
            composerImpl.endDefaults();
            NavigationComposeCalls.c(navController, modifier, alignment, enter, exit, popEnter, popExit, builder, composerImpl,
                    0x7ffffffe & dirtyDefaults, builderDirty & 0xe);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the alignment and transitions actually used, so after a
            // defaults pass any later restart replays the defaulted values.
            scope.updateScope(new NavHostContentLambda(navController, modifier, alignment, enter, exit, popEnter, popExit, builder,
                    changed, 0));
        }
    }
}
