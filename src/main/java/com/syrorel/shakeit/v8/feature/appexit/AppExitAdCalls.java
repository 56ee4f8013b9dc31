/*
 * Offers the exit ad composable as a plain static method that Java callers reach with an explicit
 * composer and change mask.
 */
package com.syrorel.shakeit.v8.feature.appexit;

import androidx.compose.runtime.Composer;

/** The exit dialog's ad (AppExitAdContent) for the lowered dialog, which passes the composer itself. */
public final class AppExitAdCalls {
    /**
     * The private constructor means no instances exist; the class only holds the static forwarder.
     */
    private AppExitAdCalls() {
    }

    public static void appExitAd(AppExitViewModel viewModel, Composer composer, int changed) {
        AppExitAdContent.AppExitAd(viewModel, composer, changed);
    }
}
