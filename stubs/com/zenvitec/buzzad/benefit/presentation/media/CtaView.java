// Stand-in for the BuzzAd SDK's call-to-action view (com.zenvitec.buzzad.benefit.presentation.media.CtaView),
// which the tree does not hold: a frame with one line of text.
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CtaView extends FrameLayout {
    private final TextView textView;

    public CtaView(Context context) {
        this(context, null);
    }

    public CtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
