// Stand-in for the privito SDK's view helper (com.privito.sdk.utils.ViewUtils), which the tree lacks.
package com.privito.sdk.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static View getRootView(View view) {
        return view == null ? null : view.getRootView();
    }
}
