/*
 * Drag shadow that paints a drawable resource and anchors the finger at a given point. The
 * companion's createResource builds the instance, loads the drawable, sets its bounds to its
 * minimum width and height, and stores it in shadow. The framework then calls
 * onProvideShadowMetrics for the shadow's size and touch point and onDrawShadow to paint it.
 */
package com.zenrovel.sdk.cashbutton.core.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrawableDragShadowBuilder extends View.DragShadowBuilder {
    public static final Companion Companion = new Companion(null);

    // The companion's call as its Kotlin caller writes it.
    public static View.DragShadowBuilder createResource(Context context, int resource, Point movePointer) {
        return Companion.createResource(context, resource, movePointer);
    }

    /**
     * Touch offset inside the shadow; negative coordinates are clamped to zero when they are
     * reported.
     */
    public final Point movePointer;

    public DrawableDragShadowBuilder(Point movePointer) {
        this.movePointer = movePointer;
    }

    /**
     * Set by createResource after construction; while it is null, onDrawShadow draws nothing.
     */
    public Drawable shadow;

    @Override
    public void onDrawShadow(Canvas canvas) {
        if (this.shadow != null) {
            this.shadow.draw(canvas);
        }
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        if (outShadowSize != null) {
            outShadowSize.x = this.shadow != null ? this.shadow.getMinimumWidth() : (Integer) null;
        }

        if (outShadowSize != null) {
            outShadowSize.y = this.shadow != null ? this.shadow.getMinimumHeight() : (Integer) null;
        }

        if (outShadowTouchPoint != null) {
            Point pointer = this.movePointer;
            // Clamping keeps the touch point from going past the shadow's left and top edges, so a
            // pointer of (-5, 12) reports (0, 12).
            outShadowTouchPoint.x = Math.max(pointer.x, 0);
        }

        if (outShadowTouchPoint != null) {
            Point pointer = this.movePointer;
            outShadowTouchPoint.y = Math.max(pointer.y, 0);
        }
    }

    public static final class Companion {
        public final View.DragShadowBuilder createResource(Context context, int resource, Point movePointer) {
            View.DragShadowBuilder builder = new DrawableDragShadowBuilder(movePointer);

            Drawable drawable;
            // API 21 and later take a theme argument, passed here as null; older levels use the
            // one-argument call.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = context.getResources().getDrawable(resource, null);
            } else {
                drawable = context.getResources().getDrawable(resource);
            }

            ((DrawableDragShadowBuilder) builder).shadow = drawable;

            Drawable shadow = ((DrawableDragShadowBuilder) builder).shadow;
            if (shadow != null) {
                // Bounds match the size reported in onProvideShadowMetrics, so the drawable fills
                // exactly the area the metrics describe.
                shadow.setBounds(0, 0, shadow.getMinimumWidth(), shadow.getMinimumHeight());
            }

            return builder;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
