/*
 * Immutable holder around one DialogResultHandler, which is set once in the constructor and
 * exposed as a public final field.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import app.ui.DialogResultHandler;

public final class NavigationHolder {
    public final DialogResultHandler navigation;

    public NavigationHolder(DialogResultHandler navigation) {
        this.navigation = navigation;
    }
}
