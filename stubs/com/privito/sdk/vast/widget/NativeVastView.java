// Stand-in for the privito SDK's native video view (com.privito.sdk.vast.widget.NativeVastView), which the tree lacks: the frame a native ad's
// video is shown in.
package com.privito.sdk.vast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeVastView extends FrameLayout {
    public NativeVastView(Context context) {
        super(context);
    }

    public NativeVastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
