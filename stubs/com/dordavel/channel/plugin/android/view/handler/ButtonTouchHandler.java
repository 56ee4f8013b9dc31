// Stand-in for the channel chat plugin's press effect (com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler), which the tree lacks: a
// pressed view dims; the touch goes on to the click listener.
package com.dordavel.channel.plugin.android.view.handler;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchHandler implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
