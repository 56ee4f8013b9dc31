/*
 * Persists the shortcut checkbox on each toggle. It stores the checked flag, copies it into the
 * dialog's baconMode and records DateManager's current date next to it.
 */
package com.fennera.sdk;

import android.widget.CompoundButton;

import com.fennera.manager.DateManager;
import com.fennera.manager.SpManager;

public class BaconCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaconCheckBinder checkBinder;

    public BaconCheckListener(BaconCheckBinder checkBinder) {
        super();
        this.checkBinder = checkBinder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SpManager.setBoolean(checkBinder.binder.dialog.context, "Key.BACON_ENDING_CHECKABLE", isChecked);
        // baconMode decides whether the next requestAd or show serves a shortcut entry, and
        // setupLayout reads the stored flag on the next build.
        checkBinder.binder.dialog.baconMode = isChecked;
        SpManager.setString(checkBinder.binder.dialog.context, "Key.BACON_CHECKABLE_DATE", DateManager.getDate());
    }
}
