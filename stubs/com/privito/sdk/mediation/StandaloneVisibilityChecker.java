// Stand-in for the privito SDK's visibility check (com.privito.sdk.mediation.StandaloneVisibilityChecker), which the tree lacks: a view counts
// as visible when it is shown, attached, and at least the given share of its area is on screen.
package com.privito.sdk.mediation;

import android.graphics.Rect;
import android.view.View;

public class StandaloneVisibilityChecker implements VisibilityChecker {
    @Override
    public boolean isVisible(View view, int minVisiblePercent) {
        if (view == null || !view.isShown() || view.getParent() == null) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && 100L * visible.width() * visible.height() >= (long) minVisiblePercent * area;
    }
}
