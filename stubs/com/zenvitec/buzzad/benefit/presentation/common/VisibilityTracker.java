// Stand-in for the BuzzAd SDK's visibility tracker (com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker),
// which the tree does not hold: tells its listeners when at least the given share of the view (scaled)
// comes into or leaves the screen, checked before each draw.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public final class VisibilityTracker {
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(View view, View containerView, boolean isVisible);
    }

    private final View view;
    private final float minVisibleRatio;
    private final float scaleX;
    private final float scaleY;
    private final List<OnVisibilityChangeListener> listeners = new ArrayList<>();
    private boolean visible;

    public VisibilityTracker(View view, float minVisibleRatio, float scaleX, float scaleY) {
        this.view = view;
        this.minVisibleRatio = minVisibleRatio;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                update();
                return true;
            }
        });
    }

    public void addOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isVisible() {
        return visible;
    }

    private void update() {
        Rect rect = new Rect();
        boolean nowVisible = false;
        float area = view.getWidth() * scaleX * view.getHeight() * scaleY;
        if (view.isShown() && area > 0 && view.getGlobalVisibleRect(rect)) {
            nowVisible = rect.width() * (float) rect.height() >= area * minVisibleRatio;
        }
        if (nowVisible != visible) {
            visible = nowVisible;
            for (OnVisibilityChangeListener listener : new ArrayList<>(listeners)) {
                listener.onVisibilityChanged(view, (View) view.getParent(), visible);
            }
        }
    }
}
