package com.syrorel.shakeit.v8.feature.initialpopup;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

/**
 * The initial popups' host as the home scaffold calls it on a tab's start route: the popup effect
 * (InitialPopupLaunchedEffect) with the given view model, or its own Hilt view model when none is
 * given, opening each due popup through the handler.
 */
public final class InitialPopups {
    private InitialPopups() {
    }

    public static void InitialPopupHost(InitialPopupViewModel viewModel, DialogResultHandler handler, Composer composer,
            int changed) {
        InitialPopupLaunchedEffectKt.InitialPopupLaunchedEffect(viewModel, handler, composer, changed, viewModel == null ? 1 : 0);
    }
}
