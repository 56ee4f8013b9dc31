/*
 * Image view that, once a drawable is set, takes the width it is offered and derives its height
 * from the drawable's intrinsic proportions; with no drawable it measures like a normal image
 * view.
 */
package com.zenrovel.sdk.cashbutton.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class FlexImageView extends AppCompatImageView {

    public FlexImageView(Context context) {
        this(context, null);
    }


    public FlexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FlexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // keeps the drawable's aspect ratio, height follows the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            int w = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 with a 200x100 drawable gives 300*100/200 = 150. Ceil rounds any
            // fractional height up, and the incoming height spec is ignored.
            int h = (int) Math.ceil(((float) w) * getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth());
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
