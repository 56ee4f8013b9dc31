/*
 * Touch listener that sends each event to one of four static handlers chosen by type, or otherwise
 * turns a finger lift into a click.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.t1_2;
import com.inmobi.media.M6_2;
import com.inmobi.media.za_2;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;

    public TouchDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0:
                return M6_2.a(v, event);
            case 1:
                return za_2.a(v, event);
            case 2:
                return com.applovin.impl.adview.b_2.c(v, event);
            case 3:
                return t1_2.E(v, event);
            default:
                // Default case: ACTION_UP calls performClick. Returning true for every event
                // consumes it, so the view's own onTouchEvent never runs for this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
        }
    }
}
