/*
 * Sets fixed text on a TextView when run. Both mode branches make the same setText call, so mode
 * does not change the result.
 */
package com.syrorel.shakeit.util;

import android.widget.TextView;

public final class TextSetRunnable implements Runnable {
    public final int mode;
    public final TextView view;
    public final CharSequence text;

    public TextSetRunnable(TextView view, CharSequence text, int mode) {
        this.mode = mode;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.setText(text);
                return;
            default:
                view.setText(text);
                return;
        }
    }
}
