// Stand-in for the channel chat plugin's bordered frame (com.dordavel.channel.plugin.android.view.layout.ChBorderLayout), which the tree lacks.
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChBorderLayout extends FrameLayout {
    public ChBorderLayout(Context context) {
        super(context);
    }

    public ChBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChBorderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
