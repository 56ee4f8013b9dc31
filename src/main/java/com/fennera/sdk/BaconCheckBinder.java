/*
 * Reveals the shortcut area once the ad content is bound for a shortcut entry. It looks up the
 * checkbox, wires it to BaconCheckListener and labels it, naming the site only when the title is
 * short.
 */
package com.fennera.sdk;

import com.fennera.sdk.R;
import android.view.View;
import android.widget.RelativeLayout;

public class BaconCheckBinder implements Runnable {
    public final EndingContentBinder binder;

    public BaconCheckBinder(EndingContentBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void run() {
        ((RelativeLayout) binder.dialog.findViewById(R.id.bacon_bg)).setVisibility(View.VISIBLE);
        // The checkbox reference is kept on the dialog so LandingClickListener can later read
        // whether it is ticked.
        binder.dialog.baconCheckBox = binder.dialog.findViewById(R.id.bacon_check);
        if (binder.dialog.baconCheckBox != null) {
            binder.dialog.baconCheckBox.setOnCheckedChangeListener(new BaconCheckListener(this));
            // Only titles of 5 characters or fewer go into the label; for example a 7-character
            // title or a null title gets the generic wording instead.
            if (binder.siteTitle != null && binder.siteTitle.length() < 6) {
                binder.dialog.baconCheckBox.setText(binder.siteTitle + " 의 바로가기를 설치합니다.");
            } else {
                binder.dialog.baconCheckBox.setText("해당 사이트의 바로가기를 설치합니다.");
            }
        }
    }
}
