/*
 * Wraps one DialogResultHandler in a final field; EditAlarmUiActions builds two of these around
 * the same handler.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;

import app.ui.DialogResultHandler;

public final class NavigatorHolder {

    @NonNull
    public final DialogResultHandler navigator;

    public NavigatorHolder(@NonNull final DialogResultHandler navigator) {
        this.navigator = navigator;
    }
}
