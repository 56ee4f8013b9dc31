/*
 * Inflates a fixed layout into itself and, when XML attributes are given, passes the mask drawable
 * to the inner MaskableFrameLayout and paints the inner color view. Every constructor goes through
 * init, so the child views are bound before setColor can run; setColor does nothing if the color
 * view was not found in the layout.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.R;

public class BorderBackgroundView extends FrameLayout {

    public View backColorView;

    public BorderBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public BorderBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BorderBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.ch_view_border_background, this, true);
        MaskableFrameLayout maskLayout = v.findViewById(R.id.ch_layoutMaskBorderBackground);
        backColorView = v.findViewById(R.id.ch_viewColorBorderBackground);
        // Without attributes no mask or color is applied, so a view built in code keeps the
        // layout's defaults until setColor is called.
        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BorderBackgroundView, 0, 0);
            try {
                maskLayout.setMask(a.getDrawable(R.styleable.BorderBackgroundView_ch_bbv_mask));
                // A missing ch_bbv_backColor gives 0, which as an ARGB value is fully transparent.
                setColor(a.getColor(R.styleable.BorderBackgroundView_ch_bbv_backColor, 0));
            } finally {
                // Recycling in finally returns the TypedArray even if setMask or a lookup throws.
                a.recycle();
            }
        }
    }

    public void setColor(int color) {
        if(backColorView != null) {
            backColorView.setBackgroundColor(color);
        }
    }
}
