/*
 * Finishes the bridge-point activity on any tap of the view it listens to.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import android.view.View;

/** A tap on the dimmed background around the card closes the screen. */
public final class BackgroundClickListener implements View.OnClickListener {
    public final BridgePointActivity activity;

    public BackgroundClickListener(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is not checked, so any view this listener is set on closes the screen.
        activity.finish();
    }
}
