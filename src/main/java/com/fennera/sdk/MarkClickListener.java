/*
 * Attached by EndingContentBinder only when fenneraInfo is non-empty; a tap hands that value and
 * the dialog context to Utils.getBrowserPackageName.
 */
package com.fennera.sdk;

import android.view.View;

import com.fennera.manager.Utils;

/**
 * Opens the ad-info page given by fenneraInfo.
 */
public class MarkClickListener implements View.OnClickListener {
    public final EndingContentBinder binder;

    public MarkClickListener(EndingContentBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        Utils.getBrowserPackageName(binder.dialog.context, binder.dialog.fenneraInfo, false);
    }
}
