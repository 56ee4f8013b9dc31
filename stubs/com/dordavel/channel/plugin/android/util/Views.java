// Stand-in for the channel chat plugin's view helper (com.dordavel.channel.plugin.android.util.Views), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.view.View;

public final class Views {
    private Views() {}

    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
